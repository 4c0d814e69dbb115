package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class o_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    public o_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any nonzero kind expects a SurfaceOutputImpl in b, and only kind 0 expects a
        // SettableSurface.
        if (this.a != 0) {
            return SurfaceOutputImpl.c((SurfaceOutputImpl) this.b, completer);
        }
        return SurfaceEdge.SettableSurface.e((SurfaceEdge.SettableSurface) this.b, completer);
    }
}
