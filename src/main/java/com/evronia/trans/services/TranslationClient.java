/*
 * connect builds a translator for one language pair and prepares shared success and failure
 * listeners. send starts a translation that reports through those listeners. disconnect closes the
 * translator, after which send does nothing.
 */
package com.evronia.trans.services;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

/**
 * Wraps an ML Kit Translator. Non-empty results arrive asynchronously through the ResultListener;
 * failures are silently ignored.
 */
public class TranslationClient {
    private Translator client = null;
    /**
     * Time of the last request in milliseconds; it starts at 0, so the first partial always passes
     * the throttle.
     */
    private long lastSendTime = 0;
    private OnSuccessListener callback;
    private OnFailureListener errorCallback;

    public interface ResultListener {
        void onResult(String result);
    }

    public void connect(String srcLang, String destLang, ResultListener listener) {
        client = Translation.getClient(new TranslatorOptions.Builder()
                .setSourceLanguage(srcLang)
                .setTargetLanguage(destLang)
                .build());

        // Both listeners are created once per connect and reused for every request.
        callback = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                deliver((String) result);
            }

            void deliver(String result) {
                if (!TextUtils.isEmpty(result))
                    listener.onResult(result);
            }
        };
        errorCallback = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        };
    }

    public void disconnect() {
        if (client != null) {
            client.close();
            client = null;
        }
    }

    /**
     * For example, a partial at t=1000 is sent, a partial at t=1300 is dropped (300 ≤ 500), and
     * one at t=1600 is sent; a final is sent at any time.
     */
    public void send(boolean partial, String text) {
        if (client == null)
            return;

        // Throttle partial requests to one per 500 ms; final requests are always sent.
        if ((System.currentTimeMillis() - lastSendTime) > 500 || !partial) {
            client.translate(text)
                    .addOnSuccessListener(callback)
                    .addOnFailureListener(errorCallback);
            // Updated after every request, finals included, so the next 500 ms window starts from
            // this send.
            lastSendTime = System.currentTimeMillis();
        }
    }
}
