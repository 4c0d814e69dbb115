package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class b implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture a;
    public final ScheduledExecutorService b;
    public final Object c;
    public final boolean d;
    public final long e;

    /**
     * The parameter order differs from the field order: the future comes last but is stored in a,
     * and attachCompleter forwards a to e in field order.
     */
    public b(long timeout, ScheduledExecutorService executor, Object defaultValue, boolean flag, ListenableFuture future) {
        this.a = future;
        this.b = executor;
        this.c = defaultValue;
        this.d = flag;
        this.e = timeout;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(this.a, this.b, this.c, this.d, this.e, completer);
    }
}
