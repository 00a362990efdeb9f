/*
 * Shows sessions in a RecyclerView, one row per session, and draws each row in either a normal
 * look or a selection look. The adapter keeps its own copy of the session list. The copy is filled
 * at construction and replaced only by updateSessions, so later changes to the caller's list are
 * not seen until then. Each bound row and its select icon are handed to a SelectionHelper, which
 * is attached and detached along with the RecyclerView and given the caller's item listener. A
 * change to the data or to selection mode rebinds every row through notifyDataSetChanged.
 */
package com.evronia.trans.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.trans.db.MyRecord;
import com.evronia.trans.db.MySession;

import ids.DrawableIds;
import ids.LayoutIds;
import ids.ViewIds;

import helper.SelectionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SessionListAdapter extends RecyclerView.Adapter {
    /**
     * The HH field is the 24-hour clock hour, so 14:05:09 formats as 14:05:09.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    /**
     * Own copy of the sessions; the constructor and updateSessions copy the elements in, so the
     * caller's list object is never kept.
     */
    private List sessions;
    /**
     * When true, rows show the select mark and hide the select icon; when false it is the reverse.
     */
    private boolean selectionMode;
    private final SelectionHelper selectionHelper;

    SessionListAdapter(Context ctx, List list) {
        context = ctx;
        sessions = new ArrayList<>();
        sessions.addAll(list);
        selectionHelper = new SelectionHelper();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_session, parent, false);
        return new SessionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return sessions.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        selectionHelper.attach(rv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSession((SessionViewHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        selectionHelper.detach();
    }


    public void bindSession(SessionViewHolder holder, int position) {
        MySession session = (MySession) sessions.get(position);
        // A null element returns before anything is set, so the recycled row keeps whatever it was
        // last bound to.
        if (session == null) return;
        // Type 1 gets its own icon; every other type value shares the second icon.
        if (session.getType() == 1) {
            holder.iconView.setImageResource(DrawableIds.ic_session_type_one);
        } else {
            holder.iconView.setImageResource(DrawableIds.ic_session_type_other);
        }
        List records = session.getRecords();
        // The title comes from the first record only, e.g. source "hello" and destination "hola"
        // give "hello -> hola". With no records the title is cleared, so a recycled row does not
        // keep an old title.
        if (records != null && records.size() > 0) {
            MyRecord firstRecord = (MyRecord) records.get(0);
            holder.titleView.setText(firstRecord.getSrcText() + " -> " + firstRecord.getDestText());
        } else {
            holder.titleView.setText(null);
        }
        // A null record list counts as 0 items, e.g. 3 records give "3 items; " followed by the
        // start time in dateFormat.
        String detail = String.format("%d items; %s", records != null ? records.size() : 0, dateFormat.format(session.getStartTime()));
        holder.detailView.setText(detail);

        // The selected state is read from the session itself, so it is restored whenever the row
        // is rebound.
        holder.itemView.setSelected(session.getSelected());
        if (selectionMode) {
            holder.selectMark.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
        } else {
            holder.selectMark.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
        }
        // Runs on every bind, so each recycled row is handed to the helper again with its current
        // views.
        selectionHelper.bindSelection(holder.itemView, holder.selectIcon);
        selectionHelper.bindClick(holder.itemView);
    }

    public void setItemListener(SelectionHelper.ItemListener listener) {
        selectionHelper.setListener(listener);
    }

    /**
     * The mode changes how every visible row is drawn, so all rows are rebound.
     */
    public void setSelectionMode(boolean enable) {
        selectionMode = enable;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and rebinds every row, instead of reporting per-item changes.
     */
    public void updateSessions(List list) {
        sessions.clear();
        sessions.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding reuses them.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView detailView;
        public ImageView selectIcon;
        public View selectMark;

        SessionViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(ViewIds.session_icon);
            titleView = (TextView) view.findViewById(ViewIds.session_title);
            detailView = (TextView) view.findViewById(ViewIds.session_detail);
            selectIcon = (ImageView) view.findViewById(ViewIds.select_icon);
            selectMark = view.findViewById(ViewIds.select_mark);
        }

    }

}
