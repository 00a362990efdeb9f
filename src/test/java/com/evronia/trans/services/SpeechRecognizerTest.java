/*
 * Checks SpeechRecognizer's JSON parsing and its failure path without any audio. The private
 * parsePartial and parseFinal methods are called by reflection on one recognizer, so each partial
 * check sees the text reported before it: the same partial twice yields null the second time. A
 * start whose model cannot be loaded must throw IOException, and stop must still be callable
 * afterwards.
 */
package com.evronia.trans.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recognition rules: SpeechRecognizer's partial and final parsing, repeat suppression, a failed model. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {

    /**
     * Looks up a private method taking one String by name and invokes it on the given recognizer,
     * returning whatever it returns, null included.
     */
    private static Object parse(SpeechRecognizer recognizer, String method, String json) throws Exception {
        Method parse = SpeechRecognizer.class.getDeclaredMethod(method, String.class);
        parse.setAccessible(true);
        return parse.invoke(recognizer, json);
    }

    @Test
    public void partialTextIsReportedOnlyWhenItChangesAndFinalTextIsTheTextField() throws Exception {
        SpeechRecognizer recognizer = new SpeechRecognizer(RuntimeEnvironment.getApplication());
        assertEquals("hel", parse(recognizer, "parsePartial", "{\"partial\" : \"hel\"}"));
        // Same partial as the call before, so nothing new is reported.
        assertNull(parse(recognizer, "parsePartial", "{\"partial\" : \"hel\"}"));
        assertEquals("hello", parse(recognizer, "parsePartial", "{\"partial\" : \"hello\"}"));
        // parsePartial reads only the "partial" field, so a final-result JSON gives null, just as
        // parseFinal gives null below for JSON without "text".
        assertNull(parse(recognizer, "parsePartial", "{\"text\" : \"hello\"}"));
        assertEquals("hello world", parse(recognizer, "parseFinal", "{\"text\" : \"hello world\"}"));
        assertNull(parse(recognizer, "parseFinal", "{\"partial\" : \"hello\"}"));
    }

    @Test
    public void aModelThatFailsToLoadIsAnIOExceptionAfterWhichTheRecognizerStillStops() {
        SpeechRecognizer recognizer = new SpeechRecognizer(RuntimeEnvironment.getApplication());
        // The model cannot be loaded here, so start throws IOException and the no-op listener
        // receives nothing.
        assertThrows(IOException.class, () -> recognizer.start("vosk-model-small-en-us-0.15", 16000, (p, t) -> { }));
        // MasterService's failed start stops the parts it started, this recognizer among them.
        recognizer.stop();
    }
}
