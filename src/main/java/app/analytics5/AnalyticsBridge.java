/*
 * Sits between callers and an AppMeasurementSdk. logEvent passes each event through three
 * EventFilter checks before handing it to the SDK. registerListener attaches a FiamEventListener
 * or a ClxEventListener to the SDK for the "fiam" or "clx" id. Per-id listener state is kept in a
 * concurrent map, so a second registration under the same non-empty id returns null instead of
 * attaching another SDK listener.
 */
package app.analytics5;

import android.os.Bundle;

import app.analytics.listener.ClxEventListener;
import app.analytics.listener.ClxListenerState;
import app.analytics.listener.EventFilter;
import app.analytics.listener.FiamEventListener;
import app.analytics.listener.FiamListenerState;
import app.media.MultiPurposeHelper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/** Encapsulates interactions with the telemetry event API. */
public final class AnalyticsBridge implements ApiHolder {

    /**
     * Volatile so that an instance written by one thread is seen by readers on other threads.
     */
    public static volatile AnalyticsBridge sharedInstance;

    public final AppMeasurementSdk sdk;

    /**
     * Maps a listener id to its FiamListenerState or ClxListenerState.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsBridge(AppMeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String origin, String logTag, Bundle params) {
        // A null params becomes an empty Bundle, so the filters and the SDK always receive a
        // non-null Bundle.
        Bundle nullCheckedParams = params == null ? new Bundle() : params;

        if (!EventFilter.isOriginAllowed(origin)) {
            return;
        }
        if (!EventFilter.isEventAllowed(logTag, nullCheckedParams)) {
            return;
        }
        if (!EventFilter.isEventAllowedForOrigin(origin, logTag, nullCheckedParams)) {
            return;
        }

        // Clx "_ae" events get "_r" set to 1 before logging; when the caller passed a Bundle, this
        // writes into the caller's own Bundle.
        if ("clx".equals(origin) && "_ae".equals(logTag)) {
            nullCheckedParams.putLong("_r", 1L);
        }

        sdk.logEvent(origin, logTag, nullCheckedParams);
    }

    @Override
    public final MultiPurposeHelper registerListener(
            String listenerId, com.google.firebase.crashlytics.c_2 listener) {
        Preconditions.checkNotNull(listener);
        if (!EventFilter.isOriginAllowed(listenerId)) {
            return null;
        }

        // Only a non-empty id already mapped to a non-null state blocks registration. An empty id
        // skips this check but matches neither branch below, so it still returns null.
        if (!listenerId.isEmpty()
                && listeners.containsKey(listenerId)
                && listeners.get(listenerId) != null) {
            return null;
        }

        Object listenerState = null;
        if ("fiam".equals(listenerId)) {
            FiamListenerState fiamState = new FiamListenerState();
            listenerState = fiamState;
            fiamState.listener = listener;
            sdk.registerOnMeasurementEventListener(new FiamEventListener(fiamState));
            fiamState.eventNames = new HashSet();
        } else if ("clx".equals(listenerId)) {
            ClxListenerState clxState = new ClxListenerState();
            listenerState = clxState;
            clxState.listener = listener;
            sdk.registerOnMeasurementEventListener(new ClxEventListener(clxState));
        }

        if (listenerState == null) {
            return null;
        }
        // State is stored only after the SDK listener is attached, and an unknown id returns
        // earlier, so the map holds only "fiam" and "clx" entries.
        listeners.put(listenerId, listenerState);
        return new MultiPurposeHelper(23);
    }
}
