package com.zalmevex.clickstream

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.work.Configuration
import jobs.ApiService

class AnalyticsAsyncJobService : JobService(){

    init {
        val minId:Int = JOB_ID_MIN
        val maxId = minId+1000
        val config = Configuration.Builder()
            .setJobSchedulerJobIdRange(minId,maxId )
            .build()
    }

    /**
     * onStartJob runs on the main thread. Returning true keeps the job open until jobFinished is
     * called for these params, so the work can finish on the worker thread.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        //run the job work on a separate thread
        val worker = ApiService(1, this, params)

        val t = Thread(worker)
        t.start()

        //return true here if we need to do background work in case it is not completed
        return true
    }

    override fun onStopJob(params:JobParameters):Boolean{
        //true here means every stop job will resume again
        return true
    }
    companion object{
        const val JOB_ID_MIN = 0
    }
}
