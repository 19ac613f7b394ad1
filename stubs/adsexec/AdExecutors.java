// Stand-in for the ad SDK's executors (init internals).
package adsexec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {

    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor sharedExecutor = backgroundExecutor;
}
