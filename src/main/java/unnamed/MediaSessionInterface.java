/*
 * Binder interface for a media session. Stub.asInterface hands back a same-process implementation
 * directly and wraps any other binder in a Proxy, whose registerCallback marshals the callback's
 * binder into a Parcel and sends it as transaction 3, waiting for the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaControllerCallback;

public interface MediaSessionInterface extends IInterface {

    abstract class Stub extends Binder implements MediaSessionInterface {
        public static MediaSessionInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface finds an object only when the binder lives in this process.
                IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                return iin != null && iin instanceof MediaSessionInterface ? (MediaSessionInterface) iin : new Proxy(obj);
            }
        }

        public static class Proxy implements MediaSessionInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public void registerCallback(IMediaControllerCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    this.remote.transact(3, _data, _reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
