/*
 * Robolectric test of the language picker's download and pick flow against a local HTTP server.
 * serve() starts a loopback HttpServer, records each request path in a shared list and points the
 * app at it through system properties. openPicker() opens the picker from a tab, row() forces a
 * layout pass to get a list row, and waitFor() polls while real threads run. PickLangFailureTest
 * reuses all of these. The test downloads a tiny Spanish zip and waits for the row to show
 * installed. It then picks Spanish and checks the saved setting file and both tabs' source
 * buttons.
 */
package com.evronia.trans.uitwo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evronia.trans.R;
import com.evronia.trans.man.SettingBean;
import com.evronia.trans.pages.DownloadResult;
import com.evronia.trans.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.ModelDownloadManager;
import core.SettingManager;

/** The picker downloads Spanish from a loopback model server; picking it saves it as the source on both tabs. */
@RunWith(RobolectricTestRunner.class)
public class PickLangDialogFragmentTest {

    /**
     * Serves both as the directory name inside the served zip and as the archive name in the
     * requested path.
     */
    static final String ES_VOSK = "vosk-model-small-es-0.42";
    /**
     * Appended from server threads while the test thread reads it, hence a copy-on-write list; it
     * is static so PickLangFailureTest can count the same requests.
     */
    static final List<String> requests = new CopyOnWriteArrayList<>();

    interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** A model server on 127.0.0.1 with the app pointed at it (before anything creates the repository). */
    static HttpServer serve(Handler handler) throws IOException {
        // Port 0 lets the OS choose a free port, read back below; backlog 0 means the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets one handler block, as the failure test's half-sent answer does,
        // without delaying later requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // The path is recorded before the handler runs, so a handler testing requests.size()
            // already counts its own request; the first request sees 1.
            requests.add(exchange.getRequestURI().getPath());
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                // HttpHandler.handle may only throw IOException, so any other handler exception is
                // wrapped.
                throw new IOException(e);
            } finally {
                // Closing in finally ends the exchange even when the handler throws.
                exchange.close();
            }
        });
        server.start();
        System.setProperty("trans.models.base", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("trans.models.version", "v1");
        return server;
    }

    /** Starts MainActivity with English installed, then clicks a tab's from (type 1) or to (type 0) button. */
    static PickLangDialogFragment openPicker(int navId, String tag, int buttonId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // mkdirs returns true only if it created the English model directory, so the assertion
        // also requires a fresh files dir for each test.
        assertTrue(new File(app.getExternalFilesDir("vosk"), "vosk-model-small-en-us-0.15").mkdirs());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(navId);
        shadowOf(getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Waits for model loading to finish, shown by the from button reading English, before
        // clicking any language button.
        waitFor("models loaded", () -> "English".equals(text(tab.requireView(), R.id.btn_from_lang)));
        tab.requireView().findViewById(buttonId).performClick();
        shadowOf(getMainLooper()).idle();
        // The picker is added to the tab's child fragment manager, not the activity's.
        return (PickLangDialogFragment) tab.getChildFragmentManager().findFragmentByTag("pick_dialog");
    }

    /** The list's row at position, after a layout pass. */
    static View row(PickLangDialogFragment picker, int position) {
        RecyclerView list = picker.requireView().findViewById(R.id.list_view);
        // Robolectric does no layout on its own, and findViewHolderForAdapterPosition returns null
        // for rows not laid out; an exact 1080 by 8000 pass is tall enough to bind row 13 used by
        // PickLangFailureTest.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the download works on real threads), 60 s at most. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 100 ms for the real download threads and then advances the main looper
        // 100 ms to deliver their posted updates; 600 rounds bound the wait near 60 s.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void downloadedSpanishBecomesInstalledAndPickingItSavesAndShowsTheSourceLanguage() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The archive holds a directory entry and one conf file under ES_VOSK, enough for the
        // unpacked model directory checked later.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(ES_VOSK + "/"));
            out.putNextEntry(new ZipEntry(ES_VOSK + "/conf/model.conf"));
            out.write("--sample-frequency=16000\n".getBytes());
        }
        byte[] body = zip.toByteArray();
        // Every request gets a 200 with the whole zip, so one request is all a successful install
        // should need.
        HttpServer server = serve(exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        });
        Application app = RuntimeEnvironment.getApplication();
        try {
            PickLangDialogFragment picker = openPicker(R.id.nav_speech, "tag_speech", R.id.btn_from_lang);
            MainActivity main = (MainActivity) picker.requireActivity();
            Fragment speech = picker.requireParentFragment();
            LanguagePickViewModel model = new ViewModelProvider(picker).get(LanguagePickViewModel.class);
            View spanish = row(picker, 1);
            assertEquals("Spanish", text(spanish, R.id.lang_name));
            assertEquals(app.getString(R.string.lang_state_download), text(spanish, R.id.lang_action));
            // Clicking the row body of a language not yet downloaded must leave the picker open.
            spanish.performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue("a missing language cannot be picked", picker.isAdded());

            // The action button starts the download: status 1 and a showing progress dialog right
            // away.
            spanish.findViewById(R.id.lang_action).performClick();
            assertEquals(1, (int) model.getDownloadStatus().getValue());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The row is re-laid out on every poll, so the check sees the rebound action label.
            waitFor("Spanish installed", () -> app.getString(R.string.lang_state_installed)
                    .equals(text(row(picker, 1), R.id.lang_action)));
            // After success: status 2, 100 percent, the progress dialog hidden, and exactly one
            // request to the versioned archive path.
            assertEquals(2, (int) model.getDownloadStatus().getValue());
            assertEquals(100, (int) model.getDownloadPercent().getValue());
            assertFalse(progress.isShowing());
            assertEquals(Collections.singletonList("/v1/" + ES_VOSK + ".zip"), requests);
            assertTrue(new File(app.getExternalFilesDir("vosk"), ES_VOSK + "/conf/model.conf").isFile());
            assertTrue(new File(app.getNoBackupFilesDir(), "com.google.mlkit.translate.models/es.model").isFile());
            // Asked on the main thread, which its callbacks would otherwise wait for, it ends as well.
            assertEquals(DownloadResult.SUCCESS, ModelDownloadManager.getInstance().downloadTranslateModel("es", null));

            // Picking the installed row dismisses the picker and stores "es" as the source code,
            // both in memory and in setting.json. Both the speech and voice tabs then show
            // Spanish.
            row(picker, 1).performClick();
            shadowOf(getMainLooper()).idle();
            assertNull(speech.getChildFragmentManager().findFragmentByTag("pick_dialog"));
            assertEquals("es", SettingManager.getInstance().getSetting().getFromCode());
            String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "setting.json").toPath()));
            assertEquals("es", JSON.parseObject(saved, SettingBean.class).getFromCode());
            assertEquals("Spanish", text(speech.requireView(), R.id.btn_from_lang));
            View voice = main.getSupportFragmentManager().findFragmentByTag("tag_voice").requireView();
            assertEquals("Spanish", text(voice, R.id.btn_from_lang));
        } finally {
            server.stop(0);
        }
    }
}
