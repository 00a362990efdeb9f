package org.vosk.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of {@link VoskServiceImpl}: the init status (1 ok, -1 failed) and results by number
 * (1 partial, 2 result, 3 final, 4 error, 5 timeout). Plain Java of what the AIDL tool gives, for
 * local (same process) binding only.
 */
public interface IVoskListener extends IInterface {

    void onInitStatus(int status) throws RemoteException;

    void onResult(int type, String result) throws RemoteException;

    abstract class Stub extends Binder implements IVoskListener {

        private static final String DESCRIPTOR = "org.vosk.android.IVoskListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local listener object, or null when the binder is not a local IVoskListener.
         */
        public static IVoskListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return (local instanceof IVoskListener) ? (IVoskListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
