/*
 * Runs speech recognition in an Android bound service: a client binds, registers an IVoskListener,
 * calls init with a model path, then streams audio through recognizeBuffer. Each buffer goes to a
 * Recognizer, and its partial or full hypothesis returns to the client listener as an integer code
 * with text. The binder owns the model and recognizer, while the listener field sits on the
 * service.
 */
package org.vosk.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.vosk.LibVosk;
import org.vosk.LogLevel;
import org.vosk.Model;
import org.vosk.Recognizer;

import java.io.IOException;

public class VoskServiceImpl extends Service {


    private static final String TAG = "VoskServiceImpl";

    /**
     * addListener overwrites this single listener and removeListener clears it, whatever argument
     * it gets.
     */
    private IVoskListener mListener;

    /**
     * Built on first bind and reused, so all bindings share one model, recognizer and listener.
     */
    private IBinder mBinder;

    private final class VoskBinder extends IVoskBinder.Stub {

        private Recognizer mRecognizer;

        private Model model;

        /**
         * Codes sent to the client: 1 partial, 2 result, 3 final result, 4 error message, 5
         * timeout. A RemoteException from the client is printed and swallowed, so recognition goes
         * on.
         */
        private RecognitionListener mRecognitionListener = new RecognitionListener() {

            @Override
            public void onError(Exception exception) {
                try {
                    mListener.onResult(4,exception.getLocalizedMessage());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinalResult(String hypothesis) {
                try {
                    mListener.onResult(3,hypothesis);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPartialResult(String hypothesis) {
                try {
                    if (mListener != null)
                        mListener.onResult(1,hypothesis);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(String hypothesis) {
                try {
                    if (mListener != null)
                        mListener.onResult(2,hypothesis);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTimeout() {
                try {
                    mListener.onResult(5,"timeout");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };


        @Override
        public void addListener(IVoskListener listener) {
            mListener = listener;
        }

        @Override
        public synchronized void init(String modelPath) {
            LibVosk.setLogLevel(LogLevel.DEBUG);
            boolean initOk = false;
            // A model loaded before is closed with the recognizer built on it.
            if (mRecognizer != null) {
                mRecognizer.close();
                // Clearing it makes the next recognizeBuffer build a recognizer on the new model,
                // not reuse the closed one.
                mRecognizer = null;
            }
            if (this.model != null) {
                this.model.close();
                this.model = null;
            }
            try {
                this.model = new Model(modelPath);
                initOk = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Status 1 means the model loaded, -1 that its constructor threw; a listener added
            // after init never learns it.
            if(mListener != null)
                try {
                    mListener.onInitStatus(initOk ? 1 : -1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
        }


        /**
         * Synchronized like init, so no buffer is fed while init swaps the model.
         */
        @Override
        public synchronized void recognizeBuffer(byte[] buffer, int bufferSize) throws RemoteException {
            // The recognizer is built on the first buffer after init, from the model init loaded.
            // Later buffers reuse it, so init must come first.
            if(mRecognizer == null)
                try {
                    // The sample rate is fixed at 44100 Hz for every buffer; an IOException comes
                    // back to the caller as a RemoteException with its message.
                    mRecognizer = new Recognizer(model,44100.0f);
                } catch (IOException e) {
                    throw new RemoteException(e.getLocalizedMessage());
                }
            // True at the end of an utterance: the full result goes out with code 2, otherwise the
            // partial so far with code 1.
            if (mRecognizer.acceptWaveForm(buffer, bufferSize)) {
                mRecognitionListener.onResult(mRecognizer.getResult());
            } else {
                mRecognitionListener.onPartialResult(mRecognizer.getPartialResult());
            }
        }


        @Override
        public void removeListener(IVoskListener listener) {
            mListener = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if(mBinder == null){
            mBinder = new VoskBinder();
        }
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The recognizer first, then the model it was built on.
        VoskBinder binder = (VoskBinder) mBinder;
        // The null checks cover destroy before any bind and a binder whose model or recognizer was
        // never made.
        if (binder != null && binder.mRecognizer != null) binder.mRecognizer.close();
        if (binder != null && binder.model != null) binder.model.close();
        super.onDestroy();
    }
}
