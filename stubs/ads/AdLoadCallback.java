// Stand-in for the ad SDK's ad request under another name.
package ads;

public final class AdLoadCallback {

    public AdLoadCallback(AdRequestBuilder builder) {
    }
}
