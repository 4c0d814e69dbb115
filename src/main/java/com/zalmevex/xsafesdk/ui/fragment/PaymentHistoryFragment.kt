/*
 * Shows the signed-in account's order history as a paged list and lets the user fetch, view, save
 * or share a PDF invoice for each order. List pages and invoice downloads are requested on an IO
 * scope after reading the stored login data. Results come back through two LiveData observers on
 * the activity-scoped AccountViewModel, which toggle the loader, append rows, or write the invoice
 * body to app-scoped storage before opening InvoiceDialog. The rows live in
 * viewModel.paymentHistoryModel, which is handed to the adapter, so each change to it is followed
 * by a notify call. The tapped row index is kept in the fragment arguments under "POSITION", so
 * the permission callback and the response writer can find it later.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentPaymentHistoryBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.PaymentHistoryModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.adapter.PaymentHistoryAdapter
import com.zalmevex.xsafesdk.ui.dialog.InvoiceDialog
import com.zalmevex.xsafesdk.ui.dialog.SeePricingDialog
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getDeviceDataList
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.retrofitException
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.writeDebugLog
import okhttp3.ResponseBody

/**
 * The fragment is its own callback for the multiple-permission request, so storage grants and
 * denials arrive in onActivityResult at the end of the class.
 */
@AndroidEntryPoint
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment(), ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Scoped to the activity, so the order list and the last list state outlive this fragment's
     * view; initView relies on this to skip a refetch.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    /**
     * Nulled in onDestroyView, so every access goes through ?. and becomes a no-op once the view
     * is gone.
     */
    private var mBinding: FragmentPaymentHistoryBinding? = null
    private var mAdapter: PaymentHistoryAdapter? = null
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * Paging counters copied from the last successful list response; the "load more" click checks
     * currentPage < totalPages before it requests the next page.
     */
    private var totalOrders = 0
    private var currentPage = 0
    private var totalPages = 0

    /**
     * Set by every list request and read by updateAdapter to choose between replacing and
     * appending; a load-more request passes false.
     */
    private var isPullToRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is registered in onCreate, before the fragment starts, and results are
        // delivered to this fragment's onActivityResult.
        requestPermissionReq = registerForActivityResult<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions(), this
        )
        AnalyticsTracker.trackPageLoad("pageOpen", "ordersPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "ordersPage")
        super.onStart()
    }

    /**
     * Resets the invoice state to Init before the observers attach, so a Success kept from an
     * earlier visit is not replayed into handleResponseBody. It also makes sure a Bundle exists
     * for the "POSITION" value.
     */
    override fun onVendorInit() {
        viewModel.invoiceLiveData.value = DataState.Init
        initView()
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here to stop holding the
     * destroyed views.
     */
    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Returns true on API 33 and above. Below that, a missing grant launches the request and
     * returns false, so the caller stops; the flow resumes in onActivityResult.
     */
    private fun checkStoragePermission(): Boolean {
        //no need for storage permission from android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        val check = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
        if (!check) {
            requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
        }
        return check
    }

    /**
     * Removes the app-scoped Invoice_<id>.pdf after it has been copied to Downloads, so only the
     * public copy remains.
     */
    private fun deleteLocalFile(pos: Int) {
        context?.run {
            val fileName = getFileName(pos, true)
            //using file storage scoped directory
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
            if (file.exists()) {
                // The scoped copy is removed right away.
                file.delete()
            }
        }
    }

    /**
     * The position is saved first so a permission grant can retry this call. When the invoice is
     * already in Downloads, the dialog opens at once; otherwise a fresh download is requested.
     */
    private fun fetchInvoiceForPos(pos: Int) {
        val mContext = context ?: return
        arguments?.putInt("POSITION", pos)
        if (!checkStoragePermission()) {
            return
        }

        if (CameraSDKUtil.checkFileExists(mContext, getFileName(pos))) {
            showInvoiceDialog(pos)
            return
        }

        // Any existing scoped copy is only scheduled for removal at process exit; the new download
        // written in handleResponseBody overwrites the same file.
        localFilePath(pos).run {
            File(this).deleteOnExit()
        }

        // An out-of-range position gives an empty order number, which is still sent to
        // fetchInvoice.
        val orderId = viewModel.paymentHistoryModel.safeGetOrNull(pos)?.order?.orderNumber ?: ""
        viewLifeCycleScope.launch(localIOScope) {
            val surveillance = getSurveillanceData()
            viewModel.fetchInvoice(surveillance?.authToken ?: "", orderId)
        }
    }

    /**
     * A refresh or first load always asks for page 1 with 5 items.
     */
    private fun fetchOrderHistory(isPullToRefresh: Boolean = false) {
        fetchOrderHistoryList(1, 5, isPullToRefresh)
    }

    private fun fetchOrderHistoryList(pageNo: Int, pageSize: Int, isPullToRefresh: Boolean = false) {
        // Stored before the coroutine starts so that updateAdapter sees the right flag when the
        // response arrives later.
        this.isPullToRefresh = isPullToRefresh
        viewLifeCycleScope.launch(localIOScope) {
            val surveillance = getSurveillanceData()
            viewModel.fetchOrderHistoryList(
                surveillance?.authToken ?: "",
                surveillance?.accountId ?: "",
                pageNo,
                pageSize,
                isPullToRefresh
            )
        }
    }

    // Reads the stored login data twice; if both fail a restart intent is built.
    private suspend fun getSurveillanceData(): ApiData? {
        // The read is tried twice. If both attempts give null, the activity's task is restarted on
        // the main dispatcher, and the caller still goes on with an empty token and account id.
        val surveillance = readSurveillanceData() ?: readSurveillanceData()
        if (surveillance == null) {
            withContext(localMainScope) {
                activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
            }
        }
        return surveillance
    }

    /**
     * Returns null when the host is not a BaseActivity, when the stored user string is empty, or
     * when Gson parsing fails; a parse failure is also logged to encryption_debug.log in the
     * Documents directory.
     */
    private suspend fun readSurveillanceData(): ApiData? {
        val baseActivity = activity as? BaseActivity ?: return null
        val userData = baseActivity.appViewModel.getEncryptUser()
        if (userData.isEmpty()) {
            return null
        }
        val appContext = baseActivity.applicationContext
        return try {
            Gson().fromJson(userData, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            writeDebugLog(
                "User Info error\n\n${e.message}",
                400,
                filePath = "${appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
            )
            null
        }
    }

    /**
     * The name comes from the row's transactionId. For example, "T1" gives "Invoice_T1", or
     * "Invoice_T1.pdf" with the extension; a missing row concatenates null and gives
     * "Invoice_null".
     */
    private fun getFileName(pos: Int, addExtension: Boolean = false): String {
        val transactionId =
            viewModel.paymentHistoryModel.safeGetOrNull(pos)?.transactionId
        return "Invoice_" + transactionId + (if (addExtension) ".pdf" else "")
    }

    /**
     * The path of the Downloads copy, built without the extension; it is empty when the fragment
     * is detached.
     */
    private fun getFilePath(pos: Int): String {
        if (context == null){
            return ""
        }
        val fileName = getFileName(pos)
        return CameraSDKUtil.getRelativePathForDownloads(requireContext(),fileName)
    }

    /**
     * Type 1 is a card tap: it logs the event and opens SeePricingDialog with the row as a
     * Parcelable. Type 2 is the load-more footer: with currentPage 2 and totalPages 3 it requests
     * page 3 of size 5, and on the last page it does nothing.
     */
    private fun handleAdapterItemClick(type: Int, pos: Int) {
        when(type){
            1 -> {
                val analyticsName = viewModel.paymentHistoryModel.safeGetOrNull(pos)?.historyType ?:"my_order"
                val transactionID = viewModel.paymentHistoryModel.safeGetOrNull(pos)?.transactionId

                AnalyticsTracker.trackUserEvent(analyticsName, "orders", category = "card_arrow", label = transactionID)

                SeePricingDialog().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putParcelable("ORDER_DATA", this@PaymentHistoryFragment.viewModel.paymentHistoryModel.safeGetOrNull(pos))
                    }
                }.run {
                    this@PaymentHistoryFragment.safeChildFragmentManager()?.let { manager ->
                        show(manager, tag)
                    }
                }
            }
            2 -> {
                if (currentPage < totalPages) {
                    fetchOrderHistoryList(
                        pageNo = currentPage+1,
                        pageSize = 5
                    )
                }

            }
        }
    }

    /**
     * clickType comes from InvoiceDialog: 3 saves to Downloads, 1 opens the in-app PDF viewer, and
     * 2 saves and then shares. Saving and sharing both remove the scoped copy once the save
     * succeeds.
     */
    private fun handleInvoice(pos: Int, clickType: Int) {
        when(clickType){
            3 -> {
                if (!saveFileToDownloads(pos)){
                    handlePdfRemoved()
                }else{
                    Toast.makeText(
                        context,
                        getString(R.string.invoice_download_msg),
                        Toast.LENGTH_LONG
                    ).show()

                    deleteLocalFile(pos)
                }
            }
            1 -> {
                // The Downloads copy is preferred; the scoped copy is the fallback, and an empty
                // result means neither file exists, so there is nothing to open.
                var pdfData = getFilePath(pos)
                if (!File(pdfData).exists()){
                    pdfData = localFilePath(pos)
                }

                if(pdfData.isEmpty()){
                    return
                }

                findNavigationController()?.navigate(
                    R.id.action_global_to_pdf_view_fragment, Bundle().also { bundle ->
                        bundle.putString("ORDER_DATA", pdfData)
                    })
            }
            2 -> {
                if (!saveFileToDownloads(pos)){
                    handlePdfRemoved()
                }else{
                    val fileName = getFileName(pos)
                    context?.run {
                        CameraSDKUtil.shareFileWithPath(this, fileName, "", "application/pdf")
                    }
                    deleteLocalFile(pos)
                }
            }
        }
    }

    /**
     * Shown when neither the Downloads copy nor the scoped copy of the invoice can be found, for
     * example after the user deleted the file.
     */
    private fun handlePdfRemoved(){
        CustomSnackBarModel().also { snackBarModel ->
            snackBarModel.snackBarType = 3
            snackBarModel.cancelable = true
            snackBarModel.drawable = R.drawable.ic_warning_red
            snackBarModel.spannableString = SpannableString(getString(R.string.deleted_pdf))
        }.run {
            activity?.let { fragmentActivity -> CustomSnackBar.showSnackBar(fragmentActivity, this) } }
    }

    /**
     * Streams the invoice body in 4 KB chunks into Documents/Invoice_<id>.pdf in app-scoped
     * storage, then opens the dialog on the main dispatcher.
     */
    private fun handleResponseBody(response: ResponseBody) {
        val mContext = context ?: return
        lifecycleScope.launch(localIOScope) {
            // Bundle.getInt returns 0 when the key is absent, so -1 appears only when arguments
            // itself is null.
            val pos: Int = arguments?.getInt("POSITION") ?: -1
            val transactionId =
                viewModel.paymentHistoryModel.safeGetOrNull(pos)?.transactionId
            val fileName = "Invoice_$transactionId.pdf"

            val externalFile = File(
                mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                fileName
            )

            try {
                FileOutputStream(externalFile).use { fos ->
                    val inputStream = response.source().inputStream()
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                    }
                    fos.flush()
                    inputStream.close()
                }
                // postValue is used because this runs off the main thread. Setting Init stops the
                // observer from writing the same body again when it reattaches.
                viewModel.invoiceLiveData.postValue(DataState.Init)
                withContext(localMainScope) {
                    showInvoiceDialog(pos)
                }
            } catch (e: Exception) {
                // On a write failure the exception is only printed: no dialog or message is shown,
                // and the loader has already been hidden.
                e.printStackTrace()
            } finally {
                // The response is closed on every path, including failure.
                response.close()
            }
        }
    }

    private fun initObserver() {
        viewModel.orderHistoryDataModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Success -> {
                    // Each terminal state stops the pull-to-refresh spinner and hides the loader,
                    // so neither stays on screen after a request.
                    mBinding?.pullToRefresh?.setRefreshing(false)
                    handleLoader(false)

                    val ordersList = it.data.data?.orders
                    // Missing paging fields fall back to 0, which makes currentPage >= totalPages
                    // and marks the list as finished.
                    totalOrders = it.data.data?.records?.totalRecords?.toInt()?:0
                    currentPage = it.data.data?.records?.currentPage?.toInt()?:0
                    totalPages = it.data.data?.records?.totalPages?.toInt()?:0

                    // An empty page leaves the list and the adapter untouched.
                    if (!ordersList.isNullOrEmpty()) {
                        updateAdapter(viewModel.ordersModelToPaymentHistoryModel(ordersList))
                    }

                }

                is DataState.Error -> {
                    mBinding?.pullToRefresh?.setRefreshing(false)
                    handleLoader(false)
                    when (it.exception?.retrofitException?.kind) {
                        // Network failures get the indefinite no-internet snackbar; other errors
                        // show the API message.
                        RetrofitException.Kind.NETWORK -> showNoInternetSnackBar()
                        else -> {
                            activity?.let { fragmentActivity ->
                                CustomSnackBar.showApiError(fragmentActivity, it.getErrorMessage(fragmentActivity))
                            }
                        }
                    }
                }

                else -> {
                    mBinding?.pullToRefresh?.setRefreshing(false)
                    handleLoader(false)
                }
            }
        }

        viewModel.invoiceLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Success -> {
                    handleLoader(false)
                    // The body is handed to handleResponseBody, which writes it to disk and opens
                    // InvoiceDialog.
                    handleResponseBody(it.data)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    when (it.exception?.retrofitException?.kind) {
                        // Network failures during an invoice fetch are ignored without any
                        // message.
                        RetrofitException.Kind.NETWORK -> {}
                        else -> {
                            activity?.let { fragmentActivity ->
                                CustomSnackBar.showApiError(fragmentActivity, it.getErrorMessage(fragmentActivity))
                            }
                        }
                    }
                }

                else -> {
                    handleLoader(false)
                }
            }
        }
    }

    /**
     * Raises the toolbar by 20 once the first fully visible row is past index 0, so it casts a
     * shadow over scrolled content.
     */
    private val recyclerLister = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)

            val layoutManager: LinearLayoutManager? = rv.layoutManager as? LinearLayoutManager
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and
            // that also gives 0 elevation.
            val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

            mBinding?.clToolbar?.elevation = if (firstVisibleItem > 0) 20f else 0f
        }
    }

    private fun initRecyclerView() {
        val deviceDataList = camViewModel.cameraImageLiveData.getDeviceDataList()

        // The adapter gets the shared order list and the camera device data; its two callbacks
        // send card or footer clicks (type, pos) and invoice clicks (pos) back into this fragment.
        mAdapter = PaymentHistoryAdapter(
            viewModel.paymentHistoryModel,
            camViewModel.deviceDataMap,
            deviceDataList,
            { type, pos -> handleAdapterItemClick(type,pos)},
            { pos -> fetchInvoiceForPos(pos) }
        )
        mBinding?.rvHistory?.run {
            adapter = mAdapter
            this@PaymentHistoryFragment.context?.let { simpleSetup(it) }
            addOnScrollListener(recyclerLister)
        }
    }

    private fun initView() {
        AnalyticsTracker.screenName = "account"
        mBinding?.run {
            ivBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            pullToRefresh.setOnRefreshListener(rvHistory) {
                // Clears the adapter's last-page state before reloading, so the footer can appear
                // again after the refresh.
                mAdapter?.isLast(false)
                fetchOrderHistory(true)
            }
        }

        initRecyclerView()
        initObserver()

        (viewModel.orderHistoryDataModel.value as? DataState.Success<*>)?.data?.let {  } ?: run {
            fetchOrderHistory()
        }
    }

    /**
     * Returns the absolute path of the scoped Invoice_<id>.pdf only when that file exists;
     * otherwise it returns "".
     */
    private fun localFilePath(pos: Int): String {//using file storage scoped directory
        if (context == null){
            return ""
        }
        val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            getFileName(pos, true)
        )
        return file.takeIf { it.exists() }?.absolutePath ?: ""
    }

    /**
     * Returns true when a Downloads copy already exists. Otherwise it copies the scoped file into
     * Downloads and returns that result; it returns false when there is no scoped file or no
     * context.
     */
    private fun saveFileToDownloads(pos: Int): Boolean {
        var fileData = getFilePath(pos)

        val file = File(fileData)
        if (file.exists()) {
            return true
        }else {
            fileData = localFilePath(pos)
            if (fileData.isEmpty()) {
                return false
            }
        }

        val mContext = context ?: return false
        return CameraSDKUtil.savePdfToDownloads(mContext, fileData)
    }

    /**
     * The dialog reports the chosen action type, and handleInvoice receives it together with the
     * captured row position.
     */
    fun showInvoiceDialog(pos: Int) = InvoiceDialog().run {
        clickListener = { type ->
            handleInvoice(pos, type)
        }
        show(this@PaymentHistoryFragment.childFragmentManager, tag)
    }

    private fun showNoInternetSnackBar(){
        mBinding?.pullToRefresh?.setRefreshing(false)
        val snackBarModel = CustomSnackBarModel().also {
            it.spannableString = SpannableString(getString(R.string.no_network))
            it.snackBarType = 3
        }
        activity?.let { fragmentActivity ->
            CustomSnackBar.showSnackBar(fragmentActivity, snackBarModel, Snackbar.LENGTH_INDEFINITE)
        }
    }

    /**
     * Shown only after a denial where the system will not show a rationale again, so the dialog's
     * button sends the user to the app settings.
     */
    private fun showPermError(){
        safeChildFragmentManager()?.let { manager ->
            manager.showDialog(
                getString(R.string.storage_permission_title),
                getString(R.string.storage_permission_msg),
                getString(R.string.storage_go_to_permission),
                false,
                onPositiveClick = { activity?.launchSettings() }
            )
        }
    }

    /**
     * With 5 rows and a new page of 5 holding one repeated transactionId, the list grows to 10 and
     * dedupes to 9, then 4 rows are inserted. If every new row is a duplicate, the size returns to
     * 5 and no notify is sent. hasPayment is set before the dedupe.
     */
    private fun updateAdapter(paymentList: List<PaymentHistoryModel>) {
        if(isPullToRefresh) {
            viewModel.paymentHistoryModel.clear()
        }

        val size = viewModel.paymentHistoryModel.size
        viewModel.paymentHistoryModel.addAll(paymentList)
        mBinding?.hasPayment = viewModel.paymentHistoryModel.isNotEmpty()

        if (size > 0) {
            viewModel.paymentHistoryModel.distinctBy { it.transactionId }.also { data ->
                viewModel.paymentHistoryModel.clear()
                viewModel.paymentHistoryModel.addAll(data)
            }

            if (size == viewModel.paymentHistoryModel.size) {
                return
            }
        }

        // On the last page the adapter is told it has no more pages, and the item at index size
        // (the footer slot) is reported as removed.
        if(currentPage >= totalPages) {
            mAdapter?.isLast(true)
            mAdapter?.notifyItemRemoved(size)
        }

        // A refresh or the first page triggers a full rebind and clears the flag; later pages
        // notify only the appended range, for example inserting 4 rows at index 5.
        if (isPullToRefresh || size == 0){
            isPullToRefresh = false
            mAdapter?.notifyDataSetChanged()
        }else{
            mAdapter?.notifyItemRangeInserted(size, viewModel.paymentHistoryModel.size - size)
        }

    }

    /**
     * granted is true only when every returned value is true. A full storage grant retries the
     * fetch for the position saved in the arguments.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        var granted = true
        result.values.forEach { granted = granted && it == true }
        if (result.keys.containsAll(AppConstants.PermissionName.STORAGE)) {
            if (granted) {
                fetchInvoiceForPos(arguments?.getInt("POSITION") ?: -1)
            } else if (!shouldShowRequestPermissionRationale(AppConstants.PermissionName.STORAGE[0])) {
                showPermError()
            }
        }
    }
}
