/*
 * Detectors extend this base, which shares a model resource. Construction increments an
 * AtomicInteger held by the resource and submits WarmupCallable on the executor with a
 * cancellation token, and ModelPreloader logs any failure. close also runs on the lifecycle
 * ON_DESTROY event. It acts once, cancels that token and hands release of the resource to the
 * executor.
 */
package app.vision.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.IndexedRunnable;

public abstract class VisionDetectorBase implements Closeable, LifecycleObserver {
    public static final GmsLogger LOGGER = new GmsLogger("MobileVisionBase", "");
    public static final int INITIAL_STATE = 0;
    public final CancellationTokenSource cancellationSource;
    public final Executor executor;
    public final com.google.crypto.tink.internal.e modelResource;
    /**
     * close sets this flag and nothing clears it, so a closed detector stays closed.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);


    public VisionDetectorBase(com.google.crypto.tink.internal.e modelResource,
                              Executor executor) {
        this.modelResource = modelResource;
        this.cancellationSource = new CancellationTokenSource();
        this.executor = executor;
        ((AtomicInteger) modelResource.b_2).incrementAndGet();
        modelResource.a(executor, WarmupCallable.INSTANCE, cancellationSource.getToken()).addOnFailureListener(ModelPreloader.INSTANCE);
    }

    @KeepForSdk
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet makes any later close, whether from the lifecycle or a direct call, return at
        // once.
        if (this.closed.getAndSet(true)) {
            return;
        }
        // This cancels the token that was passed with the warmup task in the constructor.
        this.cancellationSource.cancel();
        com.google.crypto.tink.internal.e resource = this.modelResource;
        // The counter raised in the constructor must still be positive, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(((AtomicInteger) resource.b_2).get() > 0);
        // Hands the release of the model resource to the executor.
        TaskCompletionSource source = new TaskCompletionSource<>();
        IndexedRunnable release = new IndexedRunnable(9, resource, source);
        ((com.bumptech.glide.disklrucache.c_2) resource.a).c(release, this.executor);
        // The task is not kept or awaited, so close returns without waiting for the release.
        source.getTask();
    }


}
