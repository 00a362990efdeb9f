package service;

/**
 * What MasterService reports back to the client that set it through MasterBinder.setCallback.
 */
public interface ServiceCallback {
    /**
     * The outcome of a start: true with "success", or false with the exception message.
     */
    void onServiceStarted(boolean result, String message);

    /**
     * Recognised text, partial or final; called on the recognizer's worker thread.
     */
    void onSourceText(boolean partial, String text);

    /**
     * A translation of recognised text.
     */
    void onTargetText(String text);

    /**
     * The session has stopped.
     */
    void onServiceStopped();
}
