/*
 * Shows the stored sessions as a list where the user can open one, delete rows, or switch into a
 * multi-select mode. onCreate inflates the binding, gets SessionListViewModel, builds the adapter
 * and registers the observers, and only then calls loadSessions, so the first load result reaches
 * the adapter. The view model owns the session list, the select mode and the selected count as
 * observable state, and the activity only reacts to them. Tapping a row body either toggles its
 * selection or opens the session. The row's more button opens a popup with open and delete.
 * Opening a session requires premium; without it, a dialog offers the purchase screen.
 */
package com.evronia.trans.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;

import com.evronia.trans.MainApplication;
import com.evronia.trans.db.MySession;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Collections;
import java.util.List;

import common.Colors;
import common.Menus;
import common.Strings;
import common.ViewIds;

import analytics.Analytics;

import helper.SelectionHelper;

public class HistoryActivity extends AppCompatActivity {

    private ListScreenBinding binding;
    private SessionListAdapter adapter;
    /**
     * Obtained through ViewModelProvider, so it outlives a configuration change and the select
     * mode and selection survive a recreated activity.
     */
    private SessionListViewModel viewModel;

    /**
     * Logs the tap before the premium check. A user without premium gets the buy dialog, and the
     * start event is never logged.
     */
    private void openSession(int pos) {
        Analytics.logEvent(this, "click_btn_browser", null);

        if (!((MainApplication)getApplication()).getBillingDataSource().isPremium()) {
            showBuyDialog();
            return;
        }

        Analytics.logEvent(this, "click_btn_browser_start", null);

        // If the view model returns null for this position, nothing opens.
        MySession session = viewModel.getSession(pos);
        if (session == null) {
            return;
        }

        Intent intent = new Intent(this, DetailActivity.class);
        // The session is passed by id, not as an object.
        intent.putExtra(DetailFragment.EXTRA_SESSION, session.getId());
        startActivity(intent);
    }

    /**
     * Nothing is deleted until the user confirms; cancel only dismisses. pos goes unchanged to
     * deleteSessions, and the footer delete button passes -1 instead of a row.
     */
    private void confirmDelete(int pos) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(Strings.deleteTitle)
                .setMessage(Strings.deleteMessage)
                .setNegativeButton(Strings.cancel, null)
                .setPositiveButton(Strings.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        viewModel.deleteSessions(pos);
                        Analytics.logEvent(HistoryActivity.this, "click_btn_delete_detail", null);
                    }
                }).show();
    }

    /**
     * LiveData hands its current value to a newly active observer, so after a recreation the last
     * load, select mode and count are replayed at once. The loaded flag's value is ignored, and
     * every emission re-reads the whole list.
     */
    private void observeData() {
        viewModel.getLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                List<MySession> sessions = viewModel.getSessions();
                adapter.updateSessions(sessions);
            }
        });
        viewModel.getSelectMode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selectMode) {
                updateSelectModeViews(selectMode);
            }
        });
        viewModel.getSelectedCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                updateCount(count);
            }
        });
    }

    private void setupRecycler() {
        // The list starts empty; real rows arrive only through the loaded observer.
        adapter = new SessionListAdapter(this, Collections.EMPTY_LIST);
        adapter.setItemListener(new SelectionHelper.ItemListener()
        {
            @Override
            public void onItemClick(int pos, int viewId, View view, RecyclerView.ViewHolder holder) {
                // Only the more button and the row root are handled; taps on any other view id are
                // ignored.
                if (viewId == ViewIds.itemMore) {
                    showItemMenu(view, pos);
                }
                else if (viewId == ViewIds.itemRoot) {
                    onItemClicked(pos);
                }
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reports the click as consumed even for an id it does not handle.
     */
    private boolean onItemMenuClicked(int pos, MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.menuOpen) {
            openSession(pos);
        }
        else if (id == ViewIds.menuDelete) {
            confirmDelete(pos);
        }
        return true;
    }

    private void onItemClicked(int pos) {
        // The value is null until select mode has first been set, and null counts as not
        // selecting.
        if (viewModel.getSelectMode().getValue() != null && (Boolean) viewModel.getSelectMode().getValue()) {
            viewModel.toggleSelection(pos);
        }
        else {
            openSession(pos);
        }
    }

    private void showBuyDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(Strings.premiumTitle)
                .setMessage(Strings.premiumMessage)
                .setPositiveButton(Strings.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startActivity(new Intent(HistoryActivity.this, BuyActivity.class));
                        Analytics.logEvent(HistoryActivity.this, "click_btn_gobuy_from_history", null);
                    }
                })
                .setNegativeButton(Strings.cancel, null).show();
    }

    /**
     * Each branch sets all three layouts, so no visibility is left over from the previous mode,
     * then passes the mode on to the adapter.
     */
    private void updateSelectModeViews(boolean selectMode) {
        if (selectMode) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.listHeader.setVisibility(View.VISIBLE);
        }
        else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.listHeader.setVisibility(View.GONE);
        }
        adapter.setSelectionMode(selectMode);
    }

    /**
     * pos is captured by the click lambda, so the chosen action applies to the position the menu
     * was opened for.
     */
    public void showItemMenu(View view, int pos)
    {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(Menus.historyItem);

        // Show tinted icons in the popup menu
        if (popup.getMenu() instanceof MenuBuilder) {
            // Icons in a popup menu stay hidden unless the menu is told to show them.
            MenuBuilder menu = (MenuBuilder) popup.getMenu();
            menu.setOptionalIconsVisible(true);
            for (MenuItem item : menu.getVisibleItems()) {
                ColorStateList color = ContextCompat.getColorStateList(getApplicationContext(), Colors.menuIconTint);
                // MenuItem.setIconTintList exists only from API 26, so on older devices the icons
                // keep their own colors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    item.setIconTintList(color);
                }
            }
        }

        popup.show();
        popup.setOnMenuItemClickListener(item -> onItemMenuClicked(pos, item));
    }

    /**
     * Runs on every selected-count change. The footer shows the count, the select-all button reads
     * deselect once everything is selected, and the whole list is redrawn so row selection state
     * matches.
     */
    public void updateCount(int cnt) {
        binding.footerText.setText(getString(Strings.selectedCount, cnt));
        boolean all = viewModel.isAllSelected();
        binding.selectAllButton.setText(all ? Strings.deselectAll : Strings.selectAll);
        // deleteButton is enabled only while at least one item is selected.
        binding.deleteButton.setEnabled(cnt > 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each branch returns, so at most one action runs per click. Select all works as a toggle and
     * clears the selection when every item is already selected.
     */
    public void clickButton(View view)
    {
        int id = view.getId();
        if (id == ViewIds.btnBack) {
            finish();
            return;
        }

        if (id == ViewIds.btnEdit) {
            viewModel.setSelectMode(true);
            return;
        }

        if (id == ViewIds.btnCancel) {
            viewModel.setSelectMode(false);
            return;
        }

        if (id == ViewIds.btnSelectAll) {
            if (viewModel.isAllSelected()) {
                viewModel.clearSelection();
            } else {
                viewModel.selectAll();
            }
            return;
        }

        if (id == ViewIds.btnDelete) {
            confirmDelete(-1);
        }
    }

    @Override
    public void onBackPressed() {
        // While in select mode, back leaves select mode instead of closing the screen.
        if (viewModel.getSelectMode().getValue() != null && (Boolean) viewModel.getSelectMode().getValue()) {
            viewModel.setSelectMode(false);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. The adapter must exist before observers run because they call into it,
        // and loadSessions comes last so its result is observed.
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(SessionListViewModel.class);

        setupRecycler();
        observeData();

        viewModel.loadSessions();
    }
}
