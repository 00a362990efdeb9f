package service;

import android.content.Intent;

/**
 * What a bound client may ask of MasterService: where results go, and starting and stopping a
 * session.
 */
public interface MasterBinder {
    void setCallback(ServiceCallback callback);

    /**
     * projectionInput selects other apps' playback (with the screen-capture resultCode and data)
     * instead of the microphone; modelName names the Vosk model folder.
     */
    void start(boolean projectionInput, int resultCode, Intent data,
               String modelName, String srcLang, String destLang);

    void stop();
}
