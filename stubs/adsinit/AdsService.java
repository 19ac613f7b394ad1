// Stand-in for the ad SDK's remote initialization service (init internals; does nothing).
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.xn;

public final class AdsService {

    public void setStatusCallback(StatusCallback callback) throws RemoteException {
    }

    public void setAdapterFactory(xn factory) throws RemoteException {
    }

    public void setRequestSettings(RequestSettingsParcel parcel) throws RemoteException {
    }
}
