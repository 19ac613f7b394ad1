// Stand-in for the ad SDK's request configuration (init internals; no tags set).
package adsconfig;

public final class AdRequestSettings {

    public int primaryTag = -1;
    public int secondaryTag = -1;
}
