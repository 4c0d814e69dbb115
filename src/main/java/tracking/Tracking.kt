package tracking

import app.event.DispatchAdapter

/** Sets the Sentry user (kind 0) as HomeActivity and the login screen build it. */
typealias CoachMarkInfo = DispatchAdapter
typealias MobileNumberEvent = DispatchAdapter
