// Stand-in for the ad SDK's load error handed to a failed load.
package adload;

public final class AdError {
}
