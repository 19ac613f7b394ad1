// Stand-in for the ad SDK's request configuration parcel (init internals).
package adsinit;

import adsconfig.AdRequestSettings;

public final class RequestSettingsParcel {

    public RequestSettingsParcel(AdRequestSettings settings) {
    }
}
