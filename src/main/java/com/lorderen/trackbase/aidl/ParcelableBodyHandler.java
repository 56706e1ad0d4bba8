/*
 * Defines a Binder interface for reading a byte body across processes, where the caller asks
 * whether data is available and then reads into a byte array. Stub is the receiving side: it
 * unpacks each transaction code and calls the real implementation. Proxy is the sending side: it
 * packs the same calls into Parcels and sends them through the remote IBinder. Both sides must use
 * the same descriptor string, the same codes (1 for read, 2 for isAvailable) and the same write
 * order, or each side reads the wrong values.
 */
package com.lorderen.trackbase.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableBodyHandler extends IInterface {
    boolean isAvailable() throws RemoteException;

    int read(byte[] buffer) throws RemoteException;

    abstract class Stub extends Binder implements ParcelableBodyHandler {
        /**
         * Proxy writes this token and Stub checks it, and asInterface also uses it as the key to
         * find a local implementation.
         */
        public static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";
        public static final int TRANSACTION_isAvailable = 2;
        public static final int TRANSACTION_read = 1;

        public Stub() {
            this.attachInterface(this, "anetwork.channel.aidl.ParcelableBodyHandler");
        }

        public static ParcelableBodyHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
                // An implementation in the same process is returned directly, so calls skip Parcel
                // marshalling; otherwise a Proxy wraps the binder.
                return (ParcelableBodyHandler) (iInterface != null && iInterface instanceof ParcelableBodyHandler ? (ParcelableBodyHandler) iInterface : new ParcelableBodyHandler.Stub.Proxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case TRANSACTION_isAvailable:
                    parcel.enforceInterface("anetwork.channel.aidl.ParcelableBodyHandler");
                    boolean bool = this.isAvailable();
                    parcel2.writeNoException();
                    parcel2.writeInt(bool ? 1 : 0);
                    return true;
                case TRANSACTION_read:
                    parcel.enforceInterface("anetwork.channel.aidl.ParcelableBodyHandler");
                    // The array is created from the Parcel, and read fills it. It is written back
                    // after the count so that the caller can copy the bytes into its own buffer.
                    byte[] buffer = parcel.createByteArray();
                    i = this.read(buffer);
                    parcel2.writeNoException();
                    parcel2.writeInt(i);
                    parcel2.writeByteArray(buffer);
                    return true;
                // Answers with the descriptor string without checking an interface token.
                case 1598968902:
                    parcel2.writeString("anetwork.channel.aidl.ParcelableBodyHandler");
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static class Proxy implements ParcelableBodyHandler {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean isAvailable() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                boolean result;
                try {
                    parcel.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");
                    this.remote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                    result = parcel2.readInt() != 0;
                } finally {
                    // The Parcels go back to the pool even when transact or readException throws.
                    parcel2.recycle();
                    parcel.recycle();
                }

                return result;
            }

            public int read(byte[] buffer) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();

                int i;
                try {
                    parcel.writeInterfaceToken("anetwork.channel.aidl.ParcelableBodyHandler");
                    parcel.writeByteArray(buffer);
                    // Flag 0 makes this a blocking call that waits for the reply.
                    this.remote.transact(1, parcel, parcel2, 0);
                    parcel2.readException();
                    i = parcel2.readInt();
                    // Copies the returned bytes into the caller's array in place, so the reply
                    // must follow Stub's order: exception, then count, then array.
                    parcel2.readByteArray(buffer);
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }

                return i;
            }
        }
    }
}
