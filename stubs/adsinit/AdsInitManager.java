// Stand-in for the ad SDK's initialization manager (init internals; does nothing, throws nothing).
package adsinit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adsconfig.AdRequestSettings;

public final class AdsInitManager {

    private static final AdsInitManager instance = new AdsInitManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final List<Object> listeners = new ArrayList<>();
    public final AdsService service = new AdsService();
    public final AdRequestSettings requestSettings = new AdRequestSettings();
    public boolean initializing;
    public boolean initialized;

    public static AdsInitManager getInstance() {
        return instance;
    }

    public void reportStatus() {
    }

    public void attach(Context context) {
    }

    public void startInitialization(Context context) {
    }
}
