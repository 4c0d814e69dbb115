/*
 * Shows a bottom sheet with the price breakdown of the monthly or yearly plan taken from the
 * estimate held in the activity-scoped AccountViewModel, then asks for a renewal of those devices.
 * onVendorInit resets the renew state and calls initView, which wires clicks, starts the observer,
 * reads PLAN_TYPE and builds the rows with getList. getList also fills selectedDevices, which the
 * pay click later turns into device ids. The pay click fetches an auth token and account id off
 * the main thread and calls renewForDevices. The observer then drives the loader and error
 * snackbar, or on success hands RenewData to listener and hides the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.PlanModel
import com.zalmevex.network.model.RenewData
import com.zalmevex.network.model.RenewResModel
import com.zalmevex.network.model.Device
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogPriceBreakupBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.PriceBreakUpModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.adapter.PriceBreakUpAdapter
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.onlyOneDivider
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.retrofitException
import kotlinx.coroutines.launch
import logging.ErrorLogger
import java.io.File

@AndroidEntryPoint
internal class PriceBreakUpDialog : Hilt_PriceBreakUpDialog(), View.OnClickListener {
    private var mAdapter: PriceBreakUpAdapter? = null
    private var mBinding: DialogPriceBreakupBinding? = null
    /**
     * Null until getList runs; it holds the devices of the chosen plan and is read again by
     * handlePayment.
     */
    private var selectedDevices: List<Device>? = null
    // 0 = monthly, 1 = yearly
    private var planType = 1
    /**
     * Shared with the hosting activity, so the estimate and renew states outlive this dialog.
     */
    private val viewModel by activityViewModels<AccountViewModel>()
    /**
     * Written as a side effect of getAuthToken and read right after it in handlePayment; it is
     * empty on every failure path.
     */
    private var accountId = ""
    /**
     * Called only on a successful renewal with non-null RenewData.
     */
    var listener: ((RenewData?) -> Unit)? = null

    /**
     * Example: a BASE device priced 499 original and 399 discounted, plus an ADDON at 299 and 249.
     * This gives the rows base "Rs 499", addon "Rs 299", discount "- Rs 150" and total "Rs 648".
     */
    private fun getList(): ArrayList<PriceBreakUpModel> {
        val list = ArrayList<PriceBreakUpModel>()
        val estimateModel = viewModel.estimateLiveData.value as? DataState.Success<EstimateResModel?>
        var planModel: PlanModel? = null
        when (planType) {
            0 -> estimateModel?.data?.data?.monthlyPlan
            else -> estimateModel?.data?.data?.yearlyPlan
        }?.let { planModel = it }
        // The flag only changes the subtitle string of the add-on row.
        val isProata = arguments?.getBoolean("IS_PRODATA_FLOW", false) ?: false
        selectedDevices = planModel?.devices

        // Only the first BASE device counts, and the base row is added only when one exists.
        val basePlanDevice =selectedDevices?.firstOrNull { it.plan.equals("BASE") }
        val additionalPlanDevices = selectedDevices?.filter { it.plan.equals("ADDON") }
        val basePlanModel = PriceBreakUpModel().apply {


            title = getString(
                if (planType == 0)
                    R.string.monthly_base_plan
                else
                    R.string.annual_base_plan
            )
            subTitle = getString(R.string.one_dev_included)
            price = "Rs ${basePlanDevice?.price?.original}"
        }
        if (basePlanDevice!=null) {
            list.add(basePlanModel)
        }
        if (!additionalPlanDevices.isNullOrEmpty()) {
            val addonPlanModel = PriceBreakUpModel().apply {
                // The count is every selected device minus one when a base device is present, so
                // it includes devices whose plan is neither BASE nor ADDON.
                val additionCount = if (basePlanDevice != null) 1 else 0
                val count = selectedDevices?.size?.minus(additionCount)
                val addonPriceRes = when {
                    isProata -> R.string.pro_data_sub
                    planType == 0 -> R.string.monthly_add_price
                    else -> R.string.annual_add_price
                }
                title = getString(R.string.additional_dev, count)
                // The subtitle shows the first add-on's original price, with a null price shown as
                // 0.
                subTitle = getString(addonPriceRes, additionalPlanDevices.first().price?.original ?: 0)
                // The row total uses original prices, so the discount shows up in a separate row.
                val grandTotal = additionalPlanDevices.sumOf { it.price?.original ?: 0 }
                price = "Rs $grandTotal"
            }
            list.add(addonPlanModel)
        }
        // The discount row is skipped when the discount is zero or there are no devices.
        val amountDiscount = selectedDevices?.let { calculateDiscount(it) } ?: 0
        if (amountDiscount > 0) {
            val discountPriceModel = PriceBreakUpModel().apply {
                title = getString(
                    if (planType == 0)
                        R.string.monthly_plan_discount
                    else
                        R.string.annual_plan_discount
                )
                price = "- Rs $amountDiscount"
                isDiscount = true
            }
            list.add(discountPriceModel)
        }
        val addedPrice = PriceBreakUpModel().apply {
            title = getString(R.string.total_payable)
            subTitle = getString(R.string.for_n_dev, selectedDevices?.size ?: 0)
            // The payable total sums discounted prices, matching the original-price rows minus the
            // discount row whenever no discounted price is higher than its original.
            val total = selectedDevices?.let { calculatePrice(it) }
            price = "Rs $total"
        }
        list.add(addedPrice)
        return list
    }

    private fun calculateDiscount(selectedDevices: List<Device>): Int {
        // The absolute value keeps each device's difference positive whatever the order of the two
        // prices; a missing price counts as 0.
        return selectedDevices.sumOf { Math.abs((it.price?.discounted ?: 0) - (it.price?.original ?: 0)) }
    }

    private fun calculatePrice(selectedDevices: List<Device>): Int {
        return selectedDevices.sumOf { (it.price?.discounted ?: 0) }
    }


    /**
     * The token and account id come from the JSON returned by getEncryptUser, parsed with Gson as
     * LoginData, whose surveillance field must be an ApiData. A missing activity, empty data, a
     * wrong type or a parse failure all return an empty token. A parse failure is also logged with
     * the phone number to a file in the app's external Documents folder.
     */
    private suspend fun getAuthToken(): String {
        val baseActivity = activity as? BaseActivity
        if (baseActivity == null) {
            accountId = ""
            return ""
        }

        val (mobile,_ ) = baseActivity.appViewModel.getUserPhoneName()
        baseActivity.appViewModel.getFCMToken()
        val encryptedUserData = baseActivity.appViewModel.getEncryptUser()

        if (encryptedUserData.isNotEmpty()) {
            val context = baseActivity.applicationContext
            try {
                val loginData = Gson().fromJson(encryptedUserData, LoginData::class.java)
                accountId = (loginData?.surveillance as? ApiData)?.accountId ?: ""
                return (loginData?.surveillance as? ApiData)?.authToken ?: ""
            } catch (ex: Exception) {
                ErrorLogger.logMessage(
                    "User Info error\n\nMobile Number => $mobile\n\n${ex.stackTraceToString()}",
                    400,
                    logFile = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
                )
                accountId = ""
                return ""
            }
        }

        accountId = ""
        return ""
    }

    override fun onVendorInit() {
        // LiveData hands its last value to a new observer, so resetting to Init stops an old
        // Success or Error on the shared model from firing again.
        viewModel.renewLiveData.value = DataState.Init
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        initObserver()
        // This must come before initRecyclerView, because getList reads planType; a missing
        // argument means yearly.
        planType = arguments?.getInt("PLAN_TYPE", 1) ?: 1
        initRecyclerView()
        if (planType == 1) {
            mBinding?.tvTitle?.setText(R.string.annual_plan_pricing)
        } else {
            mBinding?.tvTitle?.setText(R.string.monthly_plan_pricing)
        }
    }

    private fun initObserver() {
        viewModel.renewLiveData.observe(viewLifecycleOwner) {
            it.let {
                when (it) {
                    is DataState.Error -> {
                        handleLoader(false)
                        // Network errors close the loader but show no snackbar.
                        val exception = it.exception?.retrofitException
                        when (exception?.kind) {
                            RetrofitException.Kind.NETWORK -> {}
                            else -> activity?.let { act ->
                                CustomSnackBar.showApiError(
                                    act,
                                    it.getErrorMessage(act),
                                    parentLayout = dialog?.window?.decorView
                                )
                            }
                        }
                    }

                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success<RenewResModel> -> {
                        handleLoader(false)
                        launchPaymentUrl(it.data.data)
                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        resetDataLogout()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = PriceBreakUpAdapter(getList())
        mBinding?.rvPrices?.apply {
            adapter = mAdapter
            this@PriceBreakUpDialog.context?.let {
                onlyOneDivider(
                    it,
                    false,
                    24.toPx.toInt()
                )
            }
        }
        // The sheet opens fully expanded so the whole breakdown shows.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun launchPaymentUrl(data: RenewData?) {
        data?.let {
            listener?.invoke(it)
        }
        // The sheet is hidden even when the data is null, so the listener is skipped.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_pay -> {
                handlePayment()
            }

            R.id.iv_close -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun handlePayment() {
        // A null srlId is sent as an empty string, and an empty list is sent when getList found no
        // devices.
        val deviceIds: ArrayList<String> = selectedDevices?.map { it.srlId.orEmpty() }?.let { ArrayList(it) } ?: ArrayList()
        val planDataType = if (planType == 0) "MONTHLY" else "YEARLY"
        
        // getAuthToken sets accountId before renewForDevices reads it, so the two calls must stay
        // in this order.
        viewLifeCycleScope.launch(localIOScope) {
            val authToken = getAuthToken()
            viewModel.renewForDevices(authToken, accountId, deviceIds, planDataType)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DialogPriceBreakupBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped with the view so the fragment does not keep it, and later
        // mBinding calls do nothing.
        mBinding = null
        super.onDestroyView()
    }
}
