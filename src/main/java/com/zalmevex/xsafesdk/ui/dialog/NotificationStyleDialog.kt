/*
 * Shows a bottom sheet where the user picks a notification sound, an LED colour and whether to
 * vibrate, then saves the choice. onCreateView inflates the binding and calls initView. initView
 * loads the LED colour names from resources and starts fetchNotificationSound, which reads the
 * system notification tones and fills both spinners. fetchNotificationSound then calls
 * fetchSettings, which loads the stored NotificationSettingModel and preselects the controls. The
 * spinner and chip listeners write each change into settingModel, and the done button hands it to
 * appViewModel before dismissing.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogNotificationStyleBinding
import com.zalmevex.xsafesdk.model.NotificationSettingModel
import com.zalmevex.xsafesdk.utils.customViews.TextInputSpinner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationStyleDialog : Hilt_NotificationStyleDialog(), View.OnClickListener {

    private var mBinding: DialogNotificationStyleBinding? = null
    private var settingModel: NotificationSettingModel? = null
    /**
     * Maps each tone title to its URI string in cursor order. Its keys are copied into tonesList,
     * so one spinner position indexes both collections.
     */
    private var notificationSoundList = linkedMapOf<String, String>()
    private var manager: RingtoneManager? = null
    private val tonesList = arrayListOf<String>()
    private val ledColorList = arrayListOf<String>()


    private fun fetchNotificationSound() {
        viewLifeCycleScope.launch {
            notificationSoundList = getNotificationSounds()
            tonesList.addAll(notificationSoundList.keys)

            mBinding?.soundSpinner?.spinnerList = tonesList
            mBinding?.ledSpinner?.spinnerList = ledColorList
            // Called only after both spinner lists are set, so the stored sound name can be
            // matched against a filled tonesList.
            fetchSettings()
        }
    }

    private fun fetchSettings() {
        viewLifeCycleScope.launch {
             settingModel = appViewModel.getNotificationSetting()
            if (settingModel == null) {
                settingModel = NotificationSettingModel()
                settingModel?.soundModel = NotificationSettingModel.SoundModel()
            }
            // Finds the saved tone by its title. A null model or name, or a title no longer
            // present, gives -1, which falls back below to position 0, the "None" entry.
            val soundIndex = settingModel?.soundModel?.name?.let { tonesList.indexOf(it) } ?: -1


            var index = settingModel?.ledColorPos ?: 0

            if (soundIndex >= 0 && soundIndex < tonesList.size)
                mBinding?.soundSpinner?.selectedPos = soundIndex
            else
                mBinding?.soundSpinner?.selectedPos = 0
            mBinding?.ledSpinner?.selectedPos = index

            var v = settingModel?.isVibrate == true

            mBinding?.chip1?.isChecked = v
            mBinding?.chip2?.isChecked = !v

            // Attached only after the preselection above, so the selectedPos assignments made
            // while loading cannot reach these listeners.
            mBinding?.ledSpinner?.spinnerListener = ledListener
            mBinding?.soundSpinner?.spinnerListener = soundListener
        }
    }


    // logic for fetching sound list from system
    private fun getNotificationSounds(): LinkedHashMap<String, String> {
        manager = RingtoneManager(activity).also { it.setType(RingtoneManager.TYPE_NOTIFICATION) }

        val cursor = manager!!.cursor ?: return linkedMapOf()

        val soundsList = linkedMapOf<String, String>()

        // Inserted first, so position 0 always means no sound. Its empty URI is never played,
        // because the sound listener skips position 0.
        soundsList["None"] = ""

        // read cursor list
        while (cursor.moveToNext()) {
            val notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            val notificationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
            // Joins the collection URI, a "/" and the row ID into a per-tone URI, which playTone
            // later resolves back to a cursor position.
            val notificationString = notificationUri + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
            soundsList[notificationTitle!!] = notificationString
        }
        return soundsList
    }


    private fun handleConfiguration() {
        viewLifeCycleScope.launch {
            // If settingModel is null, nothing is saved, but the dialog is dismissed either way.
            settingModel?.let { appViewModel.setNotificationSetting(it) }
            dismiss()
        }
    }

    // initialize the view and data
    private fun initView() {
        mBinding?.setClickHandler(this)

        mBinding?.chip1?.setOnCheckedChangeListener(chipListener)
        mBinding?.chip2?.setOnCheckedChangeListener(chipListener)

        val ledArr = resources.getStringArray(R.array.led_colors)
        ledColorList.addAll(ledArr)

        fetchNotificationSound()
    }


    private fun playTone(value: Uri) {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // Resolves the URI to a position in the cursor of the same manager that built the list. A
        // null result falls back to position 0.
        val pos = manager?.getRingtonePosition(value)

        val ringtone = manager?.getRingtone(pos ?: 0)
        ringtone?.audioAttributes = audioAttributes
        ringtone?.play()
    }


    /**
     * CLICK HANDLER
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            // Hides the sheet without calling appViewModel, so the edits held in settingModel are
            // not saved.
            R.id.iv_cancel -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            R.id.btn_done -> handleConfiguration()
        }
    }


    /**
     * LISTENERS
     */

    // Led color list listener
    private val ledListener = object : TextInputSpinner.SpinnerListener {
        override fun onItemSelected(pos: Int) {
            settingModel?.ledColorPos = pos
        }
    }


    // notification sound list listener
    private val soundListener = object : TextInputSpinner.SpinnerListener {
        override fun onItemSelected(pos: Int) {
            // Only real tones are previewed. A playback failure is printed and does not stop the
            // selection from being stored below.
            if (pos != 0) {
                try {
                    playTone(Uri.parse(notificationSoundList[tonesList[pos]]))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            settingModel?.soundModel?.name = tonesList[pos]
            settingModel?.soundModel?.uri = notificationSoundList[tonesList[pos]]
        }

    }

    // chip listener
    private val chipListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            // Acts only when a chip turns on, so the partner chip being unchecked does not
            // overwrite isVibrate.
            when (buttonView.id) {
                R.id.chip_1 -> settingModel?.isVibrate = true
                R.id.chip_2 -> settingModel?.isVibrate = false
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be set before initView runs, because initView reaches every view
        // through mBinding.
        mBinding = DialogNotificationStyleBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }
}
