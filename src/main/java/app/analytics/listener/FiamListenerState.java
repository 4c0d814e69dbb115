package app.analytics.listener;

import java.util.HashSet;

/** State of registered FIAM listener. */
public final class FiamListenerState {
    /**
     * Names forwarded by FiamEventListener. The bridge sets this to an empty set when registering.
     */
    public HashSet eventNames;

    public com.google.firebase.crashlytics.c_2 listener;
}
