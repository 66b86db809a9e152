/*
 * Binder IPC glue for a two-method callback interface identified by a descriptor string.
 * asInterface turns an IBinder into a CustomTabsCallback: it returns the local object when the
 * binder is in the same process and already implements the interface, and otherwise wraps it in a
 * Proxy. The Proxy marshals each call into a Parcel and sends it with a fixed transaction code. It
 * then reads any remote exception from the reply. If the transaction reports it was not handled
 * and a default implementation is set, the call goes to that implementation instead.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {

    public abstract class Stub extends Binder implements CustomTabsCallback {

        public static class Proxy implements CustomTabsCallback {

            public IBinder remote;

            /**
             * Static, so one default implementation is shared by every proxy; Stub.getDefaultImpl
             * reads it.
             */
            public static CustomTabsCallback defaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onExtraCallback(String callbackName, Bundle args) throws RemoteException {
                Parcel obtain  = Parcel.obtain();
                Parcel _result = Parcel.obtain();
                try {
                    // The interface token lets the receiving stub check the descriptor. A Bundle
                    // is preceded by an int flag, 1 when present and 0 for null, so the reader
                    // knows whether to unparcel one.
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    obtain.writeString(callbackName);
                    if (args != null) {
                        obtain.writeInt(1);
                        args.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 5 selects this method on the remote side. A false return with a default
                    // implementation set reroutes the call locally; otherwise readException
                    // rethrows anything the remote side wrote into the reply.
                    boolean _status  = remote.transact(5, obtain, _result, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _result.readException();
                    } else {
                        Stub.getDefaultImpl().onExtraCallback(callbackName, args);
                    }
                } finally {
                    // Both parcels came from the pool through obtain and are recycled here even
                    // when transact or the default implementation throws.
                    _result.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onMessageChannelReady(Bundle extras) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel _result = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    if (extras != null) {
                        obtain.writeInt(1);
                        extras.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Same dispatch rule as onExtraCallback, using code 4 and an early return
                    // instead of an if/else.
                    if (!remote.transact(4, obtain, _result, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onMessageChannelReady(extras);
                        return;
                    }
                    _result.readException();
                } finally {
                    _result.recycle();
                    obtain.recycle();
                }
            }
        }

        public static CustomTabsCallback asInterface(IBinder it) {
            if (it == null) {
                return null;
            }
            IInterface queryLocalInterface = it.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof CustomTabsCallback)) {
                return (CustomTabsCallback) queryLocalInterface;
            }
            return new Proxy(it);
        }
        public static CustomTabsCallback getDefaultImpl(){
            return Proxy.defaultImpl;
        }
    }

    void onExtraCallback(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;
}
