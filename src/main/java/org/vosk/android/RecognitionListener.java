package org.vosk.android;

/**
 * Recognition events inside {@link VoskServiceImpl}, each passed on to the client listener by
 * number.
 */
public interface RecognitionListener {

    void onError(Exception exception);

    void onFinalResult(String hypothesis);

    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onTimeout();
}
