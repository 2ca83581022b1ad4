/*
 * Worker that does nothing and immediately reports success to WorkManager whenever it runs.
 */
package com.melrozo.qiblafinderandsalahtime.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class NotifyWork(private val context: Context,  params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return Result.success()
    }

}
