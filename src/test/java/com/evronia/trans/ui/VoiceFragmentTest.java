/*
 * Robolectric test that drives the voice tab's run button through its gates in order. The first
 * click, without RECORD_AUDIO, shows a grant dialog. The next shows a models-not-ready toast. Once
 * both models load, clicks launch the screen-capture consent. It reuses model-install, microphone
 * and wait helpers from SpeechFragmentTest and binds a real MasterService. For the platform it
 * supplies a shadow AudioManager that records policy registration and a hand-written
 * IMediaProjection binder returned in the consent result. After a refused and then an accepted
 * consent, it checks the overlay window, the stored record, and that a second click stops
 * everything exactly once.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static com.evronia.trans.ui.SpeechFragmentTest.assertStoredSession;
import static com.evronia.trans.ui.SpeechFragmentTest.installSpanishTranslation;
import static com.evronia.trans.ui.SpeechFragmentTest.installVoskModels;
import static com.evronia.trans.ui.SpeechFragmentTest.microphone;
import static com.evronia.trans.ui.SpeechFragmentTest.speak;
import static com.evronia.trans.ui.SpeechFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.PermissionEnforcer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evronia.trans.R;
import com.evronia.trans.db.MyRecord;
import com.evronia.trans.grant.GrantDialogFragment;
import com.evronia.trans.services.MasterService;

import io.objectbox.Box;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Run asks for permissions, then models, then the screen-capture consent; a refusal leaves the engine
 * stopped, an OK captures other apps' English speech into the overlay (with its Spanish) and a type-0 session, and
 * run again stops it. The test supplies the system's parts: the consent's projection and the audio policy's registry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceFragmentTest.ShadowPolicyAudioManager.class)
public class VoiceFragmentTest {

    /** Registers and drops policies as Android's audio service does (Robolectric's answers null). */
    @Implements(AudioManager.class)
    public static class ShadowPolicyAudioManager extends ShadowAudioManager {
        /**
         * Sets a non-null registration string on the policy and returns AudioManager.SUCCESS, so a
         * caller that checks either result sees the playback-capture policy as registered.
         */
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            policy.setRegistration("playback-capture");
            return AudioManager.SUCCESS;
        }

        @Implementation
        protected static void unregisterAudioPolicyAsyncStatic(AudioPolicy policy) {
            // Clearing the registration back to null undoes the register call, so a policy
            // released when the engine stops reads as unregistered again.
            policy.setRegistration(null);
        }
    }

    /** The projection token of an OK consent; counts starts and stops. */
    static class Projection extends IMediaProjection.Stub {
        /**
         * The test reads these after the OK result (starts must be 1) and after the stop click
         * (stops must be 1), so every start() and stop() made through this binder is counted.
         */
        int starts, stops;

        Projection() {
            // The Stub constructor used here takes a PermissionEnforcer, and an empty anonymous
            // subclass is enough to satisfy it.
            super(new PermissionEnforcer() {});
        }

        @Override public void start(IMediaProjectionCallback c) { starts++; }
        @Override public void stop() { stops++; }
        /**
         * Only audio projection is claimed: canProjectAudio and isValid answer true while both
         * video checks answer false, and the remaining methods are no-ops or neutral answers such
         * as flags unchanged and task id -1.
         */
        @Override public boolean canProjectAudio() { return true; }
        @Override public boolean isValid() { return true; }
        @Override public boolean canProjectVideo() { return false; }
        @Override public boolean canProjectSecureVideo() { return false; }
        @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
        @Override public void registerCallback(IMediaProjectionCallback c) {}
        @Override public void unregisterCallback(IMediaProjectionCallback c) {}
        @Override public ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
        @Override public void setLaunchCookie(ActivityOptions.LaunchCookie c) {}
        @Override public int getTaskId() { return -1; }
        @Override public void setTaskId(int id) {}
        @Override public void notifyVirtualDisplayCreated(int id) {}
    }

    @After
    public void resetIo() {
        // The io scheduler handler is global static state in RxJavaPlugins, so it is reset after
        // each test or later tests in the same JVM would keep running io work on one single
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the view
     * has no such id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void runAsksForPermissionsModelsAndConsentThenTranslatesOtherAppsSpeechAndStopsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recorder's io tasks run one after another, as a record and a stop seconds apart do in the app.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        installVoskModels(app, "hello world");
        // Any AudioRecord the app opens reads the samples built by speak("hello world"), which is
        // the phrase the installed Vosk models were set up with.
        ShadowAudioRecord.setSource(microphone(speak("hello world")));
        MasterService service = Robolectric.setupService(MasterService.class);
        // Binding to MasterService by this component name hands back this instance's binder, so
        // the activity talks to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MasterService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // Models load asynchronously, so the test waits until the source language reads English
        // before touching the run button.
        waitFor("English loaded", () -> "English".equals(model.getFromName()));
        View tab = main.getSupportFragmentManager().findFragmentByTag("tag_voice").requireView();
        View run = tab.findViewById(R.id.btn_run);

        // Without RECORD_AUDIO the click only opens the GrantDialogFragment tagged "grant_dialog";
        // idling the looper lets its fragment transaction commit before the lookup.
        run.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("grant_dialog") instanceof GrantDialogFragment);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission and overlay drawing granted, the click now reaches the model check
        // and stops at a toast, because the Spanish translation has not been installed yet.
        run.performClick();
        assertEquals(app.getString(R.string.voice_models_not_ready), ShadowToast.getTextOfLatestToast());

        installSpanishTranslation(app);
        model.loadModels();
        waitFor("Spanish loaded", model::hasBothModels);
        // Built by the same MediaProjectionManager the app uses, so filterEquals, which compares
        // action, component, data, type and categories but not extras, matches the launched
        // consent intent.
        Intent consent = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent();
        run.performClick();
        assertTrue(shadowOf(main).getNextStartedActivityForResult().intent.filterEquals(consent));
        // A cancelled consent with no data must leave the engine at STATUS_STOPPED and the button
        // label back at voice_start.
        shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_STOPPED, model.getEngineStatus());
        assertEquals(app.getString(R.string.voice_start), text(tab, R.id.btn_run));

        Projection projection = new Projection();
        run.performClick();
        assertTrue(shadowOf(main).getNextStartedActivityForResult().intent.filterEquals(consent));
        // The OK result carries this test's Projection binder under EXTRA_MEDIA_PROJECTION; the
        // app's use of it shows up as exactly one start() call.
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, new Intent()
                .putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, projection.asBinder()));
        waitFor("voice running", () -> model.getEngineStatus() == MainViewModel.EVTEngineStatus.STATUS_VOICE_RUNNING);
        assertEquals(app.getString(R.string.voice_stop), text(tab, R.id.btn_run));
        assertEquals(1, projection.starts);

        // The overlay shows the captured speech and its translation.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The overlay is taken as the most recently added view in the window manager.
        View overlay = windows.getViews().get(windows.getViews().size() - 1);
        // Lower-casing and matching only the "hola" prefix tolerates differences in capitalisation
        // and in the rest of the translated sentence.
        waitFor("translation shown", () -> text(overlay, R.id.floating_status).toLowerCase().startsWith("hola"));
        assertEquals("hello world", text(overlay, R.id.floating_message));
        // One stored MyRecord, counted through HistoryActivityTest's box, shows the captured
        // sentence was saved while the engine ran.
        Box<MyRecord> records = HistoryActivityTest.recordBox();
        waitFor("record stored", () -> records.count() == 1);

        // The second click must stop the engine. It removes the overlay view, calls stop() on the
        // projection once, and leaves a type-0 session tied to the overlay, as assertStoredSession
        // checks.
        run.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_STOPPED, model.getEngineStatus());
        assertFalse(windows.getViews().contains(overlay));
        assertEquals(1, projection.stops);
        assertStoredSession(0, overlay);
    }
}
