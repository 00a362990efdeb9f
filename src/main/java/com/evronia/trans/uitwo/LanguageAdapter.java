package com.evronia.trans.uitwo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.trans.R;
import com.evronia.trans.pages.LangModelEntry;

import java.util.List;

import helper.SelectionHelper;

/**
 * Rows of the language picker: each language's name and an action showing its state (locked,
 * installed or download). Clicks on a row (id lang_item) and on its action (id lang_action) go
 * to the item listener through a SelectionHelper.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private final Context mContext;
    private List<LangModelEntry> mEntries;
    private final SelectionHelper mHelper = new SelectionHelper();

    public LanguageAdapter(Context context, List<LangModelEntry> entries) {
        mContext = context;
        mEntries = entries;
    }

    public void setItemListener(SelectionHelper.ItemListener listener) {
        mHelper.setListener(listener);
    }

    /**
     * The list is kept as given (the repository hands out its own list), then all rows are rebound.
     */
    public void updateEntries(List<LangModelEntry> entries) {
        mEntries = entries;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_language, parent, false);
        ViewHolder holder = new ViewHolder(view);
        mHelper.bindClick(view);
        mHelper.bindSelection(view, holder.actionView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LangModelEntry entry = mEntries.get(position);
        holder.nameView.setText(entry.getName());
        // Locked shows first, as the action then offers purchase whether installed or not.
        if (entry.isLocked()) {
            holder.actionView.setText(R.string.lang_state_locked);
        } else if (entry.isVoskInstalled() && entry.isTranslateInstalled()) {
            holder.actionView.setText(R.string.lang_state_installed);
        } else {
            holder.actionView.setText(R.string.lang_state_download);
        }
    }

    @Override
    public int getItemCount() {
        return mEntries == null ? 0 : mEntries.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mHelper.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mHelper.detach();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView actionView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.lang_name);
            actionView = itemView.findViewById(R.id.lang_action);
        }
    }
}
