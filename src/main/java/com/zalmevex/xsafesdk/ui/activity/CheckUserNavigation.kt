/*
 * Decides what the home activity does with an intent: with no user data it calls resetDataLogout,
 * otherwise it hands the same intent to handleNavigation or initNavigation.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.content.Intent
import com.zalmevex.network.model.ApiData

class CheckUserNavigation(
    private val apiData: ApiData?,
    private val activity: HomeActivity,
    private val isNewIntent: Boolean,
    private val localIntent: Intent
) {
    fun navigate() {
        if (apiData == null) {
            activity.resetDataLogout()
        } else {
            // A true isNewIntent routes to handleNavigation and false to initNavigation; the
            // intent itself is passed unchanged either way.
            if(isNewIntent){
                activity.handleNavigation(localIntent)
            }else{
                activity.initNavigation(localIntent)
            }
        }
    }
}
