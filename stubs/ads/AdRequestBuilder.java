// Stand-in for the ad SDK's ad request builder under another name.
package ads;

public final class AdRequestBuilder {
}
