/*
 * Collects feedback in a form. The message field enables Submit when it is not blank and shows its
 * length. Tags are picked in FeedbackTagsDialog, kept in the activity-scoped accountViewModel
 * (tagsList, selectedTags) and redrawn as chips when the sheet closes. Picked images go into
 * attachments, which FeedbackAttachmentAdapter shows. Submit passes through internetDialog, and
 * submitFeedbackMultiPart then runs on localIOScope. The result comes back through
 * feedbackSubmitLivedata in initObserver, which resets the tags and leaves the form on success.
 * Tags live in the view model, so they outlive the sheet and this view, and only a successful
 * submit resets them.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.ApiData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentFeedbackFormBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.FeedbackAttachmentAdapter
import com.zalmevex.xsafesdk.ui.dialog.FeedbackTagsDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Feedback from the drawer: a message, tags chosen in [FeedbackTagsDialog] and picked images, sent
 * through [AccountViewModel.submitFeedbackMultiPart].
 */
@AndroidEntryPoint
class FeedbackFormFragment : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentFeedbackFormBinding? = null
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the fragment
     * is started.
     */
    private var imagePicker: ActivityResultLauncher<String>? = null

    // The add tile (type 0) stays last; picked images (type 1) go before it.
    private val attachments = arrayListOf(Pair(Uri.EMPTY, 0))
    /**
     * The adapter holds the same list, so changes made here show up after the notify calls.
     */
    private val attachmentAdapter: FeedbackAttachmentAdapter = FeedbackAttachmentAdapter(attachments,
        object : FeedbackAttachmentAdapter.FeedbackAttachmentListener {
            override fun onAddClick() {
                imagePicker?.launch("image/*")
            }

            override fun attachmentCancel(pos: Int) {
                // An index out of range, or the add tile, is ignored, so the add tile is never
                // removed.
                if (pos !in attachments.indices || attachments[pos].second == 0) return
                attachments.removeAt(pos)
                attachmentAdapter.notifyItemRemoved(pos)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            // Example: [add] becomes [img1, add] and item 0 (2 - 2) is notified; [img1, add]
            // becomes [img1, img2, add] and item 1 (3 - 2) is notified.
            attachments.add(attachments.size - 1, Pair(uri, 1))
            attachmentAdapter.notifyItemInserted(attachments.size - 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            rvAttachments.adapter = attachmentAdapter
            ivBack.setOnClickListener(this@FeedbackFormFragment)
            clTags.setOnClickListener(this@FeedbackFormFragment)
            btnSubmit.setOnClickListener(this@FeedbackFormFragment)
            // Disabled at first, because the message field starts empty.
            btnSubmit.isEnabled = false
            tieFeedback.doAfterTextChanged {
                // A field of only spaces keeps Submit off. The count is the untrimmed length, so "
                // hi " shows 5.
                btnSubmit.isEnabled = !it.isNullOrBlank()
                tvCharCount.text = (it?.length ?: 0).toString()
            }
        }
        showSelectedTags()
        initObserver()
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on each onViewCreated.
        accountViewModel.feedbackSubmitLivedata.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> {
                    handleLoader(false)
                    // Consumed so that opening the form again does not close it at once.
                    accountViewModel.feedbackSubmitLivedata.postValue(DataState.Init)
                    // Tags are reset only on success, so after an error they are still there for a
                    // retry.
                    accountViewModel.resetTags()
                    findNavigationController()?.popBackStack()
                }
                is DataState.Error -> {
                    handleLoader(false)
                    // Shows the API error message only while the fragment has an activity.
                    activity?.let { act -> CustomSnackBar.showApiError(act, it.getErrorMessage(act)) }
                }
                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }
                else -> {}
            }
        }
    }

    private fun showTagsDialog() {
        // The sheet's chips come from tagsList: every tag, unchecked unless picked earlier.
        resources.getStringArray(R.array.feedback_tags).forEach { accountViewModel.tagsList.putIfAbsent(it, false) }
        val dialog = FeedbackTagsDialog()
        // Redraws the chips whenever the sheet closes, so they match what was picked there.
        dialog.closeListener = { showSelectedTags() }
        // If safeChildFragmentManager gives null, the sheet is not shown.
        safeChildFragmentManager()?.let { dialog.show(it, dialog.tag) }
    }

    // Each selected tag shows as a chip whose close icon unselects it.
    private fun showSelectedTags() {
        val group = mBinding?.tagChips ?: return
        // Cleared first, so redrawing after each close does not add the same chips twice.
        group.removeAllViews()
        accountViewModel.selectedTags.forEach { tag ->
            val chip = layoutInflater.inflate(R.layout.chip_tag, group, false) as Chip
            chip.text = tag
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener {
                // Updates the view model and removes only this chip, without redrawing the group.
                accountViewModel.handleTagToggle(tag, false)
                group.removeView(chip)
            }
            group.addView(chip)
        }
    }

    private fun submitFeedback() {
        val message = mBinding?.tieFeedback?.text?.toString()?.trim().orEmpty()
        // Checked again here, although Submit is disabled while the field is blank.
        if (message.isEmpty()) return
        // Only the picked images (type 1) are sent; the add tile is left out, so [img1, img2, add]
        // sends two URIs.
        val images = attachments.filter { it.second != 0 }.map { it.first }
        viewLifeCycleScope.launch(localIOScope) {
            // Read on localIOScope. With no user, an empty token and an empty account id are sent.
            val user = getUserData<ApiData>()
            accountViewModel.submitFeedbackMultiPart(
                message,
                images,
                user?.authToken.orEmpty(),
                user?.accountId.orEmpty()
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> activity?.onBackPressedDispatcher?.onBackPressed()
            R.id.cl_tags -> showTagsDialog()
            // Submitting goes through internetDialog's internetCallback; when internetDialog is
            // null, nothing is sent.
            R.id.btn_submit -> internetDialog?.internetCallback { submitFeedback() }
        }
    }

    override fun onDestroyView() {
        // Released so the fragment does not keep the destroyed view while it sits on the back
        // stack.
        mBinding = null
        super.onDestroyView()
    }
}
