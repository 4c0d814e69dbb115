package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final ListenableFuture b;

    public a_2(ListenableFuture future, int kind) {
        this.a = kind;
        this.b = future;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any nonzero kind routes to Futures.c, and only kind 0 routes to Futures.f, with the same
        // future and completer.
        if (this.a != 0) {
            return Futures.c(this.b, completer);
        }
        return Futures.f(this.b, completer);
    }
}
