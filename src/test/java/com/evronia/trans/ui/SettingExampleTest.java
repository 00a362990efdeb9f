/*
 * Checks the Setting tab's target example, which shows a fixed English sample until a translation
 * model for the chosen target exists. The test first expects the untranslated sample. It then
 * installs Spanish by writing an ML Kit model record under no-backup files and creating a Vosk
 * folder, reloads the models and selects Spanish again. It waits for the text to change and
 * expects Spanish words. Model loading and translation run off the main thread, so the test polls
 * while idling the main looper.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.core.LanguageModelRepository;

import com.evronia.trans.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example shows the sample untranslated until the target's model is installed, then translated. */
@RunWith(RobolectricTestRunner.class)
public class SettingExampleTest {

    /**
     * The untranslated sample; once Spanish is installed the example must stop matching it and
     * contain "pescar".
     */
    private static final String SAMPLE = "It's a nice day today, let's go fishing";

    /**
     * Polls up to 1200 times with 50 ms sleeps, about 60 s, idling the main looper each round so
     * results posted from worker threads are delivered. It returns quietly on timeout and leaves
     * the failure to the caller's assertion.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void targetExampleIsTranslatedOnlyWhenSpanishIsInstalled() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        // A non-null value means the first model load has finished, so the Setting tab reads
        // settled languages.
        idleUntil(() -> model.getModelsLoadedLiveData().getValue() != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_setting);
        shadowOf(getMainLooper()).idle();
        TextView target = main.findViewById(R.id.text_target_example);
        assertEquals(SAMPLE, target.getText().toString());

        // Install Spanish (ML Kit record and Vosk folder), refresh the models and pick Spanish again.
        Application app = RuntimeEnvironment.getApplication();
        File records = new File(app.getNoBackupFilesDir(), "com.google.mlkit.translate.models");
        records.mkdirs();
        // The record lists the two directions, English to Spanish and back, one per line.
        Files.write(new File(records, "es.model").toPath(), "eng-spa\nspa-eng\n".getBytes(StandardCharsets.UTF_8));
        new File(app.getExternalFilesDir("vosk"), "vosk-model-small-es-0.42").mkdirs();
        model.loadModels();
        // Waits until the repository sees the Spanish entry, because loadModels finishes
        // asynchronously.
        idleUntil(() -> LanguageModelRepository.getInstance().findInstalledEntry("es") != null);
        assertNotNull(LanguageModelRepository.getInstance().findInstalledEntry("es"));
        // The target is selected again after the reload, so the example is recomputed with the
        // newly installed model.
        model.setToLanguage("es");
        idleUntil(() -> !SAMPLE.equals(target.getText().toString()));
        assertTrue(target.getText().toString(), target.getText().toString().contains("pescar"));
    }
}
