/*
 * Turns a banner broadcast's action into a deep link into the app: RENEW_NOW, PAYMENT, BENEFITS
 * and ACCOUNT each pick one navigation destination, and onReceive calls the matching show method,
 * which hands that destination id, plus arguments for renewal, to createDeepLink on the given
 * context.
 */
package com.zalmevex.xsafesdk.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.createDeepLink

class BannerBroadCastReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, a null action or any other action string matches no branch, so nothing
        // happens.
        when (intent?.action) {
            "RENEW_NOW" -> {
                showRenew(context)
            }

            "PAYMENT" -> {
                showPaymentPage(context)
            }

            "BENEFITS" -> {
                showBenefits(context)
            }

            "ACCOUNT" -> {
                showAccount(context)
            }


        }
    }


    private fun showAccount(context: Context?) {
        context?.apply {
            createDeepLink(R.id.accountFragment)
        }
    }

    private fun showBenefits(context: Context?) {
        context?.apply {
            createDeepLink(R.id.subBenefitsFragment)
        }
    }

    private fun showPaymentPage(context: Context?) {
        context?.apply {
            createDeepLink(R.id.paymentHistoryFragment)
        }
    }


    private fun showRenew(context: Context?) {
        // Renewal opens the plan screen with fixed arguments; the other destinations are opened
        // with none.
        val arg: Bundle = Bundle().apply {
            putInt("PLAN_TYPE", 1)
            putBoolean("DIRECT_LAUNCH", true)
            putBoolean("DEV_SUB_TYPE", false)
        }
        context?.apply {
            createDeepLink(R.id.subscriptionPlanFragment, arg)
        }
    }


}
