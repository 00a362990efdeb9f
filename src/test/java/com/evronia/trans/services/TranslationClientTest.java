/*
 * Sends a burst of partial and final texts through one TranslationClient and checks which
 * translations arrive. Within the first 500 ms only the first partial, "hello", and the final
 * "thank you" go out, while "good" and "friend" are dropped. After the window "house" goes out,
 * and "yes", sent after disconnect, yields nothing.
 */
package com.evronia.trans.services;

import static com.evronia.trans.ui.SpeechFragmentTest.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The translation rule: TranslationClient sends partial text at most once in 500 ms, final text always. */
@RunWith(RobolectricTestRunner.class)
public class TranslationClientTest {

    @Test
    public void partialTextIsThrottledTo500MsAndFinalTextIsAlwaysSent() throws Exception {
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        TranslationClient client = new TranslationClient();
        client.connect("en", "es", result -> results.add(result.toLowerCase()));
        client.send(true, "hello");
        client.send(true, "good");
        client.send(false, "thank you");
        client.send(true, "friend");
        // Both Robolectric's clock and real time are moved past the 500 ms window before the next
        // partial.
        ShadowSystemClock.advanceBy(Duration.ofMillis(501));
        Thread.sleep(501);
        client.send(true, "house");
        waitFor("three translations", () -> results.size() >= 3);
        client.disconnect();
        client.send(false, "yes");
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        // Sorting removes any dependence on the order in which replies arrive.
        Collections.sort(results);
        assertEquals(Arrays.asList("casa", "gracias", "hola"), results);
    }
}
