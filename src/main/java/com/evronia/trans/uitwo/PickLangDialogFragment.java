/*
 * Dialog that lists language model entries from LanguageModelRepository. The user can pick an
 * installed entry, or download, unlock or buy one, and a pick is reported to a listener together
 * with the type given at construction. Row clicks arrive through the adapter's SelectionHelper
 * listener and are split by view id into item clicks and action clicks. Downloads are run by
 * LanguagePickViewModel. Its status and percent LiveData, observed with the view lifecycle, open,
 * update and close the LoadingDialog held in mProgressDialog. Analytics events are logged for
 * choices, download requests, unlock prompts and each known download status.
 */
package com.evronia.trans.uitwo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.trans.pages.LangModelEntry;
import com.evronia.trans.ui.BuyActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import helper.SelectionHelper;

import analytics.Analytics;
import app.binding.RecyclerListBinding;
import app.core.LanguageModelRepository;
import app.core.LoadingDialog;
import ids.StringIds;
import ids.ViewIds;

public class PickLangDialogFragment extends AppCompatDialogFragment {
    private ViewGroup mRootView;

    public interface LanguagePickListener {
        void onLanguagePicked(int type, LangModelEntry entry);
    }

    private static String TAG = "PickLangDialogFragment";
    private RecyclerListBinding mBinding;
    private LanguagePickViewModel mViewModel;
    private LanguageAdapter mAdapter;
    private LanguagePickListener mListener;
    /**
     * Handed back unchanged to onLanguagePicked; it stays 0 when the no-argument constructor is
     * used, for example after re-creation.
     */
    private int mType;
    /**
     * At most one exists: showProgressDialog dismisses any previous dialog before creating a new
     * one, and dismissProgressDialog nulls the field.
     */
    private LoadingDialog mProgressDialog = null;

    public PickLangDialogFragment(int type) {
        mType = type;
    }

    /**
     * For the fragment manager, which re-creates the dialog after a configuration change or a
     * process restore.
     */
    public PickLangDialogFragment() {
    }

    private void clickDownload(LangModelEntry entry) {
        mViewModel.startDownload(entry);
    }

    private void dismissProgressDialog() {
        // The null check makes repeated dismissals do nothing, e.g. a later status arriving after
        // onDestroyView has already dismissed the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void initAdapter() {
        // The adapter starts from the repository's current entries; updateAdapter reloads them
        // when the view model signals a change.
        mAdapter = new LanguageAdapter(getContext(),
                LanguageModelRepository.getInstance().getEntries());
        mAdapter.setItemListener(new SelectionHelper.ItemListener() {
            @Override
            public void onItemClick(int position, int viewId, View view, RecyclerView.ViewHolder holder) {
                // Positions are resolved against the repository list in the click handlers, not
                // against the adapter's copy.
                if (viewId == ViewIds.lang_item) {
                    performClickItem(position);
                } else if (viewId == ViewIds.lang_action) {
                    performClickAction(position);
                }
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter(mAdapter);
    }

    private void initObserves() {
        // These observers use the view lifecycle, so they stop with onDestroyView and are
        // registered afresh in each onViewCreated.
        mViewModel.getEntriesChanged().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                updateAdapter();
            }
        });
        mViewModel.getDownloadStatus().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                updateDownloadStatus(status);
            }
        });
        mViewModel.getDownloadPercent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer percent) {
                updateDownloadPercent(percent);
            }
        });
    }

    /**
     * For an entry where both isVoskInstalled and isTranslateInstalled are true, the action button
     * reacts only when the entry is locked, by offering purchase. For any other entry it logs the
     * request, then offers purchase if locked or starts the download otherwise.
     */
    private void performClickAction(int position) {
        List<LangModelEntry> list = LanguageModelRepository.getInstance().getEntries();
        // A stale or out-of-range position is ignored rather than throwing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        LangModelEntry entry = list.get(position);
        if (entry.isVoskInstalled() && entry.isTranslateInstalled()) {
            if (entry.isLocked()) {
                showBuyDialog();
                Analytics.logAction(getContext(), "click_btn_unlock_installed", null);
            }
        } else {
            Analytics.logEvent(getContext(), null, "down_lang_" + entry.getCode());
            Analytics.logClick(getContext(), "click_down_lang", null);
            if (entry.isLocked()) {
                showBuyDialog();
                Analytics.logAction(getContext(), "click_btn_unlock_noinstall", null);
            } else {
                clickDownload(entry);
            }
        }
    }

    /**
     * Only fully installed entries can be picked, so tapping any other row does nothing; the
     * dialog closes only when a listener is set.
     */
    private void performClickItem(int position) {
        List<LangModelEntry> list = LanguageModelRepository.getInstance().getEntries();
        if (position < 0 || position >= list.size()) {
            return;
        }
        LangModelEntry entry = list.get(position);
        if (entry.isVoskInstalled() && entry.isTranslateInstalled()) {
            Analytics.logEvent(getContext(), null, "choice_lang_" + entry.getCode());
            Analytics.logClick(getContext(), "click_choice_lang", null);
            if (mListener != null) {
                mListener.onLanguagePicked(mType, entry);
                dismiss();
            }
        }
    }

    private void setProgressDialogStep(String note) {
        if (mProgressDialog == null) return;
        mProgressDialog.setMessage(note);
    }

    private void setProgressDialogStepTwo() {
        if (mProgressDialog == null) return;
        mProgressDialog.setProgressIndeterminate(false);
        mProgressDialog.setMessage("(2/2)");
        mProgressDialog.setCancelEnabled(true);
    }

    /**
     * Ignored while no progress dialog is showing, so percent updates before status 1 are dropped.
     */
    private void setProgressDialogValue(int progress) {
        if (mProgressDialog == null) return;
        mProgressDialog.setProgress(progress);
    }

    private void showBuyDialog() {
        // requireActivity throws if the fragment is no longer attached when the prompt is built.
        new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(StringIds.buy_dialog_title)
                .setMessage(StringIds.buy_dialog_message)
                .setPositiveButton(StringIds.buy_dialog_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the purchase screen and then closes this picker; the negative
                        // button only closes the prompt.
                        requireActivity().startActivity(new Intent(requireActivity(), BuyActivity.class));
                        dismiss();
                        Analytics.logAction(getContext(), "click_btn_gobuy_from_lang", null);
                    }
                })
                .setNegativeButton(StringIds.buy_dialog_cancel, null)
                .show();
    }

    private void showProgressDialog(View.OnClickListener cancel) {
        dismissProgressDialog();
        mProgressDialog = new LoadingDialog(getContext());
        mProgressDialog.show(cancel);
    }

    private void showToastMessage(int messageResId) {
        // Posted to the main looper, so the toast is shown on the UI thread whatever thread calls
        // this. getContext is read when the post runs, not when it is queued.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateAdapter() {
        mAdapter.updateEntries(LanguageModelRepository.getInstance().getEntries());
    }

    private void updateDownloadPercent(int progress) {
        setProgressDialogValue(progress);
    }

    // status: 1 started, 4 cancelled, 3 failed, 2 succeeded
    private void updateDownloadStatus(int status) {
        // An unknown status value touches no dialog and logs nothing.
        String event = null;
        if (status == 1) {
            event = "down_status_start";
            // The progress dialog's cancel action is routed to the view model's cancelDownload.
            showProgressDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.cancelDownload();
                }
            });
        } else if (status == 4) {
            event = "down_status_cancel";
            dismissProgressDialog();
        } else if (status == 3) {
            event = "down_status_failed";
            dismissProgressDialog();
            showToastMessage(StringIds.download_failed);
        } else if (status == 2) {
            event = "down_status_success";
            dismissProgressDialog();
            // finishDownload is called only on success, after the progress dialog is closed.
            mViewModel.finishDownload();
        }
        if (event != null) {
            Analytics.logEvent(getContext(), null, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and any running download outlive view
        // re-creation but not the fragment itself.
        mViewModel = new ViewModelProvider(this).get(LanguagePickViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = RecyclerListBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A re-created view shows the progress dialog again from the download status.
        dismissProgressDialog();
        mBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the observers are added, because the entries-changed
        // callback calls updateAdapter, which uses mAdapter.
        initAdapter();
        initObserves();
    }


    /**
     * Held only in a field, so after re-creation no listener is set until the caller sets one
     * again. Until then, picks do not close the dialog.
     */
    public void setListener(LanguagePickListener listener) {
        mListener = listener;
    }


}
