/*
 * Forwards only measurement events whose names are in the shared FiamListenerState's event-name
 * set to that state's listener, passing them with code 2. The outgoing Bundle holds one string
 * under "events": the name mapped through zzji.zza, or the raw name when that returns null.
 */
package app.analytics.listener;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzji;

/** Listener used to catch analytics events for FIAM. */
public final class FiamEventListener implements AppMeasurementSdk.OnEventListener {
    public final FiamListenerState collector;

    public FiamEventListener(FiamListenerState collector) {
        this.collector = collector;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        FiamListenerState collector = this.collector;
        if (!collector.eventNames.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        String mappedName = zzji.zza(name);
        bundle.putString("events", mappedName != null ? mappedName : name);
        collector.listener.a(2, bundle);
    }
}
