/*
 * Lists notification schedules, one row each, showing the time window and the enabled days.
 * onBindViewHolder passes each NotificationScheduleModel to the holder's bind. A tap on a row
 * calls the listener lambda with that row's adapter position.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterNotificationStyleBinding
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.utils.AppConstants
import java.text.DecimalFormat

internal class NotificationStyleAdapter(
    var notificationList: ArrayList<NotificationScheduleModel>,
    var listener: (Int) -> Unit
) : RecyclerView.Adapter<NotificationStyleAdapter.NotificationStyleHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationStyleHolder {
        return NotificationStyleHolder(
            AdapterNotificationStyleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), listener
        )
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: NotificationStyleHolder, position: Int) {
        holder.bind(notificationList[position])
    }

    class NotificationStyleHolder(
        val binding: AdapterNotificationStyleBinding,
        var listener: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(notificationStyleModel: NotificationScheduleModel) {
            // Hours and minutes are zero-padded to two digits. For example, hour 7, minute 5 and
            // isAm false give "07:05 pm". A null startTime gives null.
            val startTimeString = notificationStyleModel.startTime?.let {
                "${

                    DecimalFormat("00").format(it.hour)
                
                }:${
                    DecimalFormat("00").format(it.minute)
                } ${if (it.isAm) "am" else "pm"}"
            }
            val endTimeString = notificationStyleModel.endTime?.let {
                "${
                    DecimalFormat("00").format(it.hour)
                
                }:${
                    DecimalFormat("00").format(it.minute)
                } ${if (it.isAm) "am" else "pm"}"
            }
            // When startTime is null the subtitle is set to null, so the time line is left blank
            // whatever endTime holds.
            binding.tvSubTitle1.text = startTimeString?.let { "$it - $endTimeString" }

            var selectedDays = ""
            // Each true entry adds the label found at the same index in DAYS_NOTIFICATION,
            // separated by ", ". For example, true, false, true joins the first and third labels.
            // With no true entries the text is empty.
            notificationStyleModel.enabledDays.forEachIndexed { index, boolean ->
                if (boolean) {
                    if (selectedDays.isNotEmpty()) {
                        selectedDays += ", "
                    }
                    selectedDays += AppConstants.DAYS_NOTIFICATION[index]
                }
            }
            binding.tvSubTitle2.text = selectedDays
            // The position is read when the click happens, so a row that has moved still reports
            // its current place.
            binding.root.setOnClickListener { listener(absoluteAdapterPosition) }

        }
    }
}
