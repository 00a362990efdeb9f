package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static com.evronia.trans.ui.SpeechFragmentTest.installSpanishTranslation;
import static com.evronia.trans.ui.SpeechFragmentTest.installVoskModels;
import static com.evronia.trans.ui.SpeechFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.core.MasterServiceConnector;
import com.evronia.trans.R;
import com.evronia.trans.grant.GrantDialogFragment;
import com.evronia.trans.services.MasterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * J5 + J6's error path: run asks for permissions, then models, then the screen-capture consent; on OK the engine
 * fails on this host (no media projection for the playback capture) and the error stops it again.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceFragmentTest {

    @Test
    public void runAsksForPermissionsThenModelsThenConsentAndAnEngineErrorStopsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installVoskModels(app, "hello world");
        MasterService service = Robolectric.setupService(MasterService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MasterService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        waitFor("English loaded", () -> "English".equals(model.getFromName()));
        Button run = main.getSupportFragmentManager().findFragmentByTag("tag_voice").requireView()
                .findViewById(R.id.btn_run);

        run.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("grant_dialog") instanceof GrantDialogFragment);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        run.performClick();
        assertEquals(app.getString(R.string.voice_models_not_ready), ShadowToast.getTextOfLatestToast());

        installSpanishTranslation(app);
        model.loadModels();
        waitFor("Spanish loaded", model::hasBothModels);
        run.performClick();
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        Intent expected = ((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent();
        assertTrue(consent.intent.filterEquals(expected));

        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_PREPARING, model.getEngineStatus());
        shadowOf(getMainLooper()).idle();
        assertEquals(MainViewModel.EVTEngineStatus.STATUS_STOPPED, model.getEngineStatus());
        assertFalse(MasterServiceConnector.getInstance().isRunning());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(app.getString(R.string.voice_start), run.getText().toString());
        assertTrue(run.isEnabled());
    }
}
