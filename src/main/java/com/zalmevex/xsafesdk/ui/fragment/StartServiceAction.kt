/*
 * Starts SDK download work for a video through CameraSDKUtil, passing the context and the share
 * flag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.utils.CameraSDKUtil

data class StartServiceAction(private val todayVideo :TodayVideo?, private val context : Context,private  val isShare : Boolean){
    fun run(){
        // With a null video, run does nothing and no work is started.
        todayVideo?.let {
                CameraSDKUtil.startSDKDownloadWork(
                    context,
                    it,
                    isShare
                )
        }

    }
}
