/*
 * Server side of a binder interface: the constructor registers this object under a descriptor, and
 * onTransact checks each incoming call before handing it to onRemoteTransact, which subclasses
 * override to handle their codes.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are system transactions handled by Binder.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            // Throws SecurityException when the request's interface token does not match this
            // stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onRemoteTransact(code, data, reply, flags);
    }

    /**
     * The default handles no code, and false tells Binder the call was not understood.
     */
    public boolean onRemoteTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
