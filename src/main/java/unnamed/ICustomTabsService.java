/*
 * Defines the Binder IPC contract for a custom tabs service. A service implementation subclasses
 * Stub, whose onTransact reads each incoming Parcel by transaction code, calls the matching
 * abstract method and writes a no-exception marker plus the result into the reply. Clients pass a
 * binder to Stub.asInterface, which returns the local object when it lives in the same process and
 * otherwise a Proxy that writes the interface token and arguments into a Parcel and calls
 * transact. Both sides must agree on the descriptor string, the code for each method and the order
 * of arguments, because Parcels are read back strictly in the order they were written.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

public abstract interface ICustomTabsService
        extends IInterface
{
    /**
     * The returned Bundle may be null; the stub then sends a 0 presence flag instead of the
     * bundle.
     */
    public abstract Bundle extraCommand(String command, Bundle extras)
            throws RemoteException;

    /**
     * uri and extras arrive as null when the caller wrote a 0 presence flag for them, so
     * implementations must accept null here.
     */
    public abstract boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras, List<Bundle> bundles)
            throws RemoteException;

    public abstract boolean newSession(ICustomTabsCallback callback)
            throws RemoteException;

    /**
     * Returns an int that the stub passes back unchanged, unlike the boolean methods, whose
     * results are sent as 1 or 0.
     */
    public abstract int postMessage(ICustomTabsCallback callback, String message, Bundle extras)
            throws RemoteException;

    public abstract boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri uri)
            throws RemoteException;

    public abstract boolean updateVisuals(ICustomTabsCallback callback, Bundle extras)
            throws RemoteException;

    public abstract boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri uri, Bundle extras)
            throws RemoteException;

    public abstract boolean warmup(long flags)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements ICustomTabsService
    {
        /**
         * Registering this object under the descriptor lets queryLocalInterface find it in the
         * same process, so asInterface can hand it back without a Parcel round trip.
         */
        public Stub()
        {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        /**
         * A null binder gives null, and a local object of the right type is returned as it is. Any
         * other binder, such as one from another process, is wrapped in a new Proxy on each call.
         */
        public static ICustomTabsService asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // The instanceof check keeps an object registered under the same descriptor but of
            // another type from being cast.
            if ((localInterface != null) && ((localInterface instanceof ICustomTabsService))) {
                return (ICustomTabsService)localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // Both start as null so that a case which reads a 0 presence flag passes null to the
            // method.
            Uri uri = null;
            Bundle bundle = null;
            boolean result;
            switch (code)
            {
                default:
                    // Codes this interface does not define go to Binder, which handles the system
                    // codes itself.
                    return super.onTransact(code, data, reply, flags);
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers with the descriptor so a caller can check which interface this
                    // binder carries.
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                case 2:
                    // The interface token comes first in the data Parcel, so it must be checked
                    // before any argument is read; a mismatch throws instead of reading the wrong
                    // fields.
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    result = warmup(data.readLong());
                    // The marker is written before the result so that Proxy's readException
                    // consumes it first and the readInt that follows gets the result.
                    reply.writeNoException();
                    // The boolean travels as an int, true as 1 and false as 0; the Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    result = newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 4:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // Each nullable Parcelable is preceded by an int flag: nonzero means the
                    // object follows and 0 means null. For example, flags 1 then 0 give a Uri and
                    // a null extras Bundle.
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The typed list is read after both optional objects, so the sender must write
                    // it last.
                    result = mayLaunchUrl(callback, uri, bundle, data.createTypedArrayList(Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 5:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    String command = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    Bundle resultBundle = extraCommand(command, bundle);
                    reply.writeNoException();
                    // The reply uses the same flag convention: 1 followed by the bundle, or 0
                    // alone for null.
                    if (resultBundle != null)
                    {
                        reply.writeInt(1);
                        // The flag marks this write as a return value of the call.
                        resultBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
                case 6:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    result = updateVisuals(callback, bundle);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 7:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    result = requestPostMessageChannel(callback, uri);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 8:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    int messageResult = postMessage(callback, message, bundle);
                    reply.writeNoException();
                    reply.writeInt(messageResult);
                    return true;
                }
                case 9:
                {
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // relation is read before the uri flag; this order is part of the contract
                    // with the sender.
                    int relation = data.readInt();
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    result = validateRelationship(callback, relation, uri, bundle);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
        }

        public static class Proxy
                implements ICustomTabsService
        {
            /**
             * The binder every forwarded call transacts on, and the one asBinder returns.
             */
            public IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            // Only newSession and warmup are forwarded to the remote service.
            @Override
            public Bundle extraCommand(String command, Bundle extras)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras, List<Bundle> bundles)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback)
                    throws RemoteException
            {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder, which the stub reads back as a
                    // null callback.
                    dataParcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 3 matches the newSession case in onTransact; flags 0 makes this a
                    // blocking call that waits for the reply.
                    this.remote.transact(3, dataParcel, replyParcel, 0);
                    // Rethrows an exception the remote side wrote into the reply; otherwise it
                    // consumes the no-exception marker so readInt gets the result.
                    replyParcel.readException();
                    return replyParcel.readInt() != 0;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            @Override
            public int postMessage(ICustomTabsCallback callback, String message, Bundle extras)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri uri)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean updateVisuals(ICustomTabsCallback callback, Bundle extras)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri uri, Bundle extras)
                    throws RemoteException
            {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean warmup(long flags)
                    throws RemoteException
            {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try
                {
                    dataParcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    dataParcel.writeLong(flags);
                    // Code 2 matches the warmup case in onTransact, which reads the flags back
                    // with readLong.
                    this.remote.transact(2, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return replyParcel.readInt() != 0;
                }
                finally
                {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }
}
