/*
 * Lists deleted devices with serial, name, image and verification-code state, and passes selection
 * and onboarding actions back to the caller. Each row takes one of three states from
 * verificationCode and message: selectable with a masked code, error showing the message, or
 * showing the code. Checkbox changes go to recyclerListener with the row position. Taps that carry
 * a code go to onBoardListener with serial and code. Both listeners are optional, and each call is
 * skipped when its listener is null.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterMyDeletedDevicesBinding
import com.zalmevex.xsafesdk.model.DeletedDeviceModel
import com.zalmevex.xsafesdk.utils.loadImageLib

/**
 * myDeletedDevicesList is a var so the caller can swap in a new list, but the adapter must still
 * be notified for rows to change.
 */
class MyDeletedDevicesAdapter(
    var myDeletedDevicesList: List<DeletedDeviceModel>,
    private val recyclerListener: ((position: Int, isChecked: Boolean) -> Unit)? = null,
    private val onBoardListener: ((deviceSerial: String, vc: String) -> Unit)? = null
) :
    RecyclerView.Adapter<MyDeletedDevicesAdapter.DeletedDevicesViewHolder>() {
    override fun getItemCount(): Int {
        return myDeletedDevicesList.size
    }

    override fun onBindViewHolder(holder: DeletedDevicesViewHolder, position: Int) {
        myDeletedDevicesList[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeletedDevicesViewHolder {
        return DeletedDevicesViewHolder(
            AdapterMyDeletedDevicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), recyclerListener, onBoardListener
        )
    }

    class DeletedDevicesViewHolder(
        val binding: AdapterMyDeletedDevicesBinding,
        private val recyclerListener: ((position: Int, isChecked: Boolean) -> Unit)?,
        private val onBoardListener: ((deviceSerial: String, vc: String) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(deletedCamera: DeletedDeviceModel) {
            val context = binding.root.context
            binding.tvSerialNumber.text =
                context.getString(R.string.s_num, deletedCamera.deviceSerial)
            binding.tvCameraName.text = deletedCamera.customName
            binding.ivCamera.loadImageLib(
                deletedCamera.cameraImageSmall,
                R.drawable.camera_placeholder
            )
            // Example states: with no code and no message the row is selectable. With no code and
            // message "x" the row shows "x" as an error. With code "1234" it shows the code
            // through R.string.show_vc and hides the checkbox.
            if (deletedCamera.verificationCode.isNullOrEmpty() && deletedCamera.message.isNullOrEmpty()) {
                binding.checkbox.visibility = View.VISIBLE
                binding.tvVerificationCode.text = "******"
                binding.isError = false
                binding.vcShown = false
            } else if (deletedCamera.verificationCode.isNullOrEmpty()) {
                binding.checkbox.visibility = View.GONE
                binding.tvVerificationCode.text = deletedCamera.message
                binding.isError = true
                binding.vcShown = false

            } else {
                binding.checkbox.visibility = View.GONE
                binding.tvVerificationCode.text =
                    context.getString(
                        R.string.show_vc,
                        deletedCamera.verificationCode
                    )
                binding.isError = false
                binding.vcShown = true

            }
            // The holder never writes isSelected back to the model. The caller gets the position
            // and new state only through recyclerListener.
            binding.checkbox.isChecked = deletedCamera.isSelected
            // The listener is set on every bind and replaces the one from the previous item bound
            // to this recycled holder.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                recyclerListener?.invoke(absoluteAdapterPosition, isChecked)
            }
            binding.root.setOnClickListener {
                // This check uses != null rather than the isNullOrEmpty tests above. An
                // empty-string code therefore goes to onBoardListener as "", while only a null
                // code toggles the checkbox.
                if (deletedCamera.verificationCode != null) {
                    onBoardListener?.invoke(
                        deletedCamera.deviceSerial ?: "",
                        deletedCamera.verificationCode ?: ""
                    )
                } else {
                    val checkbox = binding.checkbox
                    // Toggling here fires the OnCheckedChangeListener set above, so a row tap
                    // reaches recyclerListener the same way a direct checkbox tap does.
                    checkbox.isChecked = !checkbox.isChecked
                }
            }
            binding.btnArrow.setOnClickListener {
                // The arrow always calls onBoardListener when it is set, whatever the row state,
                // sending "" for a missing serial or code.
                onBoardListener?.invoke(
                    deletedCamera.deviceSerial ?: "",
                    deletedCamera.verificationCode ?: ""
                )
            }
        }
    }
}
