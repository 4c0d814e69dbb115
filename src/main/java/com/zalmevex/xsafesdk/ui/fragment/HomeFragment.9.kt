package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.error.asRetrofitException
import kotlin.math.ceil

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), ActivityResultCallback<ActivityResult> {

    internal var mBinding: FragmentHomeBinding? = null
    internal var mGridLayout = false
    internal var isUiLoaded = false

    internal val viewModel by activityViewModels<CameraViewModel>()
    private val accountViewModel by activityViewModels<AccountViewModel>()
    private var cameraHomeListAdapter: ArrayList<HomeScreenAdapter> = arrayListOf()
    private val pageSize = 4

    private val addViewModel by activityViewModels<CameraAddViewModel>()

    private var previousDevicesSize = 0
    private var isFreshUi = false
    private var isPausedByAudio = false
    private var cameraLoadedFromCache: Boolean? = null
    private var latestData = false

    // Observes the view models' live data and updates the screen for each state.
    private fun observeViewModel() {
        viewModel.cameraLoadedFromCache.observe(viewLifecycleOwner) {
            cameraLoadedFromCache = it
            clearFlagNotTouch(activity)
        }

        viewModel.cameraImageLiveData.observe(viewLifecycleOwner) {
            // Results are ignored until the UI is marked fresh.
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    // The loader is shown only when cached cameras are known to be absent. A null
                    // value (not yet reported) or true shows nothing.
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    handleCameraImageRes(it.data)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    val exception = it.exception?.asRetrofitException()

                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        // On a network error with a connected dialog, the socket-error path is
                        // taken. Otherwise a blocking internet error is shown and latestData is
                        // cleared.
                        val isSocketError = internetDialog?.isConnected() == true
                        if (isSocketError) {
                            inAppSocketError()
                        } else {
                            nonCancellableInternetError()
                            latestData = false
                        }
                    } else {
                        activity?.let { act ->
                            CustomSnackBar.showApiError(act, getErrorMessage(it, act))
                        }
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {}
            }
        }
        accountViewModel.inAppUpdateLiveData.observe(viewLifecycleOwner) {
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    checkUpdateUiFlow(it.data)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    val exception = it.exception?.asRetrofitException()
                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        val isSocketError = internetDialog?.isConnected() == true
                        if (isSocketError) {
                            inAppSocketError()
                        } else {
                            nonCancellableInternetError()
                            latestData = false
                        }
                    } else {
                        activity?.let { act ->
                            CustomSnackBar.showApiError(act, getErrorMessage(it, act))
                        }
                    }
                }

                is DataState.Logout -> {
                    resetDataLogout()
                }

                else -> {
                }
            }
        }
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) {
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    handleDevicesRes(it.data)
                }

                is DataState.Error -> {
                    // Any devices error stops the pull-to-refresh spinner.
                    mBinding?.pullToRefresh?.refreshing = false
                    val exception = it.exception?.asRetrofitException()
                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        handleLoader(false)
                        val isSocketError = internetDialog?.isConnected() == true
                        if (isSocketError) {
                            handleSocketErrorCamera()
                        } else {
                            latestData = false
                            nonCancellableInternetError()
                        }

                    } else {
                        // A non-network error still initialises the camera SDK, with an empty user
                        // list.
                        initCamSdk(userList = mutableListOf())
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {}
            }
        }
        addViewModel.cameraAddLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                setUpRetrofitApi()
            }
            // The value is reset to null after handling so it is consumed only once. The null
            // check above ignores that reset.
            addViewModel.cameraAddLiveData.postValue(null)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val status: Boolean = it

            // The spinner is stopped only when loading ends while a refresh is active.
            if (!status && mBinding?.pullToRefresh?.refreshStatus == true) {
                mBinding?.pullToRefresh?.refreshing = false
            }
            handleLoader(status)
        }
        viewModel.cameraListLiveData.observe(viewLifecycleOwner) { deviceList ->
            if (deviceList == null) return@observe
            if (deviceList.isNotEmpty()) {
                // The device map is populated only for a non-empty list while the dialog reports
                // no connection. A null dialog skips this.
                if (internetDialog?.isConnected() == false) {
                    viewModel.populateDeviceDataMap()
                }
            }

            updateSecondaryToolbar(deviceList)

            mBinding?.hasCamera = deviceList.isNotEmpty()
            mBinding?.secondaryToolbar?.hasMoreThan2 = deviceList.size > 2

            // Dragging needs at least two cameras to reorder.
            mBinding?.boardView?.isDragEnabled = deviceList.size > 1

            mBinding?.pullToRefresh?.refreshing = false


            // Rebuild the pages when there are none yet or when the device count needs more
            // five-slot pages than exist; for example, 6 devices need ceil(6 / 5.0) = 2 pages, so
            // a single adapter forces a rebuild. Otherwise the existing adapters are updated in
            // place.
            if (cameraHomeListAdapter.isEmpty() || ceil(deviceList.size / 5.0) > cameraHomeListAdapter.size) {
                previousDevicesSize = deviceList.size
                processCameraListData(deviceList)
            } else {
                if (mGridLayout) {
                    // Grid mode splits the list into pages of pageSize (4), where chunk i goes to
                    // adapter i. For example, 9 devices give chunks of 4, 4 and 1. Chunks without
                    // a matching adapter are skipped.
                    deviceList.chunked(pageSize)
                        .forEachIndexed { index, camLovList ->
                            safeGetOrNull(
                                cameraHomeListAdapter, index
                            )?.updateAdapterView(camLovList)
                        }
                    // The page indicator is shown only when there are more than 5 devices.
                    mBinding?.anyViewIndicator?.visibility =
                        if (deviceList.size > 5) View.VISIBLE else View.GONE

                } else {
                    safeGetOrNull(cameraHomeListAdapter, 0)?.updateAdapterView(deviceList)
                }

                deviceList.forEachIndexed { index, cam ->

                    val pair = viewModel.getPosition(mGridLayout, index)
                    // getPosition maps a flat device index to an (adapter, item) pair for the
                    // current layout. Pairs without an adapter are skipped.
                    safeGetOrNull(
                        cameraHomeListAdapter, pair.first
                    )?.notifyItemChanged(pair.second, cam)

                    // previousDevicesSize is updated on the first mismatch, so
                    // updateColumnProperty runs once per size change, with the index at which the
                    // change was seen.
                    if (previousDevicesSize != deviceList.size) {
                        previousDevicesSize = deviceList.size
                        updateColumnProperty(deviceList, index)
                    }
                }
            }




            // Unsubscribe handling runs only on a fresh UI, while the banner is refreshed on every
            // list update.
            if (isFreshUi) {
                handleUnSubscribe(deviceList)
            }
            handleBanner()
        }

        homeActivity?.mVideoUtility?.isAudioLostLiveData()?.observe(viewLifecycleOwner) { isPause ->
            if (isPause == null) return@observe
            if (isPause) {
                // Audio loss pauses playback only if it was playing, and it resumes only what it
                // paused itself.
                val isPlaying = mBinding?.secondaryToolbar?.isPlaying == true
                if (isPlaying) {
                    isPausedByAudio = true
                    setGlobalPlayState(false)
                }
            } else {
                if (isPausedByAudio) {
                    isPausedByAudio = false
                    setGlobalPlayState(true)
                }
            }
        }

        viewModel.navigationPageValue.observe(viewLifecycleOwner) {
            // Navigation waits until isUiLoaded. Until then the value stays pending, and it is
            // handled once the UI is loaded and the LiveData emits again.
            if (it == null || !isUiLoaded) return@observe

            // The value is cleared before navigating, so the same page request is not handled
            // twice.
            viewModel.navigationPageValue.postValue(null)

            handleNavigation(it)
        }

        viewModel.refreshData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                // The flag is cleared only when it is true. The in-app update state is reset to
                // Init before the refresh starts again.
                viewModel.refreshData.postValue(null)
                accountViewModel.inAppUpdateLiveData.postValue(DataState.Init)
                setUpRetrofitApi(isPullToRefresh = true)
            }
        }
    }
}
