// Stand-in for the ad SDK's background initialization task (init internals).
package adsinit;

import android.content.Context;

public final class InitRunnable implements Runnable {

    private final AdsInitManager manager;
    private final Context context;

    public InitRunnable(AdsInitManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
