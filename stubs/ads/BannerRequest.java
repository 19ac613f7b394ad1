// Stand-in for the ad SDK's ad request under another name.
package ads;

public final class BannerRequest {

    public BannerRequest(AdRequestBuilder builder) {
    }
}
