/*
 * Robolectric test of the picker's failure paths, built on PickLangDialogFragmentTest's server,
 * picker and polling helpers. The server answers the first request with half a body and then holds
 * it on a latch; every later request gets a 500. Cancelling mid-download, then a failed retry,
 * must each leave Spanish uninstalled. The locked Korean row must open a buy dialog without any
 * request, and its positive button leads to BuyActivity.
 */
package com.evronia.trans.uitwo;

import static android.os.Looper.getMainLooper;
import static com.evronia.trans.uitwo.PickLangDialogFragmentTest.ES_VOSK;
import static com.evronia.trans.uitwo.PickLangDialogFragmentTest.requests;
import static com.evronia.trans.uitwo.PickLangDialogFragmentTest.row;
import static com.evronia.trans.uitwo.PickLangDialogFragmentTest.text;
import static com.evronia.trans.uitwo.PickLangDialogFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evronia.trans.R;
import com.evronia.trans.ui.BuyActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A cancelled download and a server error leave Spanish uninstalled; locked Korean offers the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PickLangFailureTest {

    @Test
    public void cancelAndServerErrorLeaveSpanishUninstalledAndLockedKoreanOffersTheBuyDialog() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The first answer stops halfway until released; later ones are server errors.
        HttpServer server = PickLangDialogFragmentTest.serve(exchange -> {
            // Because the path is recorded before this runs, size 1 identifies the first request
            // only.
            if (requests.size() == 1) {
                // The header promises 2000 bytes but only 1000 are written and flushed, so the
                // client sees 1000 of 2000, which is 50 percent, and then waits on the latch.
                exchange.sendResponseHeaders(200, 2000);
                exchange.getResponseBody().write(new byte[1000]);
                exchange.getResponseBody().flush();
                release.await(60, TimeUnit.SECONDS);
            } else {
                // A 500 with length -1 sends no body.
                exchange.sendResponseHeaders(500, -1);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        try {
            PickLangDialogFragment picker = PickLangDialogFragmentTest.openPicker(
                    R.id.nav_voice, "tag_voice", R.id.btn_to_lang);
            LanguagePickViewModel model = new ViewModelProvider(picker).get(LanguagePickViewModel.class);
            String download = app.getString(R.string.lang_state_download);

            row(picker, 1).findViewById(R.id.lang_action).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            ProgressBar bar = progress.findViewById(R.id.progress_bar);
            waitFor("half downloaded", () -> bar.getProgress() == 50);
            // Cancelling while the response is held must set status 4 and hide the progress
            // dialog.
            progress.findViewById(R.id.btn_cancel).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(4, (int) model.getDownloadStatus().getValue());
            assertFalse(progress.isShowing());
            // Releasing the latch lets the held handler thread finish its exchange.
            release.countDown();

            // The retry reaches the 500 branch: status 3, a download_failed toast, the row still
            // offering download, no Spanish model directory, and two requests in total.
            row(picker, 1).findViewById(R.id.lang_action).performClick();
            waitFor("failed", () -> model.getDownloadStatus().getValue() == 3);
            shadowOf(getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(download, text(row(picker, 1), R.id.lang_action));
            assertFalse(new File(app.getExternalFilesDir("vosk"), ES_VOSK).exists());
            assertEquals(2, requests.size());

            // Row 13 is Korean, shown locked; its action opens the buy dialog without a request,
            // and the status stays at 3 from the failed retry.
            View korean = row(picker, 13);
            assertEquals("Korean", text(korean, R.id.lang_name));
            assertEquals(app.getString(R.string.lang_state_locked), text(korean, R.id.lang_action));
            korean.findViewById(R.id.lang_action).performClick();
            shadowOf(getMainLooper()).idle();
            AlertDialog buy = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.buy_dialog_message),
                    ((TextView) buy.findViewById(android.R.id.message)).getText().toString());
            assertEquals(3, (int) model.getDownloadStatus().getValue());
            assertEquals(2, requests.size());
            // The positive button starts BuyActivity and the picker is no longer added.
            buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(BuyActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(picker.isAdded());
        } finally {
            // Counting down again in finally frees the held handler if the test failed before
            // release; on a latch already at zero it does nothing.
            release.countDown();
            server.stop(0);
        }
    }
}
