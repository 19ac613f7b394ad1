// Stand-in for the ad SDK's ad error handed to a failed show.
package adresult;

public final class Outcome {
}
