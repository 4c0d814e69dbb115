/*
 * Forwards measurement events to the listener held in a shared ClxListenerState, skipping events
 * with a null origin and names in the excluded set. Each forwarded event is repackaged as a new
 * Bundle carrying the name, the timestamp and the original params, and is passed on with code 3.
 */
package app.analytics.listener;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Listener used to catch analytics events for the clx listener. */
public final class ClxEventListener implements AppMeasurementSdk.OnEventListener {
    public final ClxListenerState state;

    public ClxEventListener(ClxListenerState state) {
        this.state = state;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long eventTimestamp) {
        if (origin == null || EventFilter.EXCLUDED_EVENTS.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", eventTimestamp);
        bundle.putBundle("params", params);
        state.listener.a(3, bundle);
    }
}
