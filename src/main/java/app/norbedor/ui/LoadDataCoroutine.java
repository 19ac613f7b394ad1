/*
 * Runs in one pass as a coroutine body with no suspension points: it joins or starts the shared
 * ads initialization, loads filters, then downloads and parses a JSON app catalog. The network
 * read blocks, so it ties up whichever thread runs the coroutine. The init manager's lock decides
 * whether this run performs setup, and its settings lock guards that setup. The parsed catalog
 * ends up in PhotoEffects.items, the list read by the app-type ItemAdapter, and catalog errors are
 * reported rather than thrown.
 */
package app.norbedor.ui;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.xn;
import com.ixritro.kids.girl.saree.photo.suit.WelcomeActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import adsconfig.AdRequestSettings;
import adsexec.AdExecutors;
import adsinit.AdsInitManager;
import adsinit.AdsRegistry;
import adsinit.InitRunnable;
import adsinit.RequestSettingsParcel;
import adsinit.StatusCallback;
import adslog.AdLog;
import imaging.LibraryCallbacks;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;

/**
 * Starts the ads SDK once, then runs PhotoEffects.loadFilters, then fetches the app catalog into
 * PhotoEffects.items.
 */
public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves as the Context for ads setup, filter loading and error reports; each copy made by
     * create shares it.
     */
    public final WelcomeActivity activity;

    public LoadDataCoroutine(WelcomeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh coroutine on the given continuation and runs its body straight through.
        // The result is always Unit.INSTANCE.
        LoadDataCoroutine coroutine = (LoadDataCoroutine) create(p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call makes a new instance bound to the same activity and the given continuation.
        return new LoadDataCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A new listener is made on each run; it is queued only when initialization is already
        // pending or is started by this run.
        InitListener initListener = new InitListener();
        AdsInitManager initManager = AdsInitManager.getInstance();
        boolean startInit = false;
        // Under the lock only one run can switch initializing to true, so the setup below happens
        // once even when several runs race; later runs either queue their listener or, once
        // initialization is done, only trigger reportStatus.
        synchronized (initManager.lock) {
            if (initManager.initializing) {
                initManager.listeners.add(initListener);
            } else if (!initManager.initialized) {
                initManager.initializing = true;
                initManager.listeners.add(initListener);
                startInit = true;
            } else {
                initManager.reportStatus();
            }
        }
        if (startInit) {
            // This check happens only in the run that starts setup; other runs go on to the
            // catalog load without it.
            if (activity == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (initManager.settingsLock) {
                try {
                    initManager.attach(activity);
                    initManager.service.setStatusCallback(new StatusCallback(initManager));
                    initManager.service.setAdapterFactory(new xn());
                    AdRequestSettings settings = initManager.requestSettings;
                    // Request settings are sent only when at least one tag is not -1; when both
                    // are -1, nothing is sent.
                    if (settings.primaryTag != -1 || settings.secondaryTag != -1) {
                        try {
                            initManager.service.setRequestSettings(new RequestSettingsParcel(settings));
                        } catch (RemoteException exception) {
                            AdLog.warning("Unable to set request configuration parcel.", exception);
                        }
                    }
                } catch (RemoteException exception) {
                    // A remote failure here is only logged, and the steps below still run.
                    AdLog.error("MobileAdsSettingManager initialization failed", exception);
                }

                jh.a(activity);
                // These flag checks, each combined with the same registry flag, pick where
                // initialization runs: on the background executor, on the shared executor, or
                // directly on this thread.
                if ((Boolean) li.a.i() && (Boolean) AdsRegistry.INSTANCE.flags.get(jh.ha)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.backgroundExecutor.execute(new InitRunnable(initManager, activity, 0));
                } else if ((Boolean) li.b.i() && (Boolean) AdsRegistry.INSTANCE.flags.get(jh.ha)) {
                    AdExecutors.sharedExecutor.execute(new InitRunnable(initManager, activity, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    initManager.startInitialization(activity);
                }
            }
        }

        // Filters load once setup has been handed off, whichever thread it went to.
        PhotoEffects.loadFilters(this.activity);
        try {
            // The list is replaced before the fetch, so a failed read leaves it empty and a parse
            // failure midway leaves only the apps read so far.
            PhotoEffects.items = new ArrayList<>();
            // Reads the whole response body into memory in one blocking call.
            byte[] bytes = TextStreamsKt.readBytes(new URL("https://catalog.example/data/apps.json"));
            String json = new String(bytes, StandardCharsets.UTF_8);
            // An empty body skips parsing and leaves the list empty.
            if (!TextUtils.isEmpty(json)) {
                JSONArray apps = new JSONObject(json).getJSONArray("Apps");
                int count = apps.length();
                for (int index = 0; index < count; index++) {
                    JSONObject app = apps.getJSONObject(index);
                    // A missing key throws out of the loop into the catch.
                    String appName = app.getString("AppName");
                    String appUrl = app.getString("AppUrl");
                    String iconUrl = app.getString("IconUrl");
                    PhotoEffects.items.add(new AppInfo(appName, appUrl, iconUrl));
                }
                // Keep the first two apps on top and shuffle the rest
                if (PhotoEffects.items.size() > 3) {
                    AppInfo first = (AppInfo) PhotoEffects.items.get(0);
                    AppInfo second = (AppInfo) PhotoEffects.items.get(1);
                    PhotoEffects.items.remove(0);
                    // The second remove(0) takes the item that was originally at index 1.
                    PhotoEffects.items.remove(0);
                    Collections.shuffle(PhotoEffects.items);
                    PhotoEffects.items.add(0, first);
                    PhotoEffects.items.add(1, second);
                }
            }
        } catch (Exception exception) {
            // The stack trace goes to the background reporter under this tag, and the coroutine
            // still returns normally.
            LibraryCallbacks.launchInBackground(activity, "LoadData-load()", ExceptionsKt.stackTraceToString(exception));
        }

        return Unit.INSTANCE;
    }
}
