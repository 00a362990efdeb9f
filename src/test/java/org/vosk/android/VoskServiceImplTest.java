/*
 * Robolectric test that drives the Vosk service only through its binder interface, checking that a
 * loaded model turns spoken 44.1 kHz audio into text and that a failed load is reported. A
 * recording listener appends every init status and every result type and text to instance lists,
 * which the assertions then read in call order. The speech test needs espeak-ng and sox on the
 * path: it synthesises "hello world" and converts it to raw samples before feeding them in.
 */
package org.vosk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Vosk service bound from the manifest loads a model and recognises 44.1 kHz audio buffers. */
@RunWith(RobolectricTestRunner.class)
public class VoskServiceImplTest {

    /**
     * JUnit makes a new instance for each test method, so these lists start empty in every test.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();

    private final IVoskListener listener = new IVoskListener.Stub() {
        @Override
        public void onInitStatus(int status) {
            statuses.add(status);
        }

        @Override
        public void onResult(int type, String result) {
            codes.add(type);
            texts.add(result);
        }
    };

    /**
     * Fails unless the manifest resolves the service intent, then creates the service with
     * Robolectric and wraps the binder its onBind returns.
     */
    private static IVoskBinder bind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VoskServiceImpl.class);
        assertNotNull("declared in the manifest", app.getPackageManager().resolveService(intent, 0));
        return IVoskBinder.Stub.asInterface(Robolectric.setupService(VoskServiceImpl.class).onBind(intent));
    }

    /**
     * Runs the tool in dir with the test's stdio and fails, naming the full command, on any
     * nonzero exit code.
     */
    private static void run(File dir, String... command) throws Exception {
        Process process = new ProcessBuilder(command).directory(dir).inheritIO().start();
        assertEquals(String.join(" ", command), 0, process.waitFor());
    }

    @Test
    public void spokenAudioGivesAResultWithTheRecognisedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File model = new File(app.getExternalFilesDir("vosk"), "vosk-model-small-en-us");
        // mkdirs returns false when the folder already exists, so the test needs a fresh external
        // files directory.
        assertTrue(model.mkdirs());
        Files.write(new File(model, "words.txt").toPath(),
                Arrays.asList("hello", "world", "good", "morning", "yellow", "word"));
        File dir = Files.createTempDirectory("speech").toFile();
        run(dir, "espeak-ng", "-v", "en-us", "-s", "130", "-w", "speech.wav", "hello world");
        // 44.1 kHz mono 16-bit little-endian, with a second of silence to end the utterance.
        run(dir, "sox", "-D", "speech.wav", "-r", "44100", "-c", "1", "-b", "16", "-e", "signed-integer",
                "-L", "-t", "raw", "speech.raw", "pad", "0.3", "1");
        byte[] audio = Files.readAllBytes(new File(dir, "speech.raw").toPath());

        IVoskBinder binder = bind();
        binder.addListener(listener);
        binder.init(model.getPath());
        assertEquals(Arrays.asList(1), statuses);
        // 8820 bytes is 4410 samples of 2 bytes, so 0.1 s at 44.1 kHz mono.
        byte[] chunk = new byte[8820];
        for (int i = 0; i < audio.length; i += chunk.length) {
            // The last chunk may be shorter, for example 3000 bytes; n gives the service the real
            // count, and bytes past n are left over from the previous chunk.
            int n = Math.min(chunk.length, audio.length - i);
            System.arraycopy(audio, i, chunk, 0, n);
            binder.recognizeBuffer(chunk, n);
        }
        // The first callback must be type 1, a partial result.
        assertTrue("partials before the result", codes.indexOf(1) == 0);
        // Takes the first type 2 callback and reads the "text" field of its JSON.
        int result = codes.indexOf(2);
        assertTrue("a result (2) in " + codes, result >= 0);
        assertEquals("hello world", new JSONObject(texts.get(result)).getString("text"));
    }

    @Test
    public void initOnAMissingFolderReportsMinusOneAndNothingAfterRemoveListener() throws Exception {
        IVoskBinder binder = bind();
        binder.addListener(listener);
        binder.init(new File(RuntimeEnvironment.getApplication().getFilesDir(), "no-model").getPath());
        assertEquals(Arrays.asList(-1), statuses);
        try {
            // 4410 bytes is 0.05 s of audio.
            binder.recognizeBuffer(new byte[4410], 4410);
            fail("a recogniser without a model");
        } catch (RemoteException expected) {
            // the load failure crosses the binder
        }
        // With the listener removed, the second init must add nothing, so statuses still holds
        // only the earlier -1.
        binder.removeListener(listener);
        binder.init(RuntimeEnvironment.getApplication().getFilesDir().getPath());
        assertEquals(Arrays.asList(-1), statuses);
    }
}
