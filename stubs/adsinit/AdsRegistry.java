// Stand-in for the ad SDK's flag values (init internals; none set).
package adsinit;

import java.util.HashMap;
import java.util.Map;

public final class AdsRegistry {

    public static final AdsRegistry INSTANCE = new AdsRegistry();

    public final Map<Object, Object> flags = new HashMap<>();
}
