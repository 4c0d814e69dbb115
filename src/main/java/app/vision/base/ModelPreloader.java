/*
 * This class logs failures of VisionDetectorBase's warmup task with the shared MobileVisionBase
 * logger, and it also implements the factory method n. Both static instances carry no state, so
 * either one behaves the same.
 */
package app.vision.base;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.s;
import com.google.firebase.components.u_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloader implements OnFailureListener, com.google.firebase.components.g {
    public static final ModelPreloader INSTANCE = new ModelPreloader();
    public static final ModelPreloader ALTERNATE_INSTANCE = new ModelPreloader();

    @Override
    public Object n(u_2 container) {
        Set pipelines = container.c(s.a(KeyDismissListener.class));

        // When the set is empty, n returns this fresh instance.
        ModelPreloader modelPreloader = new ModelPreloader();
        new HashMap<>();
        new HashMap<>();

        Iterator iterator = pipelines.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.e.B(iterator.next());
            throw null;
        }
        return modelPreloader;
    }

    @Override
    public final void onFailure(Exception e) {
        VisionDetectorBase.LOGGER.e("MobileVisionBase", "Error preloading model resource", e);
    }
}
