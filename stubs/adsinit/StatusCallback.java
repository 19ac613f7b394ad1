// Stand-in for the ad SDK's initialization status callback (init internals).
package adsinit;

public final class StatusCallback {

    public StatusCallback(AdsInitManager manager) {
    }
}
