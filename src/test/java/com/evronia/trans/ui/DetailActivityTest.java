/*
 * Follows a premium user from the History list into DetailActivity and checks the three text tabs
 * and the actions on the visible one. A lifetime purchase is delivered first so the row click
 * starts DetailActivity instead of the buy dialog, and one session of two record pairs is recorded
 * with io work on a single thread. Share and export go through a chooser whose inner intent is
 * checked. Copy goes to the clipboard, and export writes a zip holding only the visible tab's
 * text.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.evronia.trans.R;
import com.evronia.trans.bill.BillingDataSource;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A premium user opens a session from History; its three tabs, share, copy and export of the visible tab. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @After
    public void resetIo() {
        // Passing null removes the io handler set during the test, so later tests get the default
        // io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Share and export both start a chooser; this takes the next started activity, checks that it
     * is one, and returns the intent wrapped inside it.
     */
    private static Intent sent(Application app) {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void openedSessionShowsItsTabsAndCopiesSharesAndExportsTheVisibleOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(getMainLooper()).idle();
        BillingTestHook.deliverPurchase(BillingDataSource.PID_LIFETIME, BillingClient.ProductType.INAPP,
                Purchase.PurchaseState.PURCHASED);
        shadowOf(getMainLooper()).idle();
        // Single-thread io, as in HistoryActivityTest, lets record wait until the session is
        // stored.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        HistoryActivityTest.record(1, "hello", "hola", "good morning", "buenos días");

        HistoryActivityTest.row(HistoryActivityTest.open(), 0).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();

        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(detail.getString(R.string.tab_all), tabs.getTabAt(0).getText().toString());
        assertEquals(detail.getString(R.string.tab_target), tabs.getTabAt(2).getText().toString());
        // Each record contributes its lines followed by a blank line: the all tab shows source
        // then target for each record, the other two tabs only one side.
        String all = "hello\nhola\n\ngood morning\nbuenos días\n\n";
        String source = "hello\n\ngood morning\n\n";
        String target = "hola\n\nbuenos días\n\n";
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // With tab 1 current, the pager's default offscreen limit of one keeps pages 0 and 2 as
        // children too, so after measure and layout all three texts can be read from its children.
        tabs.getTabAt(1).view.performClick();
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(((TextView) pager.getChildAt(i).findViewById(R.id.page_text)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList(all, source, target)), pages);

        detail.findViewById(R.id.btn_share).performClick();
        // Share sends the text of the visible tab, here the source.
        assertEquals(source, sent(app).getStringExtra(Intent.EXTRA_TEXT));

        tabs.getTabAt(2).view.performClick();
        detail.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(target, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.btn_export).performClick();
        Intent export = sent(app);
        assertEquals("application/zip", export.getType());
        // Export writes its zip under the app's external files dir in "zip"; exactly one file
        // there shows that one export produced one archive.
        File[] zips = new File(app.getExternalFilesDir(null), "zip").listFiles();
        assertEquals(1, zips.length);
        // The shared stream is the FileProvider URI for that file under the app's authority.
        assertEquals(FileProvider.getUriForFile(app, "com.evronia.trans.fileprovider", zips[0]),
                export.getParcelableExtra(Intent.EXTRA_STREAM));
        try (ZipFile zip = new ZipFile(zips[0])) {
            assertEquals(1, zip.size());
            ZipEntry entry = zip.entries().nextElement();
            // The archive holds a single entry whose UTF-8 bytes are the target tab's text.
            assertEquals(target, new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
