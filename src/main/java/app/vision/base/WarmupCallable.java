/*
 * VisionDetectorBase submits this as its warmup task; call reads the shared logger, does nothing
 * else and returns null.
 */
package app.vision.base;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class WarmupCallable implements Callable {
    public static final WarmupCallable INSTANCE = new WarmupCallable();

    @Override
    public final Object call() {
        GmsLogger logger = VisionDetectorBase.LOGGER;
        return null;
    }
}
