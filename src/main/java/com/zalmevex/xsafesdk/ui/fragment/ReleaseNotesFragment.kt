/*
 * Shows the release notes screen: a version label, a release date, and a list of notes whose
 * attachments open in an image dialog. loadData wires things up in order: observer, connectivity
 * check, loader, fetch from the activity-scoped AccountViewModel, then views and adapter. Each
 * non-null emission of whatsNewRealLiveData hides the loader and refills the adapter. A network
 * error snackbar is kept in customSnackBar so that a later connectivity callback can dismiss it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentReleaseNotesBinding
import com.zalmevex.xsafesdk.model.WhatsNewRealData
import com.zalmevex.xsafesdk.ui.adapter.ReleaseNotesAdapter
import com.zalmevex.xsafesdk.ui.dialog.AttachmentImageDialog
import com.zalmevex.xsafesdk.utils.RealTimeDatabase
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.zalmevex.xsafesdk.utils.versionName
import com.zalmevex.xsafesdk.utils.withOutBothDivider
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReleaseNotesFragment : Hilt_ReleaseNotesFragment() {

    /**
     * Scoped to the activity, so fetched data outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    private var mAdapter: ReleaseNotesAdapter? = null
    private var customSnackBar: CustomSnackBar? = null
    private var mBinding: FragmentReleaseNotesBinding? = null
    private var isFreshUi = true


    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "account"
        AnalyticsTracker.trackPageLoad("pageOpen", "releaseNotesPage")

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation; a second onCreateView returns the same root
        // and sets isFreshUi to false.
        isFreshUi = mBinding == null
        if (mBinding == null)
            mBinding = FragmentReleaseNotesBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "releaseNotesPage")

        super.onStart()
    }

    override fun onVendorInit() {
        loadData()

        // logo load
        mBinding?.cvLogo?.apply { loadLogo(this) }
    }

    /**
     * The observer is registered before the fetch so its result reaches handleResponse. initView
     * runs last and creates the adapter; until then mAdapter is null and safe calls skip list
     * updates.
     */
    private fun loadData() {
        // observe view model
        initObserver()

        // check internet connection
        handleInternet(internetDialog != null && internetDialog?.isConnected == true)

        // load shimmer
        handleLoader(true)

        // load response
        context?.let {
            accountViewModel.fetchWhatsNewBasedOnVersion(it)
        }

        // set up click listeners & views
        initView()
    }

    /**
     * When offline, the snackbar reference is stored; when connected, any stored snackbar is
     * dismissed and cleared.
     */
    private fun handleInternet(fromNetwork: Boolean) {
        if (!fromNetwork) {
            showNetworkError()
        } else {
            val whatsNewLiveData = accountViewModel.whatsNewRealLiveData.value
            val liveDataIsEmpty = context?.let { RealTimeDatabase.emptyWhatsNew(it) }
            // Refetches only when the current value equals the placeholder from
            // RealTimeDatabase.emptyWhatsNew. This relies on WhatsNewRealData equality, and a null
            // live value never triggers a refetch here.
            if (whatsNewLiveData != null && whatsNewLiveData == liveDataIsEmpty) {
                context?.let {
                    accountViewModel.fetchWhatsNewBasedOnVersion(it)
                }
            }
            customSnackBar?.dismiss()
            customSnackBar = null
        }
    }

    private fun handleResponse(get: WhatsNewRealData) {
        mBinding?.tvReleaseDate?.text = get.release_date

        // A null data field clears the displayed list instead of keeping old rows.
        val mList = get.data ?: emptyList()

        mAdapter?.whatsNewDataModelList = mList
        mAdapter?.notifyDataSetChanged()
    }

    private fun initRv() {
        mAdapter = ReleaseNotesAdapter(
            emptyList(),
            listener = { pos, attachment ->
                loadAttachDialog(pos, attachment)
            },
        )

        val rvReleaseNote = mBinding?.rvReleaseNote
        rvReleaseNote?.adapter = mAdapter

        rvReleaseNote?.let {
            it.withOutBothDivider(it.context, 24)
        }
    }

    private fun initObserver() {
        // Null emissions are ignored, so the loader stays visible until real data arrives.
        accountViewModel.whatsNewRealLiveData.observe(viewLifecycleOwner) { get ->
            get?.let {
                handleLoader(false)
                handleResponse(get)
            }
        }

        // listen internet changes
        internetDialog?.connectivityListener = { connected ->
            handleInternet(connected)
        }
    }

    private fun initView() {
        mBinding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        mBinding?.tvAppVersion?.text =
            context?.let { getString(R.string.app_version_release, it.versionName()) }

        initRv()
    }

    /**
     * The tapped position goes in the arguments under "POSITION", and the attachment list is
     * copied into a new mutable list for the dialog.
     */
    private fun loadAttachDialog(pos: Int, attachment: List<String>) {
        val getDialog = AttachmentImageDialog().apply {
            attachmentList = attachment.toMutableList()
        }
        val bundle = Bundle().apply {
            putInt("POSITION", pos)
        }
        getDialog.arguments = bundle
        getDialog.show(childFragmentManager, getDialog.tag)
    }

    private fun loadLogo(logo: XsafeShapeView) {
        val defaultLogo = R.drawable.ic_app_launcher_new
        val cornerErrorRadius = 30
        val errorLoaderIcon = R.drawable.ic_today_cover_error_new

        // Loads the bundled launcher drawable with rounded corners, using the cover error drawable
        // on failure. The callback sets the resulting drawable on the view.
        loadImageLibRoundCorner(
            view = logo,
            imageData = defaultLogo,
            error = errorLoaderIcon,
            roundCornerSize = cornerErrorRadius
        ) {
            logo.setImageDrawable(it)
        }
    }

    private fun showNetworkError() {
        customSnackBar = activity?.let { CustomSnackBar.showNetworkError(it) }
    }
}
