/*
 * Checks how MainViewModel tracks the engine status across screens, using a local Binder
 * registered for MasterService's component so bindService hands it to the view model. Each run
 * opens a fresh screen and starts the engine in voice or speech mode. It then opens another
 * screen, whose own MainViewModel must report the same running status, and stops the engine
 * through that screen's "close" intent. A final start is made to fail, and the test checks that it
 * leaves the engine stopped and unbound. Stored sessions are checked for their type. The io
 * scheduler is forced to a single thread for the test and reset afterwards.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static com.evronia.trans.ui.SpeechFragmentTest.installVoskModels;
import static com.evronia.trans.ui.SpeechFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;

import androidx.lifecycle.ViewModelProvider;

import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionStore;
import com.evronia.trans.services.MasterService;
import com.evronia.trans.ui.MainViewModel.EVTEngineStatus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import service.MasterBinder;
import service.ServiceCallback;

/** The status rule: MainViewModel maps the engine's start, ready, stop ("close" intent too) and error. */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    /** Stands for MasterService's binder: its start succeeds or fails as told, its stop reports at once. */
    private static final class Engine extends Binder implements MasterBinder {
        /**
         * Filled in by the view model through setCallback; start and stop call it directly, so it
         * must be set before either is called.
         */
        private ServiceCallback callback;
        /**
         * When true, start reports failure with the message "no model" instead of success.
         */
        private boolean fails;

        @Override
        public void setCallback(ServiceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void start(boolean projectionInput, int resultCode, Intent data, String modelName,
                String srcLang, String destLang) {
            // Reports back synchronously from inside start, yet the test idles the main looper
            // before reading the running status, so the status change is expected to arrive
            // through a post.
            callback.onServiceStarted(!fails, fails ? "no model" : "success");
        }

        @Override
        public void stop() {
            callback.onServiceStopped();
        }
    }

    /**
     * Each call builds a separate MainActivity and drains the main looper so its initial fragments
     * and bindings have run.
     */
    private static ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static MainViewModel model(ActivityController<MainActivity> controller) {
        // Each activity has its own ViewModelStore, so this gives a different MainViewModel for
        // each controller passed in.
        return new ViewModelProvider(controller.get()).get(MainViewModel.class);
    }

    @After
    public void resetIo() {
        // Puts back the default io scheduler so the single-thread override does not carry over
        // into other tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void statusFollowsStartReadyStopAndErrorAndANewScreenPicksItUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recorder's saves run one after another, as a stop and the next start seconds apart do in the app.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        installVoskModels(app, "hello");
        Engine engine = new Engine();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MasterService.class), engine);
        ActivityController<MainActivity> first = open();
        MainViewModel model = model(first);
        // Waits until the source name reads "English", which shows the models finished loading
        // before any start is attempted.
        waitFor("English loaded", () -> "English".equals(model.getFromName()));
        assertEquals(EVTEngineStatus.STATUS_STOPPED, model.getEngineStatus());

        // Voice mode passes -1, Activity.RESULT_OK, with an empty projection Intent; speech mode
        // passes 0 and null, because it needs no screen-capture result.
        for (boolean voice : new boolean[] {true, false}) {
            ActivityController<MainActivity> screen = open();
            assertTrue(model(screen).startEngine(voice, voice ? -1 : 0, voice ? new Intent() : null));
            // startEngine returns true and sets PREPARING synchronously, before the looper has
            // delivered the engine's reply.
            assertEquals(EVTEngineStatus.STATUS_PREPARING, model(screen).getEngineStatus());
            shadowOf(getMainLooper()).idle();
            EVTEngineStatus running = voice ? EVTEngineStatus.STATUS_VOICE_RUNNING : EVTEngineStatus.STATUS_SPEECH_RUNNING;
            assertEquals(running, model(screen).getEngineStatus());
            // A screen opened while the engine runs shows it running, and its "close" intent stops it.
            ActivityController<MainActivity> reopened = open();
            // This screen never started anything, so seeing the running status here shows that the
            // status is not kept per view model instance.
            assertEquals(running, model(reopened).getEngineStatus());
            reopened.newIntent(new Intent().putExtra("action", "close"));
            shadowOf(getMainLooper()).idle();
            assertEquals(EVTEngineStatus.STATUS_STOPPED, model(reopened).getEngineStatus());
        }

        // Set only after both successful runs, so the next start reports failure.
        engine.fails = true;
        ActivityController<MainActivity> last = open();
        assertTrue(model(last).startEngine(false, 0, null));
        shadowOf(getMainLooper()).idle();
        assertEquals(EVTEngineStatus.STATUS_STOPPED, model(last).getEngineStatus());
        // A failed start must leave the status at STOPPED and no service connection bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // The voice session is stored as type 0, the speech one as type 1.
        waitFor("sessions stored", () -> SessionStore.getInstance().getAllSessions().size() == 2);
        // The sessions are expected in run order, voice first and speech second.
        List<MySession> sessions = SessionStore.getInstance().getAllSessions();
        assertEquals(0, sessions.get(0).getType());
        assertEquals(1, sessions.get(1).getType());
    }
}
