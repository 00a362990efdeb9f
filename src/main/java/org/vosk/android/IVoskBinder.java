package org.vosk.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of {@link VoskServiceImpl}: loads a model, takes a listener and recognises
 * audio buffers. Plain Java of what the AIDL tool gives, for local (same process) binding only.
 */
public interface IVoskBinder extends IInterface {

    void init(String modelPath) throws RemoteException;

    void addListener(IVoskListener listener) throws RemoteException;

    void removeListener(IVoskListener listener) throws RemoteException;

    void recognizeBuffer(byte[] buffer, int bufferSize) throws RemoteException;

    abstract class Stub extends Binder implements IVoskBinder {

        private static final String DESCRIPTOR = "org.vosk.android.IVoskBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local binder object, or null when the binder is not a local IVoskBinder.
         */
        public static IVoskBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return (local instanceof IVoskBinder) ? (IVoskBinder) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
