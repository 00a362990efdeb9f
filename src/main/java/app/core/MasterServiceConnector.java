/*
 * Binds MasterService, passes it the start parameters, and turns its callbacks into
 * floating-window updates through MessageRelay and calls on one ServiceEventListener. start stores
 * the parameters and binds; when the connection arrives, the binder gets a MasterCallback and is
 * started with them. A successful start shows the window and sets running. A failed start stops
 * and unbinds, and a service stop releases the window and clears running. attachContext must be
 * called before start or stop, since binding and unbinding use the stored context.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evronia.trans.pages.LangModelEntry;
import com.evronia.trans.services.MasterService;

import app.R;
import logging.Logger;
import service.MasterBinder;
import service.ServiceCallback;

public class MasterServiceConnector {
    private static final String TAG = "MasterServiceConnector";
    private static MasterServiceConnector instance = new MasterServiceConnector();
    private Context context;

    private MasterBinder binder;
    private MasterConnection serviceConnection;
    private ServiceEventListener listener;
    /**
     * Set only by the service callbacks, so it stays false between start and a successful
     * onServiceStarted.
     */
    private boolean running;
    private boolean recording;
    /**
     * These parameters are kept from start until the connection arrives, since binding is
     * asynchronous and onServiceConnected needs them.
     */
    private int resultCode;
    private Intent data;
    private String modelName;
    private String sourceLang; // recognition language and display language
    private String targetLang;

    public interface ServiceEventListener {
        void onReady();
        void onError(String message);
        void onComplete(boolean result, String message);
        void onStopped();
        void onProgressText(String text);
    }

    class MasterConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MasterServiceConnector.this.binder = (MasterBinder) service;
            MasterServiceConnector.this.binder.setCallback(new MasterCallback());
            // The service is started only here, after the bind completes; start itself never talks
            // to the binder.
            MasterServiceConnector.this.binder.start(recording, resultCode, data, modelName, sourceLang, targetLang);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug(TAG, "MasterConnection::onServiceDisconnected:" + name);
        }
    }

    class MasterCallback implements ServiceCallback {
        @Override
        public void onServiceStopped() {
            // service stopped
            MessageRelay.getInstance().release();
            if (listener != null) {
                listener.onStopped();
            }
            running = false;
        }

        @Override
        public void onServiceStarted(boolean result, String message) {
            if (result) {
                //service ready
                MessageRelay.getInstance().start();
                // The title depends on the recording flag given to start. The source language name
                // is posted as a message and the target name as status, each only when
                // findInstalledEntry finds that code with both models installed.
                MessageRelay.getInstance().showTitle(recording ? context.getString(R.string.title_recording) : context.getString(R.string.title_translating));
                LangModelEntry sourceEntry = LanguageModelRepository.getInstance().findInstalledEntry(sourceLang);
                if (sourceEntry != null) {
                    MessageRelay.getInstance().postMessage(sourceEntry.getName());
                }
                LangModelEntry targetEntry = LanguageModelRepository.getInstance().findInstalledEntry(targetLang);
                if (targetEntry != null) {
                    MessageRelay.getInstance().showStatus(targetEntry.getName());
                }
                if (listener != null) {
                    listener.onReady();
                }
                running = true;
            } else {
                // A failed start stops the parts already started and lets the service go.
                unbindMasterService();
                if (listener != null) {
                    listener.onError(message);
                }
                running = false;
            }
        }

        @Override
        public void onSourceText(boolean result, String message) {
            // Posted through MessageRelay's main-looper handler, while the listener is called
            // directly on the callback's thread.
            MessageRelay.getInstance().postMessage(message);
            if (listener != null) {
                listener.onComplete(result, message);
            }
        }


        @Override
        public void onTargetText(String message) {
            //message translated
            MessageRelay.getInstance().showStatus(message);
            if (listener != null) {
                listener.onProgressText(message);
            }
        }
    }


    private MasterServiceConnector() {
    }

    public static MasterServiceConnector getInstance() {
        return instance;
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private void bindMasterService() {
        serviceConnection = new MasterConnection();
        Intent intent = new Intent(context, MasterService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stops the service through the binder if one ever connected, then unbinds; nulling
     * serviceConnection keeps a repeated call from unbinding twice.
     */
    private void unbindMasterService() {
        if (binder != null) {
            binder.stop();
        }
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isRunning() {
        return running;
    }

    public void setListener(ServiceEventListener listener) {
        this.listener = listener;
    }

    public void start(boolean recording,
                      int resultCode,
                      Intent data,
                      String modelName,
                      String sourceLang,
                      String targetLang) {
        this.recording = recording;
        this.resultCode = resultCode;
        this.data = data;
        this.modelName = modelName;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        bindMasterService();
    }

    /**
     * Only unbinds; running is cleared when the service reports onServiceStopped, not here.
     */
    public void stop() {
        unbindMasterService();
    }
}
