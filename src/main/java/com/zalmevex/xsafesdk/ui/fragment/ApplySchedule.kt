/*
 * Shows a fetched schedule by setting the schedule switch, add-button visibility and list
 * contents, then hiding the loader.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.model.NotificationScheduleModel

internal suspend fun NotificationTabFragment.applySchedule(
    isScheduleOn: Boolean, notificationSchedule: ArrayList<NotificationScheduleModel>
) {
    mBinding?.setScheduleOn(isScheduleOn)
    updateNotificationUi()
    // Adding stays possible only while scheduling is on and fewer than four entries exist: three
    // shows the button, four hides it.
    if (isScheduleOn && notificationSchedule.size < 4) {
        handleAddVisibility(true)
    } else {
        handleAddVisibility(false)
    }
    // An empty list is given too, so deleted entries leave the screen.
    scheduleAdapter?.notificationList = notificationSchedule
    scheduleAdapter?.notifyDataSetChanged()
    handleLoader(false)
}
