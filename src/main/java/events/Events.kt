package events

import app.events.ConsumableEvent
import app.events.EventBus

// The event bus under the names HomeActivity, DeviceTabFragment and CustomSnackBar import.
typealias EventHub = EventBus
typealias BusEvent = ConsumableEvent
typealias EventPayload = ConsumableEvent
