/*
 * Runs the real MasterService with Robolectric shadows and checks the speech path end to end.
 * English speech is synthesized with espeak-ng and sox and fed through ShadowAudioRecord, while
 * Vosk folders and an ML Kit record are written into app storage. The service's own binder is
 * returned to bindService. The first test clicks run on the Speech tab and waits for real worker
 * threads through waitFor. It then checks the tab text, the overlay window, the foreground
 * notification, the stop on a second click and the stored session. The second test drives the
 * binder directly and destroys the service while it captures. The static helpers are also used by
 * MainViewModelTest.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evronia.trans.R;
import com.evronia.trans.db.MyRecord;
import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionStore;
import com.evronia.trans.services.MasterService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import service.MasterBinder;
import service.ServiceCallback;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The Speech tab's run starts the engine on spoken English and shows, overlays and stores its Spanish; the service's end stops it. */
@RunWith(RobolectricTestRunner.class)
public class SpeechFragmentTest {

    /** English's Vosk folder (with the spoken words) and Spanish's; English's ML Kit model always is. */
    public static void installVoskModels(Context app, String words) throws Exception {
        // mkdirs returns false when a folder already exists, so this assertion also fails if the
        // folders are already there.
        File en = new File(app.getExternalFilesDir("vosk"), "vosk-model-small-en-us-0.15");
        assertTrue(en.mkdirs() && new File(app.getExternalFilesDir("vosk"), "vosk-model-small-es-0.42").mkdirs());
        // words.txt gets one word per line; for example "hello world" becomes "hello\nworld".
        Files.write(new File(en, "words.txt").toPath(), words.replace(' ', '\n').getBytes());
    }

    /** Spanish's ML Kit model record. */
    public static void installSpanishTranslation(Context app) throws Exception {
        File mlkit = new File(app.getNoBackupFilesDir(), "com.google.mlkit.translate.models");
        assertTrue(mlkit.mkdirs());
        // Lists the two translation directions, with no trailing newline.
        Files.write(new File(mlkit, "es.model").toPath(), "eng-spa\nspa-eng".getBytes());
    }

    /** Runs the main looper until the condition holds (the engine works on real threads), 60 s at most. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of a 100 ms sleep plus 100 ms of looper time. idleFor also moves the
        // looper's clock, so delayed posts fire as well as immediate ones.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails with the given description if the condition still does not hold after the last
        // round.
        assertTrue(what, condition.getAsBoolean());
    }

    /** 16 kHz mono 16-bit little-endian speech made by espeak-ng, with half a second of silence around. */
    public static byte[] speak(String text) throws Exception {
        File dir = Files.createTempDirectory("speech").toFile();
        File wav = new File(dir, "speech.wav");
        File raw = new File(dir, "speech.raw");
        // Requires espeak-ng and sox on the PATH; run fails the test when either exits with a
        // non-zero code.
        run("espeak-ng", "-v", "en-us", "-s", "150", "-w", wav.getPath(), text);
        // Converts the WAV to raw 16 kHz mono signed 16-bit little-endian samples without dither,
        // padding 0.5 s of silence before and after.
        run("sox", "-D", wav.getPath(), "-r", "16000", "-c", "1", "-b", "16", "-e", "signed", "-L", "-t", "raw",
                raw.getPath(), "pad", "0.5", "0.5");
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... command) throws Exception {
        // The joined command is the failure message, and inheritIO sends the tool's output to the
        // test log.
        assertEquals(String.join(" ", command), 0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /** Hands out the speech, then silence, at the pace a microphone would (32000 bytes a second). */
    public static ShadowAudioRecord.AudioRecordSource microphone(byte[] speech) {
        return new ShadowAudioRecord.AudioRecordSource() {
            private int position;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Copies whatever speech remains, at most the requested size, and 0 once it is
                // used up; for example 1000 bytes with position 800 and a request of 640 gives n =
                // 200.
                int n = Math.max(0, Math.min(sizeInBytes, speech.length - position));
                System.arraycopy(speech, position, audioData, offsetInBytes, n);
                position += n;
                try {
                    // At 32000 bytes a second a millisecond is 32 bytes, so a request of 640 bytes
                    // sleeps 20 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Reports the full requested size on every call, including after the speech runs
                // out.
                return sizeInBytes;
            }
        };
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the stopped session and checks its type and its one record: "hello world" and the overlay's translation. */
    static void assertStoredSession(int type, View overlay) throws InterruptedException {
        // Polls until the io work stores the session, then takes the first one.
        waitFor("session stored", () -> !SessionStore.getInstance().getAllSessions().isEmpty());
        MySession session = SessionStore.getInstance().getAllSessions().get(0);
        assertEquals(type, session.getType());
        assertEquals(1, session.getRecords().size());
        MyRecord record = (MyRecord) session.getRecords().get(0);
        assertEquals("hello world", record.getSrcText());
        // The stored translation must be exactly the text the overlay showed as its status.
        assertEquals(text(overlay, R.id.floating_status), record.getDestText());
    }

    @After
    public void resetIo() {
        // Puts back the default io scheduler so the single-thread override stays inside this test.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void runTranslatesSpokenEnglishIntoTheTabTheOverlayAndTheStoreAndStopsOnTheSecondClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recorder's io tasks run one after another, as a record and a stop seconds apart do in the app.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        installVoskModels(app, "hello world");
        installSpanishTranslation(app);
        // The audio source must be in place before the service starts recording.
        ShadowAudioRecord.setSource(microphone(speak("hello world")));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        MasterService service = Robolectric.setupService(MasterService.class);
        // Makes the view model's bindService receive the real service's binder, so the run drives
        // MasterService itself.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MasterService.class), service.onBind(null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel model = new androidx.lifecycle.ViewModelProvider(main).get(MainViewModel.class);
        // Waits for both languages' models, since run needs them before it can start.
        waitFor("models loaded", model::hasBothModels);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_speech);
        shadowOf(getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tag_speech").requireView();

        tab.findViewById(R.id.btn_run).performClick();
        // Right after the click only PREPARING is set; the engine's start reply has not been
        // delivered yet.
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_PREPARING, model.getEngineStatus());
        waitFor("translation shown", () -> text(tab, R.id.text_target).length() > 0);
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_SPEECH_RUNNING, model.getEngineStatus());
        // The recognised text is followed by a blank line.
        assertEquals("hello world\n\n", text(tab, R.id.text_source));
        assertTrue(text(tab, R.id.text_target), text(tab, R.id.text_target).toLowerCase().startsWith("hola"));

        // The overlay: title, recognised text and its translation.
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The overlay is taken as the most recently added window.
        View overlay = windows.get(windows.size() - 1);
        assertEquals(app.getString(R.string.title_translating), text(overlay, R.id.floating_title));
        assertEquals("hello world", text(overlay, R.id.floating_message));
        assertTrue(text(overlay, R.id.floating_status).toLowerCase().startsWith("hola"));

        // The foreground notification on its channel with its fixed small icon.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("video_capture_channel", notification.getChannelId());
        // The small icon is compared against a fixed resource id.
        assertEquals(0x7f08009b, notification.getSmallIcon().getResId());
        assertTrue(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("video_capture_channel") != null);

        // A second click on run stops the running engine.
        tab.findViewById(R.id.btn_run).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_STOPPED, model.getEngineStatus());
        // Stopping removes the overlay window.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(overlay));
        // The speech run is stored as type 1.
        assertStoredSession(1, overlay);
    }

    @Test
    public void theServiceDestroyedWhileCapturingStopsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installVoskModels(app, "hello world");
        // An empty source, so capture gets no speech at all.
        ShadowAudioRecord.setSource(microphone(new byte[0]));
        // Only create() is called on the service; the binder comes straight from onBind and no
        // activity is involved.
        ServiceController<MasterService> controller = Robolectric.buildService(MasterService.class).create();
        MasterBinder binder = (MasterBinder) controller.get().onBind(null);
        List<String> events = new ArrayList<>();
        binder.setCallback(new ServiceCallback() {
            @Override
            public void onServiceStarted(boolean result, String message) {
                events.add("started " + result);
            }

            @Override
            public void onSourceText(boolean partial, String text) {
            }

            @Override
            public void onTargetText(String text) {
            }

            @Override
            public void onServiceStopped() {
                events.add("stopped");
            }
        });
        // Speech mode with no projection result, the English model folder and the English to
        // Spanish pair.
        binder.start(false, 0, null, "vosk-model-small-en-us-0.15", "en", "es");
        // Unbinds and destroys the service while capture is still running.
        controller.unbind().destroy();
        // Nothing waits or idles before this check, so both callbacks must have been delivered, in
        // this order, by the time destroy returns.
        assertEquals(Arrays.asList("started true", "stopped"), events);
    }
}
