package app.analytics.listener;

/** State of registered clx listener. */
public final class ClxListenerState {
    /**
     * Receives forwarded clx events. The bridge sets it when registering.
     */
    public com.google.firebase.crashlytics.c_2 listener;
}
