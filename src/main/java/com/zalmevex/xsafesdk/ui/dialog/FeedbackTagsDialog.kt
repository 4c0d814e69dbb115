/*
 * Shows the tags from an activity-scoped AccountViewModel as checkable chips inside a bottom
 * sheet. Each toggle is forwarded to the view model, which holds the selection. The sheet limits
 * the selection to five tags and shows tvClear when a sixth is refused. closeListener runs on
 * every dismissal, and the cancel view hides the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R as xR
import com.zalmevex.xsafesdk.databinding.DialogFeedbackTagsBinding
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip

class FeedbackTagsDialog : BaseDialogFragment(), View.OnClickListener {
    private var mBinding: DialogFeedbackTagsBinding? = null
    /**
     * Scoped to the activity, so the tag selection is shared beyond this dialog's lifetime.
     */
    private val accountViewModel by activityViewModels<AccountViewModel>()
    var closeListener: (() -> Unit)? = null
    var snackBar: CustomSnackBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogFeedbackTagsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Notifies the listener before the base class finishes dismissing the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        closeListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun handleTagToggle(chip: Chip, isChecked: Boolean) {
        // Hides the limit hint whenever a toggle is accepted.
        mBinding?.tvClear?.visibility = View.INVISIBLE
        accountViewModel.handleTagToggle(chip.text.toString(), isChecked)
        // When the view model reports that no tags are selected, the chip group's checks are
        // cleared to match.
        if(!accountViewModel.anyTagSelected()) mBinding?.chipGroup?.clearCheck()
    }

    private fun createChips(tags: Map<String, Boolean>) {
        // Creates one chip per map entry, in the map's iteration order.
        for (tag in tags) {
            val chip = createChip(tag)
            mBinding?.chipGroup?.addView(chip)
        }
    }

    private fun createChip(tag: Map.Entry<String, Boolean>): Chip {
        val chip = layoutInflater.inflate(xR.layout.chip_filter, null) as Chip
        chip.apply {
            text = tag.key
            // Set before the listener is attached, so a tag that starts out checked does not call
            // handleTagToggle.
            isChecked = tag.value
            id = ViewCompat.generateViewId()
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && accountViewModel.selectedTags.size >= 5) {
                    // With five tags already selected, checking another reverts it here. The
                    // revert runs this listener again with false, and that path hides tvClear.
                    // tvClear is therefore made visible only after the revert.
                    this.isChecked = false
                    mBinding?.tvClear?.visibility = View.VISIBLE
                    return@setOnCheckedChangeListener
                }
                handleTagToggle(this, isChecked)
            }
        }
        return chip
    }

    private fun initView() {
        createChips(accountViewModel.tagsList)
        // The layout's click bindings route to onClick, where only the cancel id is handled.
        mBinding?.setClickHandler(this)
    }

    override fun onClick(view: View?) {
        if (view?.id == xR.id.cancel) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

}
