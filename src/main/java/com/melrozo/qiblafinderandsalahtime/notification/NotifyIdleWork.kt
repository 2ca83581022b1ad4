/*
 * Background worker that refreshes reminder state, cancels the current alarm and schedules the
 * next one, always reporting success.
 */
package com.melrozo.qiblafinderandsalahtime.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import reminder.ReminderScheduler

class NotifyIdleWork(private val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            var res = Result.success()
            ReminderScheduler.update(context)
            ReminderScheduler.cancelAlarm(context)
            ReminderScheduler.scheduleNextAlarm(context)
            res
        } catch (e: Exception) {
            // An exception from any step still yields success, so WorkManager does not retry the
            // work.
            Result.success()
        }
    }
}
