package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import app.util.CommonUtils2;

import auth.AuthTokenResult;

import com.zalmevex.xsafesdk.utils.RatingManager;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j_2;
import com.google.firebase.messaging.y_2;
import com.google.firebase.messaging.z_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.e;

import io.sentry.F1_2;
import io.sentry.N0_2;
import io.sentry.SentryLevel;
import io.sentry.Session$State;
import io.sentry.W0_2;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.l1_2;
import io.sentry.protocol.g;
import io.sentry.protocol.r_2;
import io.sentry.s;
import io.sentry.t1_2;
import io.sentry.u1_2;
import io.sentry.v1_2;
import io.sentry.x1;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The kind in a_3 matters only for attachCompleter and then(Task). The other interface methods
 * ignore it and rely on d_2, b and c holding their expected types.
 */
public final class h implements CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, OnCompleteListener, Continuation, SuccessContinuation, SynchronizationGuard.CriticalSection, x1 {
    public final int a_3;
    public final Object d_2;
    public final Object b;
    public final Object c;

    public h(Object receiver, Object first, int kind, Object second) {
        this.a_3 = kind;
        this.d_2 = receiver;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void a(v1_2 scope) {
        t1_2 tracer = (t1_2) this.d_2;
        x1 callback = (x1) this.b;
        AtomicReference atomicReference = (AtomicReference) this.c;
        // The caller's own callback runs first, before any frame metrics are collected.
        if (callback != null) {
            callback.a(scope);
        }
        io.sentry.android.core.f finishCallback = tracer.r.g;
        if (finishCallback != null) {
            ActivityLifecycleIntegration activityLifecycleIntegration = (ActivityLifecycleIntegration) finishCallback.a;
            WeakReference weakReference = (WeakReference) finishCallback.b;
            String activityName = (String) finishCallback.c;
            // The activity is held weakly. If it has been collected, frames are skipped, and a
            // warning is logged only when a hub exists.
            Activity activity = (Activity) weakReference.get();
            if (activity == null) {
                l1_2 hub = activityLifecycleIntegration.d;
                if (hub != null) {
                    hub.getLogger().h(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", activityName);
                }
            } else {
                r_2 transactionId = tracer.a;
                com.google.firebase.database.collection.m_2 framesTracker = activityLifecycleIntegration.t;
                // Removing the start snapshot and reading the current counts both happen under the
                // tracker's lock, so the diff covers one interval.
                synchronized (framesTracker) {
                    if (framesTracker.l()) {
                        framesTracker.o(null, new io.sentry.android.core.b(framesTracker, activity, 1));
                        // Removing the start counts consumes them, so a second finish for the same
                        // activity produces no diff.
                        io.sentry.android.core.c_2 startCounts = (io.sentry.android.core.c_2) ((WeakHashMap) framesTracker.d_2).remove(activity);
                        io.sentry.android.core.c_2 diff = null;
                        if (startCounts != null) {
                            io.sentry.android.core.c_2 currentCounts = framesTracker.h();
                            if (currentCounts != null) {
                                // The diff is current minus start. For example, start counts of
                                // 100, 4, 1 and current counts of 160, 10, 1 give 60 total, 6 slow
                                // and 0 frozen.
                                int totalFrames = currentCounts.a - startCounts.a;
                                int slowFrames = currentCounts.b - startCounts.b;
                                diff = new io.sentry.android.core.c_2(totalFrames, slowFrames, currentCounts.c - startCounts.c);
                            }
                        }
                        if (diff != null) {
                            int total = diff.a;
                            // An all-zero diff stores nothing, so a transaction with no new frames
                            // gets no frame entries.
                            if (!(total == 0 && diff.b == 0 && diff.c == 0)) {
                                g totalValue = new g(total, "none");
                                g slowValue = new g(diff.b, "none");
                                g frozenValue = new g(diff.c, "none");
                                HashMap hashMap = new HashMap();
                                hashMap.put("frames_total", totalValue);
                                hashMap.put("frames_slow", slowValue);
                                hashMap.put("frames_frozen", frozenValue);
                                ((ConcurrentHashMap) framesTracker.c).put(transactionId, hashMap);
                            }
                        }
                    }
                }
            }
        }
        // The finished callback's result is handed back through the shared reference, not through
        // a return value.
        F1_2 finishedCallback = tracer.q;
        if (finishedCallback != null) {
            atomicReference.set(finishedCallback.g(tracer));
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 and 1 expect a DynamicRange in b and a Map in c. Any other kind expects a
        // ClientVersion, a Context and a CameraProvider.
        switch (this.a_3) {
            case 0:
                return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.d_2, (DynamicRange) this.b, (Map) this.c, completer);
            case 1:
                return DualSurfaceProcessor.i((DualSurfaceProcessor) this.d_2, (DynamicRange) this.b, (Map) this.c, completer);
            default:
                return ExtensionsManager.a((ClientVersion) this.d_2, (Context) this.b, (CameraProvider) this.c, completer);
        }
    }

    /**
     * Updates the scope's session from one event. A null session is only logged.
     */
    public final void b(u1_2 session) {
        N0_2 hub = (N0_2) this.d_2;
        if (session != null) {
            W0_2 event = (W0_2) this.b;
            boolean crashed = false;
            // A non-null b() marks the state Crashed. If only c() is true, the crashed flag is set
            // but the state stays null.
            Session$State state = event.b() != null ? Session$State.Crashed : null;
            if (Session$State.Crashed == state || event.c()) {
                crashed = true;
            }
            io.sentry.protocol.l_2 request = event.d_2;
            String reason = null;
            // The user agent is read only when the request headers exist and contain this exact
            // lowercase key.
            String userAgent = (request == null || request.g == null || !request.g.containsKey("user-agent")) ? null : (String) event.d_2.g.get("user-agent");
            Object hint = com.bumptech.glide.d.f((s) this.c);
            // A hint of this type replaces the state with Abnormal and supplies the reason, while
            // the crashed flag keeps its computed value.
            if (hint instanceof io.sentry.hints.a_2) {
                reason = ((io.sentry.hints.a_2) hint).c();
                state = Session$State.Abnormal;
            }
            // session.b is called with the current time only when the update succeeded and the
            // session is no longer Ok.
            if (session.c(state, userAgent, crashed, reason) && session.j != Session$State.Ok) {
                session.b(CommonUtils2.now());
            }
        } else {
            hub.a_3.getLogger().h(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    /**
     * Runs as a critical section under the synchronization guard, with b and c cast to the
     * transport context and the event.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.a((DefaultScheduler) this.d_2, (TransportContext) this.b, (EventInternal) this.c);
    }

    /**
     * Stores the new token, then broadcasts it only when it differs from the cached one and the
     * app is the default app.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.messaging.FirebaseMessaging firebaseMessaging = (com.google.firebase.messaging.FirebaseMessaging) this.d_2;
        String scope = (String) this.b;
        y_2 cachedToken = (y_2) this.c;
        String token = (String) obj;
        z_2 store = FirebaseMessaging.d(firebaseMessaging.b);
        com.google.firebase.h firebaseApp = firebaseMessaging.a;
        firebaseApp.b();
        // The default app uses an empty key prefix, and any other app uses firebaseApp.e().
        String subtype = "[DEFAULT]".equals(firebaseApp.b_2) ? "" : firebaseApp.e();
        String appVersion = firebaseMessaging.h_2.a();
        // Writes are serialized on the store, and commit is synchronous, so the token is persisted
        // before the broadcast below.
        synchronized (store) {
            String encoded = y_2.a(System.currentTimeMillis(), token, appVersion);
            // A null encoding skips the write, but the token is still returned and may still be
            // broadcast.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                // The key is built as prefix, "|T|", scope, "|*". For example, the default app
                // with scope "*" writes "|T|*|*".
                edit.putString(subtype + "|T|" + scope + "|*", encoded);
                edit.commit();
            }
        }
        // A missing cached entry counts as a changed token.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            com.google.firebase.h defaultApp = firebaseMessaging.a;
            defaultApp.b();
            if ("[DEFAULT]".equals(defaultApp.b_2)) {
                // The value 3 is Log.DEBUG, so the message appears only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.b();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.b_2);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new j_2(firebaseMessaging.b).b(intent);
            }
        }
        return Tasks.forResult(token);
    }

    @Override
    public final void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.d_2, (Transition) this.b, (Runnable) this.c);
    }

    @Override
    public final void onComplete(Task task) {
        RatingManager.onReviewDialogResult((RatingManager) this.d_2, (Activity) this.b, (ReviewManager) this.c, task);
    }

    /**
     * Only kinds 5 and 7 have their own branches, and every other kind takes the default branch.
     */
    @Override
    public final Object then(Task task) {
        switch (this.a_3) {
            case 5: {
                TaskCompletionSource source = (TaskCompletionSource) this.d_2;
                // Success and failure settle the source, and trySet ignores any later result. A
                // cancelled task with no exception only sets the flag the first time, and a second
                // cancelled task cancels the token.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                } else if (((AtomicBoolean) this.b).getAndSet(true)) {
                    ((CancellationTokenSource) this.c).cancel();
                }
                // This always returns a completed null task, because the outcome travels through
                // the source.
                return Tasks.forResult(null);
            }
            // Activates the fetched config unless it matches the active one. It yields false when
            // nothing was fetched or the two match.
            case 7: {
                com.google.firebase.remoteconfig.c_2 remoteConfig = (com.google.firebase.remoteconfig.c_2) this.d_2;
                Task fetchedTask = (Task) this.b;
                if (fetchedTask.isSuccessful()) {
                    e fetched = (e) fetchedTask.getResult();
                    if (fetched != null) {
                        Task activeTask = (Task) this.c;
                        if (activeTask.isSuccessful()) {
                            e active = (e) activeTask.getResult();
                            if (active != null) {
                                // Only field c is compared, so differences elsewhere do not
                                // trigger activation.
                                if (fetched.c.equals(active.c)) {
                                    return Tasks.forResult(false);
                                }
                            }
                        }
                        com.google.firebase.remoteconfig.internal.d activeStore = remoteConfig.d;
                        // The store work runs on activeStore.a, and the final continuation runs on
                        // remoteConfig.b.
                        return Tasks.call(activeStore.a, new com.google.firebase.messaging.i(1, activeStore, fetched)).onSuccessTask(activeStore.a, new androidx.navigation.ui.c_2(activeStore, fetched)).continueWith(remoteConfig.b, new com.google.firebase.remoteconfig.b(remoteConfig));
                    }
                }
                return Tasks.forResult(false);
            }
            // The token is checked before the ID, so when both fail, the token error is the one
            // reported.
            default: {
                com.google.firebase.remoteconfig.internal.m_2 client = (com.google.firebase.remoteconfig.internal.m_2) this.d_2;
                Task tokenTask = (Task) this.b;
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                }
                Task idTask = (Task) this.c;
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                }
                try {
                    URL url;
                    try {
                        url = new URL(client.c(client.l));
                    } catch (MalformedURLException malformed) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // openConnection does not connect yet, and the caller receives the connection
                    // already configured by client.i.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    client.i(httpURLConnection, (String) idTask.getResult(), ((AuthTokenResult) tokenTask.getResult()).token);
                    return Tasks.forResult(httpURLConnection);
                } catch (IOException exception) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", exception));
                }
            }
        }
    }
}
