/*
 * Adds no members to ApiHolder; its class object serves as a map key.
 */
package app.childevents;

public abstract class EventTrackerBase extends ApiHolder {
}
