package core;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;

import logging.Logger;

/**
 * The app's translator for one language pair, over an ML Kit translation client. Results come back
 * on the main thread; those arriving after stop or release are dropped, failures are only logged.
 */
public class Translator {

    private static final String TAG = "Translator";

    /**
     * Gets each sent text together with its translation.
     */
    public interface TranslationListener {
        void onTranslated(String sourceText, String targetText);
    }

    /**
     * Gets the translation of a text passed to translate.
     */
    public interface TranslateCallback {
        void onTranslated(String result);
    }

    private com.google.mlkit.nl.translate.Translator client;
    private TranslationListener listener;
    private TranslateCallback callback;

    private final OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            Logger.d(TAG, "translation failed: " + e.getLocalizedMessage());
        }
    };

    public void start(String from, String to, TranslationListener listener) {
        this.listener = listener;
        open(from, to);
    }

    public void start(String from, String to, TranslateCallback callback) {
        this.callback = callback;
        open(from, to);
    }

    private void open(String from, String to) {
        client = Translation.getClient(new TranslatorOptions.Builder()
                .setSourceLanguage(from)
                .setTargetLanguage(to)
                .build());
    }

    /**
     * Translates one recognised text; the listener gets it with its translation. Empty text and
     * text sent before start are ignored.
     */
    public void send(final String text) {
        if (client == null || TextUtils.isEmpty(text)) {
            return;
        }
        client.translate(text)
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (listener != null) {
                            listener.onTranslated(text, result);
                        }
                    }
                })
                .addOnFailureListener(failureListener);
    }

    /**
     * Translates text for the callback given to start.
     */
    public void translate(String text) {
        if (client == null) {
            return;
        }
        client.translate(text)
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onTranslated(result);
                        }
                    }
                })
                .addOnFailureListener(failureListener);
    }

    public void stop() {
        listener = null;
        close();
    }

    public void release() {
        callback = null;
        close();
    }

    private void close() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
