package app.childevents;

import app.listeners.Listener;

// This holds a listener instance
public final class ListenerHolder {

    /**
     * Set once in the constructor; a null listener is accepted.
     */
    public final Listener listener;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
    }
}
