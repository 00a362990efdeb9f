/*
 * Runs offline speech recognition with a Vosk model on a worker thread. feedAudio queues PCM
 * chunks, and RecognizerThread takes them one at a time, feeds them to the recognizer and parses
 * the JSON it returns. It reports a final text when an utterance ends, and otherwise reports a
 * partial text only when it differs from the previous one. start must run before feedAudio because
 * it creates the queue, model and thread. stop sets the flag, interrupts and joins the worker, and
 * closes the recognizer and model.
 */
package com.evronia.trans.services;

import android.content.Context;
import android.text.TextUtils;

import org.vosk.LibVosk;
import org.vosk.LogLevel;
import org.vosk.Model;
import org.vosk.Recognizer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    public interface RecognitionListener {
        void onRecognized(boolean partial, String text);
    }

    /**
     * Called on the worker thread, not on the thread that feeds audio.
     */
    private RecognitionListener listener = null;

    private Model model;
    private Recognizer recognizer;
    private Context context;

    private Thread worker;

    /**
     * Unbounded, so put never waits for space, and chunks pile up whenever recognition runs slower
     * than capture.
     */
    private LinkedBlockingQueue audioQueue;

    private boolean stopped;

    /**
     * The last partial text reported; parsePartial compares against it to drop repeats.
     */
    private String lastPartial = null;

    public SpeechRecognizer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the "partial" field only when it has changed; for example "hel", "hel", "hello"
     * yields "hel", null, "hello". Also returns null when the field is missing.
     */
    private String parsePartial(String partialResult) throws JSONException {
        JSONObject object = new JSONObject(partialResult);
        String partial = null;
        if (object.has("partial")) {
            partial = object.getString("partial");
            if (!partial.equals(lastPartial)) {
                lastPartial = partial;
                return partial;
            }
        }

        return null;
    }

    /**
     * Returns the "text" field of a final result, or null when it is missing; the caller skips
     * empty text.
     */
    private String parseFinal(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        if (object.has("text")) {
            return object.getString("text");
        }

        return null;
    }

    /**
     * len is ignored and the whole array is queued, so the caller must not reuse the array.
     * audioQueue exists only after start.
     */
    public void feedAudio(byte[] data, int len) {
        try {
            audioQueue.put(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void start(String modelName, float sampleRate, RecognitionListener listener) throws IOException {
        this.listener = listener;
        // The model is the directory modelName under the app's external "vosk" files dir; if
        // loading it throws, start ends before the queue and worker exist.
        String modelPath = new File(context.getExternalFilesDir("vosk"), modelName).getAbsolutePath();
        // The log level applies to the whole library in the process, not just this instance.
        LibVosk.setLogLevel(LogLevel.DEBUG);
        model = new Model(modelPath);
        recognizer = new Recognizer(model, sampleRate);
        // A fresh queue on each start, so chunks from an earlier session are not carried over.
        audioQueue = new LinkedBlockingQueue();
        stopped = false;
        worker = new RecognizerThread();
        worker.start();
    }

    /**
     * Interrupting wakes the worker from take. The join waits at most 2 s, and the recognizer and
     * its model are closed whether or not the worker has ended.
     */
    public void stop() {
        stopped = true;
        if (worker != null) {
            worker.interrupt();
            try {
                worker.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            worker = null;
        }
        // None when start failed to load the model; the failed start still stops this part.
        if (recognizer != null) {
            recognizer.close();
        }
        // The model goes after the recognizer built on it.
        if (model != null) {
            model.close();
        }
    }

    class RecognizerThread extends Thread {
        @Override
        public void run() {
            byte[] data = null;
            String result = null;
            String output = null;
            boolean partial = false;
            do {
                try {
                    data = (byte[]) audioQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    if (stopped)
                        break;
                }

                // acceptWaveForm returns true when the chunk ends an utterance, and then getResult
                // gives the final text; otherwise the partial hypothesis so far is read.
                if (recognizer.acceptWaveForm(data, data.length)) {
                    output = recognizer.getResult();
                    partial = false;
                } else {
                    output = recognizer.getPartialResult();
                    partial = true;
                }

                try {
                    /*
                    {
                        "text" : "what zero zero zero one"
                    }
                     */
                    if (partial) {
                        // An unchanged or missing partial comes back null and is skipped; the
                        // continue still checks the loop condition.
                        result = parsePartial(output);
                        if (TextUtils.isEmpty(result))
                            continue;

                        listener.onRecognized(true, result);
                    } else {
                        result = parseFinal(output);
                        if (TextUtils.isEmpty(result))
                            continue;

                        listener.onRecognized(false, result);
                    }
                } catch (Exception e) {

                }
            } while (!stopped);
        }
    }
}
