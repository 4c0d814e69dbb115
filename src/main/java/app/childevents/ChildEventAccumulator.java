/*
 * Folds child add, change and remove events into one pending event per child key in the public
 * pendingChanges map. accumulate keys each event by its d field: a first event is stored as given,
 * and a later one is merged with the stored one by type, removed when the two cancel, or rejected
 * with an exception. The Set constructor also puts listeners into this same map under
 * EventTrackerBase.class.
 */
package app.childevents;

import app.firebase.Checks;

import app.listeners.Listener;

import app.snapshots.ChildKey;

import com.google.firebase.database.core.view.Event;

import java.util.HashMap;
import java.util.Set;

// This encapsulates the task of merging multiple incremental ChildEvent objects into an equivalent ChildEvent
public final class ChildEventAccumulator {

    /**
     * Raw map with two uses: child keys map to merged events, and EventTrackerBase.class maps to a
     * listener.
     */
    public final HashMap pendingChanges;

    /**
     * An empty set leaves pendingChanges empty.
     */
    public ChildEventAccumulator(Set set) {
        pendingChanges = new HashMap<>();

        // Every holder's listener is registered under the tracker base type
        for (ListenerHolder listenerHolder : (Set<ListenerHolder>) set) {
            Listener listener = listenerHolder.listener;
            pendingChanges.put(EventTrackerBase.class, listener);
        }
    }

    public void accumulate(com.google.firebase.database.core.view.b event) {
        // Only the three child event types satisfy this condition.
        Checks.checkWithMessage(
                "Only child changes supported for tracking",
                event.a == Event.EventType.CHILD_ADDED
                        || event.a == Event.EventType.CHILD_CHANGED
                        || event.a == Event.EventType.CHILD_REMOVED);

        Checks.check(!event.d.equals(ChildKey.EMPTY));

        if (pendingChanges.containsKey(event.d)) {
            com.google.firebase.database.core.view.b existing =
                    (com.google.firebase.database.core.view.b) pendingChanges.get(event.d);
            Event.EventType oldType = existing.a;
            Event.EventType newType = event.a;

            // The stored and new types are merged in order, old then new; e.g. REMOVED then ADDED
            // for key k becomes one CHANGED event built from the new event's b and the removed
            // event's b.
            if (newType == Event.EventType.CHILD_ADDED &&
                    oldType == Event.EventType.CHILD_REMOVED) {
                pendingChanges.put(
                        event.d,
                        new com.google.firebase.database.core.view.b(Event.EventType.CHILD_CHANGED, event.b, event.d, null, existing.b));
            } else if (newType == Event.EventType.CHILD_REMOVED &&
                    oldType == Event.EventType.CHILD_ADDED) {
                // ADDED then REMOVED cancel out, so the key leaves the map and a later event for
                // it starts fresh.
                pendingChanges.remove(event.d);
            } else if (newType == Event.EventType.CHILD_REMOVED &&
                    oldType == Event.EventType.CHILD_CHANGED) {
                pendingChanges.put(
                        event.d,
                        new com.google.firebase.database.core.view.b(Event.EventType.CHILD_REMOVED, existing.c, event.d, null, null));
            } else if (newType == Event.EventType.CHILD_CHANGED &&
                    oldType == Event.EventType.CHILD_ADDED) {
                // ADDED then CHANGED stays ADDED but carries the latest b.
                pendingChanges.put(
                        event.d,
                        new com.google.firebase.database.core.view.b(Event.EventType.CHILD_ADDED, event.b, event.d, null, null));
            } else if (newType == Event.EventType.CHILD_CHANGED &&
                    oldType == Event.EventType.CHILD_CHANGED) {
                // The earlier c is kept, so across CHANGED, CHANGED, CHANGED the entry still holds
                // the first change's c.
                pendingChanges.put(
                        event.d,
                        new com.google.firebase.database.core.view.b(Event.EventType.CHILD_CHANGED, event.b, event.d, null, existing.c));
            } else {
                // Reached for ADDED after ADDED or CHANGED, and for REMOVED or CHANGED after
                // REMOVED.
                throw new IllegalStateException(
                        "Illegal combination of changes: "
                                + event
                                + " occurred after "
                                + existing);
            }
        } else {
            pendingChanges.put(event.d, event);
        }
    }

    /**
     * Every value of i gives an empty map with no listener entry.
     */
    public ChildEventAccumulator(int i) {
        switch (i) {
            case 2:
                pendingChanges = new HashMap<>();
                return;
            default:
                pendingChanges = new HashMap<>();
                return;
        }
    }

}
