package androidx.camera.core.impl.utils.futures;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import com.zalmevex.database.dataBase.model.videos.TodayVideo;
import com.zalmevex.xsafesdk.ui.fragment.BaseFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceDetailsFragment;
import com.zalmevex.xsafesdk.ui.fragment.TodayVideosFragment;
import com.zalmevex.xsafesdk.ui.fragment.VideoFragment;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One Runnable serves six unrelated call sites. The kind in a picks the target, so the casts in
 * run must match what the chosen constructor stored in c, d and e.
 */
public final class c_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final boolean b;

    public c_2(Object first, Object second, boolean flag, Object third, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = flag;
        this.e = third;
    }

    @Override
    public final void run() {
        // The kind passed to the constructor selects the action to run.
        switch (this.a) {
            // Kind 0 expects a completer in c, a value in d and a future in e.
            case 0: {
                boolean flag = this.b;
                ListenableFuture future = (ListenableFuture) this.e;
                Futures.h((CallbackToFutureAdapter.Completer) this.c, this.d, flag, future);
                return;
            }
            case 1: {
                boolean flag = this.b;
                ArrayMap arrayMap = (ArrayMap) this.e;
                DefaultSpecialEffectsController.d((SpecialEffectsController.Operation) this.c, (SpecialEffectsController.Operation) this.d, flag, arrayMap);
                return;
            }
            // This case reads context from d and text from e, which is the layout only the
            // DeviceDetailsFragment constructor writes.
            case 2: {
                Context context = (Context) this.d;
                String text = (String) this.e;
                DeviceDetailsFragment.handleCameraRecord2((DeviceDetailsFragment) this.c, this.b, context, text);
                return;
            }
            // Kinds 3, 4 and the default read the video from d and the context from e, the layout
            // of the BaseFragment constructor.
            case 3: {
                TodayVideo todayVideo = (TodayVideo) this.d;
                Context context = (Context) this.e;
                boolean flag = this.b;
                DeviceDetailsFragment.onVideoServiceResult((DeviceDetailsFragment) this.c, todayVideo, context, flag);
                return;
            }
            case 4: {
                Context context = (Context) this.e;
                boolean flag = this.b;
                TodayVideosFragment.onVideoServiceResult((TodayVideosFragment) this.c, (TodayVideo) this.d, context, flag);
                return;
            }
            // Any kind other than 0 to 4 lands here and casts c to VideoFragment.
            default: {
                Context context = (Context) this.e;
                boolean flag = this.b;
                VideoFragment.onStartService((VideoFragment) this.c, (TodayVideo) this.d, context, flag);
                return;
            }
        }
    }

    /**
     * This constructor always sets kind 2. Note that context goes to d and text to e, the reverse
     * of the slot use in the BaseFragment constructor.
     */
    public c_2(DeviceDetailsFragment fragment, boolean flag, Context context, String text) {
        this.a = 2;
        this.c = fragment;
        this.b = flag;
        this.d = context;
        this.e = text;
    }

    /**
     * The kind given here must be 3, 4 or above, because kinds 0 to 2 would cast these fields to
     * other types.
     */
    public c_2(BaseFragment fragment, TodayVideo video, Context context, boolean flag, int kind) {
        this.a = kind;
        this.c = fragment;
        this.d = video;
        this.e = context;
        this.b = flag;
    }
}
