/*
 * Implements many unrelated library and app callback interfaces in one class, with the int type
 * chosen at construction deciding what several of them do. Methods that switch on type (n, both
 * then overloads, onFailure, getAppInfoValue) map type values to branches and send unmatched
 * values to a default. The other methods behave the same for every type, so a single instance may
 * be registered for several roles at once. The class has no mutable state.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalmevex.xsafesdk.utils.InAppUpdateHelper;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.u_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class MultiTypeCallback implements OnFailureListener, ActivityResultCallback,
        ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, com.google.firebase.components.h,
        d1.a_2, com.google.firebase.components.g, Continuation, a1.a_2, Transformer, SuccessContinuation {
    // Selects which of the merged callbacks this instance performs.
    public final int type;

    /**
     * The type is not validated. Any value a method's switch does not match falls to that method's
     * default branch.
     */
    public MultiTypeCallback(int type) {
        this.type = type;
    }

    @Override
    public Object n(u_2 container) {
        // Types 13 to 16 return executor values, and 18, 20 and 26 to 28 delegate to registrar
        // methods with the container. Any other value, such as 17 or 19, goes to
        // FirebaseSessionsRegistrar.c.
        switch (this.type) {
            case 13:
                return ExecutorsRegistrar.a_3.get();
            case 14:
                return ExecutorsRegistrar.c.get();
            case 15:
                return ExecutorsRegistrar.b_2.get();
            case 16:
                {
                    // Reads the field so that ExecutorsRegistrar is initialized.
                    com.google.firebase.components.o_2 executorLazy = ExecutorsRegistrar.a_3;
                    return UiExecutor.INSTANCE;
                }
            case 18:
                return DatabaseRegistrar.a(container);
            case 20:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 26:
                return FirebaseSessionsRegistrar.f(container);
            case 27:
                return FirebaseSessionsRegistrar.e(container);
            case 28:
                return FirebaseSessionsRegistrar.d(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public void b(d1.b value) {
        // Nothing to do.
    }

    @Override
    public List d(ComponentRegistrar componentRegistrar) {
        // Every type returns whatever list the given registrar reports from getComponents.
        return componentRegistrar.getComponents();
    }

    @Override
    public void onActivityResult(Object obj) {
        // Every type forwards activity results to MyDevicesFragment. The cast assumes the launcher
        // produces ActivityResult.
        MyDevicesFragment.handleActivityResult((ActivityResult) obj);
    }

    @Override
    public Object apply(Object obj) {
        // The transformer must only receive j1.b events; any other input throws
        // ClassCastException.
        j1.b event = (j1.b) obj;
        Z0.h encoder = com.google.firebase.messaging.t_2.a;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException from the encoder is swallowed. The method then returns only the bytes
            // written before the failure, which may be an empty array.
            encoder.a(event, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Object then(Task task) {
        // The task is never inspected. Type 21 yields the boxed Integer 403 whatever the outcome,
        // and every other type yields -1.
        switch (this.type) {
            case 21:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Task then(Object obj) {
        // Every type ignores the input and returns an already completed task whose result is null.
        return Tasks.forResult(null);
    }

    @Override
    public void onFailure(Exception exc) {
        // Types 0, 2, 3 and 4 route the exception to a screen or helper logger. Any other type,
        // including 1, logs it under the FirebaseCrashlytics tag with a fixed message.
        switch (this.type) {
            case 0:
                LoginMobileNumFragment.logPickerError(exc);
                return;
            case 2:
                OTPFragment.printRegistrationError(exc);
                return;
            case 3:
                VerifyOtpRTNFragment.onReceiverError(exc);
                return;
            case 4:
                InAppUpdateHelper.logCheckFailure(exc);
                return;
            default:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
                return;
        }
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Every type delegates the corner size mapping to MaskableFrameLayout.a.
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * Returns a string value selected by type: 7 is target SDK, 8 is min SDK, 9 is device form
     * factor, and anything else is derived from the installer package. A missing ApplicationInfo
     * or installer gives an empty string.
     */
    public String getAppInfoValue(Context context) {
        switch (this.type) {
            case 7:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                }
            case 8:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                }
            case 9:
                // The feature checks run in order and the first match wins. A device reporting
                // both television and watch features therefore gets "tv".
                int sdkInt = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                // The embedded check is made only when SDK_INT is 26 or higher. An SDK 25 embedded
                // device, or a device with none of the four features, returns an empty string.
                return (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A null installer name gives an empty string. Otherwise the name passes through
                // FirebaseCommonRegistrar.a before being returned.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public int countLength(Editable editable) {
        int length;
        // Every type delegates counting to TextInputLayout.b.
        length = TextInputLayout.b(editable);
        return length;
    }
}
