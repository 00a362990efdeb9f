/*
 * Shows one recorded session's text in three pager tabs (source and target together, source only,
 * target only) and lets the user copy, share or zip-export the tab currently shown. initViewPager
 * builds the three strings from the session's records, keeping them in mContents for the actions
 * and in the pager adapter for display. The buttons reach the actions through ButtonHandler, which
 * is set on the data binding. The session is looked up by the id that newInstance puts in the
 * arguments.
 */
package com.evronia.trans.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.evronia.trans.db.MyRecord;
import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import analytics.Analytics;

import base.LayoutIds;
import base.StringIds;
import base.ViewIds;

import app.binding.DetailFragmentBinding;

import util.ShareHelper;

import zip.ZipHelper;

public class DetailFragment extends Fragment {
    private static final String TAG = "DetailFragment";
    public static final String EXTRA_SESSION = "session_id";

    private DetailFragmentBinding mBinding;

    private SharedAppViewModel mViewModel;

    /**
     * The index matches the pager position (0 all, 1 source, 2 target); the list stays empty when
     * the session is not found.
     */
    private List<String> mContents = new ArrayList<>();

    /**
     * The session start time, used to name export files; doShareZip falls back to the current time
     * if it is null.
     */
    private Date startTime;

    /**
     * "HH" is the 24-hour clock, so 13:05:09 formats as "130509" and 01:05:09 as "010509".
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Set on the binding so the layout's buttons call clickButton; the action runs first and then
     * an event named after the button is logged.
     */
    public class ButtonHandler {
        public void clickButton(View v) {
            String event = null;
            if (v.getId() == ViewIds.btn_share) {
                event = "click_btn_share";
                doShareText();
            } else if (v.getId() == ViewIds.btn_copy) {
                event = "click_btn_copy";
                doCopyText();
            } else if (v.getId() == ViewIds.btn_export) {
                event = "click_btn_export";
                doShareZip();
            }

            if (event != null)
                Analytics.logEvent(getContext(), event, null);
        }
    }

    private void doCopyText() {
        String contentText = getCurrentText();

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, contentText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), StringIds.text_copied, Toast.LENGTH_SHORT).show();
    }

    private void doShareText() {
        String contentText = getCurrentText();
        ShareHelper.shareText(getContext(), contentText, null);
    }

    /**
     * The archive and the text entry inside it share one timestamp, so exporting the same session
     * again reuses the same file name.
     */
    private void doShareZip() {
        if (startTime == null)
            startTime = new Date();

        String startTimeText = sdf.format(startTime);

        String contentText = getCurrentText();
        File file = new File(getContext().getExternalFilesDir("zip"), "record_"+startTimeText+".zip");
        try {
            ZipHelper.zipText(contentText, file,
                    "content_"+startTimeText+".txt");
            List<File> files = new ArrayList<>();
            files.add(file);
            ShareHelper.shareFiles(getContext(), "application/zip", files, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getCurrentText() {
        String contentText = "";
        // The range check also covers an empty mContents, which gives an empty string.
        int idx = mBinding.viewPager.getCurrentItem();
        if (idx >= 0 && idx < mContents.size())
            contentText = mContents.get(idx);
        return contentText;
    }

    private void initViewPager() {
        long sessionId = -1;
        if (getArguments() != null) {
             sessionId = getArguments().getLong(EXTRA_SESSION, -1);
        }
        // An unknown id or -1 gives null, and the pager is then left without an adapter.
        MySession session = SessionStore.getInstance().getSession(sessionId);
        if (session == null)
            return;
        startTime = session.getStartTime();

        List<MyRecord> records = session.getRecords();

        StringBuilder content = new StringBuilder();
        StringBuilder src = new StringBuilder();
        StringBuilder dest = new StringBuilder();

        // For example, records (a→x) and (b→y) give "a\nx\n\nb\ny\n\n", "a\n\nb\n\n" and
        // "x\n\ny\n\n".
        for (MyRecord record : records) {
            content.append(record.getSrcText());
            content.append("\n");
            content.append(record.getDestText());
            content.append("\n");
            content.append("\n");

            src.append(record.getSrcText());
            src.append("\n");
            src.append("\n");

            dest.append(record.getDestText());
            dest.append("\n");
            dest.append("\n");
        }

        mContents.clear();
        mContents.add(content.toString());
        mContents.add(src.toString());
        mContents.add(dest.toString());

        // The adapter gets the same three strings in the same order as mContents, and the titles
        // in that order too.
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter();
        pagerAdapter.setContents(Arrays.asList(
                content.toString(), src.toString(), dest.toString()));
        pagerAdapter.setTitles(
                Arrays.asList(getString(StringIds.tab_all),
                        getString(StringIds.tab_source),
                        getString(StringIds.tab_target)));

        mBinding.viewPager.setAdapter(pagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    public static DetailFragment newInstance(long sessionId) {
        DetailFragment fragment = new DetailFragment();
        // The id goes in the arguments because they survive fragment recreation, unlike
        // constructor parameters.
        Bundle args = new Bundle();
        args.putLong(EXTRA_SESSION, sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    public DetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this)
                .get(SharedAppViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DetailFragmentBinding.inflate(inflater, container, false);
        mBinding.setCallback(new DetailFragment.ButtonHandler());
        mBinding.setLifecycleOwner(this);

        // Runs on every view creation and rebuilds mContents from the store each time.
        initViewPager();

        return mBinding.getRoot();
    }

    /**
     * Inflates one text page per position on demand, and each page view is its own key object.
     */
    class ContentPagerAdapter extends PagerAdapter {
        private List contents = new ArrayList();
        private List titles = new ArrayList();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops that position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.item_detail_page, container, false);
            TextView text = (TextView) view.findViewById(ViewIds.page_text);
            text.setText((CharSequence) contents.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This holds because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        public void setContents(List contents) {
            this.contents.clear();
            this.contents.addAll(contents);
        }

        public void setTitles(List titles) {
            this.titles.clear();
            this.titles.addAll(titles);
        }
    }
}
