package com.evronia.trans.services;

import android.text.TextUtils;

import tasks.FailureListener;
import tasks.SuccessListener;

import translate.TextTranslator;
import translate.TranslateOptions;
import translate.TranslatorProvider;

/**
 * Wraps a TextTranslator. Non-empty results arrive asynchronously through the ResultListener;
 * failures are silently ignored.
 */
public class TranslationClient {
    private TextTranslator client = null;
    private long lastSendTime = 0;
    private SuccessListener callback;
    private FailureListener errorCallback;

    public interface ResultListener {
        void onResult(String result);
    }

    /**
     * The success and failure listeners are built once per connect and shared by every request.
     */
    public void connect(String srcLang, String destLang, ResultListener listener) {
        client = TranslatorProvider.getClient(new TranslateOptions.Builder()
                .setSourceLanguage(srcLang)
                .setTargetLanguage(destLang)
                .build());

        callback = new SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                deliver((String) result);
            }

            void deliver(String result) {
                if (!TextUtils.isEmpty(result))
                    listener.onResult(result);
            }
        };
        errorCallback = new FailureListener() {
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
     * Does nothing before connect or after disconnect.
     */
    public void send(boolean partial, String text) {
        if (client == null)
            return;

        // Throttle partial requests to one per 500 ms; final requests are always sent.
        if ((System.currentTimeMillis() - lastSendTime) > 500 || !partial) {
            client.translate(text)
                    .addSuccessListener(callback)
                    .addFailureListener(errorCallback);
            // This is also updated after final sends, so a partial that arrives within 500 ms of a
            // final is dropped.
            lastSendTime = System.currentTimeMillis();
        }
    }
}
