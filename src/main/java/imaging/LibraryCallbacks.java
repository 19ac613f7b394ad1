/*
 * One class implements many library callback interfaces, so a single instance can be passed as
 * whichever callback is needed. Most methods return a fixed value, pass their argument through or
 * do nothing. Only getFlagValue, create(Class) and build read mode, which is fixed when the object
 * is made. The Glide-facing methods open files as read-only ParcelFileDescriptors, close them,
 * write ByteBuffers to files and log uncaught throwables; the SQLite, registrar and view-model
 * factories build new objects on every call. launchInBackground is a separate static entry that
 * starts an error report in the background and awaits it on the main thread.
 */
package imaging;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManagerImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.LockedResource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.internal.measurement.a9;
import com.google.android.gms.internal.measurement.ab;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b9;
import com.google.android.gms.internal.measurement.bb;
import com.google.android.gms.internal.measurement.cb;
import com.google.android.gms.internal.measurement.db;
import com.google.android.gms.internal.measurement.e9;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.g9;
import com.google.android.gms.internal.measurement.h9;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k9;
import com.google.android.gms.internal.measurement.m9;
import com.google.android.gms.internal.measurement.n9;
import com.google.android.gms.internal.measurement.oa;
import com.google.android.gms.internal.measurement.qa;
import com.google.android.gms.internal.measurement.ra;
import com.google.android.gms.internal.measurement.u9;
import com.google.android.gms.internal.measurement.v9;
import com.google.android.gms.internal.measurement.x9;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.y8;
import com.google.android.gms.internal.measurement.ya;
import com.google.android.gms.internal.measurement.z7_2;
import com.google.android.gms.internal.measurement.za;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.ixritro.kids.girl.saree.photo.suit.WelcomeActivity;

import host.Host;
import host.HostCallback;

import supply.ValueSupplier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.norbedor.ui.ErrorReportTask;
import app.norbedor.ui.ReportAwaiter;

import loading.UriLoaderAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Callbacks handed to the libraries (image loading, SQLite helper, view models, component
 * registrar, measurement flags), and the background error report. The mode field picks the
 * behaviour only in methods that switch on it; the other callbacks ignore it.
 */
public class LibraryCallbacks implements HostCallback, listeners.ItemListener, SupportSQLiteOpenHelper.Factory, FactoryPools.Factory, GlideExecutor.UncaughtThrowableStrategy, DiskCache, ModelLoaderFactory, Encoder, FileLoader.FileOpener, ViewModelProvider.Factory, ValueSupplier, ComponentRegistrarProcessor
{
    public static LibraryCallbacks instance;
    /**
     * Fixed for the object's life, so one instance always takes the same branch in each method
     * that switches on it.
     */
    public final int mode;

    /**
     * With no argument, mode 19 is used, so getFlagValue returns the String from the case 19
     * branch.
     */
    public LibraryCallbacks() {
        mode = 19;
    }

    // Each mode reads a different measurement flag.
    @Override
    public Object getFlagValue() {
        // The boxed return type depends on the mode (Integer, Long, Boolean or String), so callers
        // must cast to match. Any mode without a case, including negative ones, reads the default
        // branch.
        switch(mode){
            // Each branch first fetches a value with get(), casts it twice and calls getClass on
            // it before reading the flag. getClass throws NullPointerException on null, and a type
            // mismatch throws ClassCastException.
            case 0:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                // The Long is narrowed to int, so values outside the int range wrap, e.g.
                // 4294967297L becomes 1.
                return (int) ((Long) b8_2.q.a()).longValue();
            case 1:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (int) ((Long) b8_2.o.a()).longValue();
            case 2:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                // Modes 2 and 9 keep the full long, so the result is a Long, while the int-cast
                // modes box to Integer.
                return ((Long) b8_2.J.a()).longValue();
            case 3:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (int) ((Long) b8_2.t.a()).longValue();
            case 4:
                ((i8_2)((j8_2) g8_2.z.get())).getClass();
                // Boolean flags are unboxed and boxed again, so a null flag value throws
                // NullPointerException here rather than returning null; the Long cases unbox the
                // same way.
                return ((Boolean) i8_2.b.a()).booleanValue();
            case 5:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                // String flags are returned without unboxing, so a null value passes through as
                // null.
                return (String) b8_2.g.a();
            case 6:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (String) b8_2.G.a();
            case 7:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (String) b8_2.y.a();
            case 8:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (String) b8_2.j.a();
            case 9:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return ((Long) b8_2.F.a()).longValue();
            case 10:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return ((Boolean) b8_2.c.a()).booleanValue();
            case 11:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (String) b8_2.f.a();
            case 12:
                ((g9)((h9) e9.z.get())).getClass();
                return ((Boolean) g9.b.a()).booleanValue();
            case 13:
                ((g9)((h9) e9.z.get())).getClass();
                return ((Boolean) g9.c.a()).booleanValue();
            case 14:
                ((cb)((db) ab.z.get())).getClass();
                return ((Boolean) cb.a.a()).booleanValue();
            case 15:
                ((i8_2)((j8_2) g8_2.z.get())).getClass();
                return ((Boolean) i8_2.d.a()).booleanValue();
            case 16:
                ((a9)((b9) y8.z.get())).getClass();
                return ((Boolean) a9.a.a()).booleanValue();
            case 17:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (int) ((Long) b8_2.P.a()).longValue();
            case 18:
                ((bb)((ya) za.z.get())).getClass();
                return ((Boolean) bb.c.a()).booleanValue();
            case 19:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (String) b8_2.C.a();
            case 20:
                ((bb)((ya) za.z.get())).getClass();
                return ((Boolean) bb.a.a()).booleanValue();
            case 21:
                ((x9)((u9) v9.z.get())).getClass();
                return ((Boolean) x9.a.a()).booleanValue();
            case 22:
                ((m9)((n9) k9.z.get())).getClass();
                return ((Boolean) m9.a.a()).booleanValue();
            case 23:
                ((b8_2)((y7_2) z7_2.z.get())).getClass();
                return (int) ((Long) b8_2.X.a()).longValue();
            case 24:
                ((qa)((ra) oa.z.get())).getClass();
                return ((Boolean) qa.g.a()).booleanValue();
            // Any unlisted mode, including 25 used by build, reads this Boolean flag.
            default:
                ((qa)((ra) oa.z.get())).getClass();
                return ((Boolean) qa.i.a()).booleanValue();
        }
    }

    @Override
    public ViewModel create(Class cls){
        // The requested class is ignored; only mode 0 builds a FragmentManagerViewModel.
        switch(mode){
            case 0:
                // Every call builds a new view model; keeping one instance is left to the
                // ViewModelProvider that calls this factory.
                return new FragmentManagerViewModel(true);
            default:
                return new LoaderManagerImpl.LoaderViewModel();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar){
        // The registrar's own list is never changed; named entries are replaced only in this copy.
        ArrayList arrayList = new ArrayList();
        // Returns a new list in the same order, and an empty registrar gives an empty list. Named
        // components are rebuilt with the same fields, but their factory is replaced by a
        // NamedFactory that wraps the original component and its name. Unnamed components pass
        // through as they are.
        for(Component component : (List<Component>) componentRegistrar.getComponents()){
            String str = component.name;
            if(str != null){
                component = new Component(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new lambdas.NamedFactory(1, component, str), component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry){
        // Only mode 25 builds an OpenerLoader that calls back into this object. Other modes adapt
        // the registry's Uri to ParcelFileDescriptor loader.
        switch(mode){
            case 25:
                // Mode 25 ignores the registry entirely.
                return new loading.OpenerLoader(0, new lambdas.IndexedCallback(15, this));
            default:
                // The registry is asked for its loader on every call, so each call wraps a newly
                // built delegate.
                return new UriLoaderAdapter(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        boolean written;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // An IOException is reported as false rather than thrown, and it is logged only when debug
        // logging is on for the tag. A non-ByteBuffer argument still throws ClassCastException
        // from the cast.
        try {
            // ByteBufferUtil.toFile writes the buffer's contents to the given file.
            ByteBufferUtil.toFile(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    /**
     * Closes a descriptor handed out by open. Any other type throws ClassCastException, and a
     * failed close propagates as IOException.
     */
    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * Any int is accepted; values that no switch lists fall to each switch's default branch.
     */
    public LibraryCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public void onHostClosed(Host host, boolean allClosed) {
    }

    @Override
    public Class getDataClass() {
        // Matches open, which returns ParcelFileDescriptors.
        return ParcelFileDescriptor.class;
    }

    @Override
    public void handle(Throwable throwable) {
        // The throwable is not rethrown; if error logging is off for the tag, it is dropped
        // silently.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    @Override
    public Object create() {
        // Returns a fresh LockedResource on every call; any reuse is up to the pool that calls
        // this factory.
        return new LockedResource();
    }

    @Override
    public boolean isReady(Host host) {
        // Always reports not ready.
        return false;
    }

    @Override
    public void teardown() {
    }

    /**
     * The writer is never invoked, so nothing is written, and get returns null for every key.
     */
    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }


    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int i, Object obj){
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public File get(Key key){
        // No cache file is ever provided.
        return null;
    }

    public void reset(){
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Every call creates a new framework helper from the configuration's context, name,
        // callback and no-backup choice; opening the database is left to that helper.
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory);
    }

    /**
     * The listener and input connection are returned unchanged, and spans are never enabled.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) { return keyListener; }

    public boolean isSpanEnabled(Spannable spannable) { return false; }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) { return inputConnection; }

    /**
     * Recording, muting and visibility changes are accepted and dropped; nothing is stored.
     */
    public void setRecording(boolean isRecording) {}

    public void setMuted(boolean isMuted) {}

    public void setVisible(boolean visible) {}

    /**
     * The report runs on the default dispatcher, because GlobalScope with an empty context adds
     * none, and the awaiter runs on the main dispatcher. Neither job is bound to the activity's
     * lifecycle, so both can outlive it.
     */
    public static void launchInBackground(WelcomeActivity welcomeActivity, String className, String stackTrace) {
        // Checked before any work, so a null activity fails before a job starts.
        Intrinsics.checkNotNullParameter(welcomeActivity, "context");
        GlobalScope scope;
        Deferred job;
        try {
            scope = GlobalScope.INSTANCE;
            // The task must start first: the lambda launched next on the main dispatcher is handed
            // this job.
            job = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorReportTask(className, welcomeActivity, stackTrace, null));
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ReportAwaiter(job, null));
        } catch (Exception e){
            // A failure while starting either step is ignored, and the caller gets no signal.
            return;
        }
    }
}
