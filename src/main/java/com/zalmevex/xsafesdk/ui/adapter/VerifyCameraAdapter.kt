/*
 * Lists the user's cameras so a verification code can be typed for each one. Each row takes its
 * image and model from deviceDataMap, looked up by serialId. Its input field accepts at most 6
 * uppercase alphanumeric characters. A typed code is written into the row's
 * UserDevicesItem.localVC, so the list items themselves carry the result, but only when no stored
 * code exists or the SHA-256 hash of the input matches it. listener receives true after every edit
 * or reset and false when Done is pressed on the last row. showCursorPos picks the row whose field
 * opens the keyboard on bind in portrait.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterCamVcBinding
import com.zalmevex.xsafesdk.utils.AlphaNumericInputFilter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.customViews.TilLayout

class VerifyCameraAdapter(
    var cameraList: List<UserDevicesItem>,
    var deviceDataMap: Map<String, DeviceData>,
    var listener: (Boolean) -> Unit) :
    RecyclerView.Adapter<VerifyCameraAdapter.VerifyViewHolder>() {

    /**
     * Defaults to 0, so the first row gets the keyboard unless the caller changes it before
     * binding.
     */
    var showCursorPos = 0

    override fun getItemCount(): Int {
       return cameraList.size
    }

    override fun onBindViewHolder(holder: VerifyViewHolder, position: Int) {
        holder.bind(cameraList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerifyViewHolder {
      return VerifyViewHolder(
          AdapterCamVcBinding.inflate(LayoutInflater.from(parent.context),parent,false)
      )
    }

    inner class VerifyViewHolder(val binding: AdapterCamVcBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cameraData: UserDevicesItem) {
            // Rows whose serialId has no DeviceData entry show no image and no model.
            val deviceData = deviceDataMap[cameraData.serialId]
            binding.apply {
                if (deviceData != null) ivCamera.loadImageLib(deviceData.cameraImageSmall) else ivCamera.setImageDrawable(null)
                tvCameraModel.text= deviceData?.ezvizDeviceType
                tvCameraSerial.text = cameraData.serialId ?: ""
                tvCameraName.text = cameraData.customName
                tilVerification.apply {
                    // Input type and filters are reapplied on every bind, limiting entry to 6
                    // characters that are alphanumeric and forced to upper case.
                    setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                    setFilters(arrayOf(InputFilter.LengthFilter(6), AlphaNumericInputFilter(),InputFilter.AllCaps()))
                    // A fresh listener is attached on each bind and captures this row's
                    // cameraData, because recycled holders would otherwise write into another
                    // camera's item.
                    textChangedListener = verificationListener(cameraData)
                }

                if(absoluteAdapterPosition == showCursorPos && root.resources?.configuration?.orientation == ORIENTATION_PORTRAIT){
                    // The 100 ms delay lets the freshly bound view settle before the keyboard is
                    // requested, and this happens only in portrait.
                    root.postDelayed({
                        showKeyboardOnBind(this@VerifyViewHolder)
                    }, 100)
                }
                if(root.resources?.configuration?.orientation == ORIENTATION_LANDSCAPE){
                    tilVerification.setImeOption(6)
                }
            }
        }

        private fun showKeyboardOnBind(holder: VerifyViewHolder) {
            holder.binding.tilVerification.showKeyboard()
        }

        private fun verificationListener(cameraData: UserDevicesItem) = object : TilLayout.OnTilTextListener {

            override fun onDone() {
                    // Done signals false only from the last row; on earlier rows it does nothing.
                    if(absoluteAdapterPosition == cameraList.size -1) {
                    listener.invoke(false)
                }
            }

            override fun onTextChanged(editable: Editable?) {
                // localVC is cleared on every change, so partial or wrong input leaves it empty
                // and only a fully accepted 6-character code sets it again.
                cameraData.localVC = ""
                binding.tilVerification.setError(null)
                val text = editable?.toString() ?: ""
                if (text.trim().isNotEmpty()) {
                    // Text ending in a space is rewritten trimmed, and no validation happens on
                    // this pass.
                    if(text.endsWith(" ")){
                        binding.tilVerification.setText = text.trim()
                    }else{
                        if (text.length == 6) {
                            // The stored verification code is compared against the SHA-256 hash of the input
                            val verificationCode = cameraData.verificationCode
                            // With no stored code, any 6-character entry is accepted as is.
                            if(verificationCode.isNullOrEmpty()) {
                                cameraData.localVC = text
                            }
                            else if (verificationCode != CommonUtils.getSha256Hash(text)) {
                                // A hash mismatch shows the error and leaves localVC empty.
                                binding.tilVerification.setError(binding.root.context.getString(R.string.verification_code_error))
                            } else {
                                cameraData.localVC = text
                            }
                        }
                    }
                } else {
                    // Whitespace-only or empty input hides the end icon, resets the text and
                    // clears any error.
                    binding.tilVerification.setEndIconVisibility(false)
                    binding.tilVerification.setText = binding.root.context.getString(R.string.empty)
                    binding.tilVerification.setError(null)
                }
                // Fires after every change whatever the validation result, so the caller must
                // inspect localVC itself.
                listener.invoke(true)
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                // The end icon resets the field and discards any accepted code for this camera.
                binding.tilVerification.resetTil()
                cameraData.localVC = ""
                listener.invoke(true)
            }
        }
    }
}
