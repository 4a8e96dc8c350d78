package com.bridatia.claw.push

import android.app.AlarmManager
import android.app.Application
import android.app.JobSchedulerImpl
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.idleUntil
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Robolectric's JobScheduler keeps the JobInfo of an enqueued job but drops its work item; this one also keeps
 * the work items, so [PushSteps.runEnqueuedJobs] can hand them to the job's service as the framework does.
 * Test classes that run jobs add it with @Config(shadows = [WorkKeepingJobScheduler::class]).
 */
@Implements(value = JobSchedulerImpl::class, isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    val enqueued = mutableListOf<Pair<JobInfo, JobWorkItem>>()

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        synchronized(enqueued) { enqueued += job to work }
        return super.enqueue(job, work)
    }
}

/** Test steps of the push jobs: alarms, jobs and notifications as the system handles them. */
object PushSteps {
    const val NOTIFICATION_ID = 5903

    fun app(): Application = ApplicationProvider.getApplicationContext()

    fun alarms(): ShadowAlarmManager = shadowOf(app().getSystemService(AlarmManager::class.java))

    fun scheduledAlarms(): List<ShadowAlarmManager.ScheduledAlarm> = alarms().scheduledAlarms

    /** The intent an alarm will broadcast when it goes off. */
    fun ShadowAlarmManager.ScheduledAlarm.intent(): Intent = shadowOf(operation).savedIntent

    fun ShadowAlarmManager.ScheduledAlarm.requestCode(): Int = shadowOf(operation).requestCode

    fun notifications(): NotificationManager = app().getSystemService(NotificationManager::class.java)

    fun postedPush(): Notification? = shadowOf(notifications()).getNotification(NOTIFICATION_ID)

    /**
     * Runs the jobs enqueued so far as JobScheduler does: binds each job's JobService, starts the job with
     * parameters whose callback hands out the enqueued work items one by one, waits until the service has
     * completed them all, then unbinds and destroys the service. Returns the number of work items run.
     */
    fun runEnqueuedJobs(): Int {
        shadowOf(Looper.getMainLooper()).idle()
        val scheduler = Shadow.extract<WorkKeepingJobScheduler>(app().getSystemService(JobScheduler::class.java))
        val pending = synchronized(scheduler.enqueued) { scheduler.enqueued.toList().also { scheduler.enqueued.clear() } }
        pending.groupBy({ it.first.id }, { it }).forEach { (jobId, items) ->
            val job = items.first().first
            val queue = ArrayDeque(items.map { it.second }.onEachIndexed { i, work -> work.setWorkId(i + 1) })
            val completed = mutableSetOf<Int>()
            val callback = object : IJobCallback.Stub() {
                override fun dequeueWork(id: Int): JobWorkItem? = synchronized(queue) { queue.removeFirstOrNull() }
                override fun completeWork(id: Int, workId: Int): Boolean = synchronized(completed) { completed.add(workId) }
                override fun acknowledgeStartMessage(id: Int, ongoing: Boolean) {}
                override fun acknowledgeStopMessage(id: Int, reschedule: Boolean) {}
                override fun jobFinished(id: Int, reschedule: Boolean) {}
                override fun acknowledgeGetTransferredDownloadBytesMessage(id: Int, workId: Int, bytes: Long) {}
                override fun acknowledgeGetTransferredUploadBytesMessage(id: Int, workId: Int, bytes: Long) {}
                override fun updateEstimatedNetworkBytes(id: Int, item: JobWorkItem?, down: Long, up: Long) {}
                override fun updateTransferredNetworkBytes(id: Int, item: JobWorkItem?, down: Long, up: Long) {}
                override fun setNotification(id: Int, notificationId: Int, notification: Notification?, policy: Int) {}
            }
            @Suppress("UNCHECKED_CAST")
            val serviceClass = Class.forName(job.service.className) as Class<Service>
            val bindIntent = Intent().setComponent(job.service)
            val controller = Robolectric.buildService(serviceClass, bindIntent).create()
            val binder = controller.get().onBind(bindIntent)
            assertNotNull("${job.service.className} gives JobScheduler no binder", binder)
            val params = JobParameters(
                callback, null, jobId, job.extras, job.transientExtras, null, 0,
                false, false, false, null, null, null
            )
            IJobService.Stub.asInterface(binder).startJob(params)
            idleUntil(message = "job $jobId's work") { synchronized(completed) { completed.size == items.size } }
            controller.unbind().destroy()
        }
        return pending.size
    }

    /** As idleUntil, with the main looper's clock moving along, for what the app posts with a delay. */
    fun idleWithClockUntil(message: String, condition: () -> Boolean) = idleUntil(message = message) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * JobIntentService caches, in a static map, one work enqueuer per service holding the JobScheduler of the
     * application that first enqueued; each Robolectric test has a new application, so the map is emptied
     * before each test (as a new process starts with it empty).
     */
    fun forgetJobIntentServiceEnqueuers() {
        val field = JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
        (field.get(null) as MutableMap<*, *>).clear()
    }

    /** Taps the notification: sends its content PendingIntent and launches the activity it started. */
    fun tap(notification: Notification): ActivityScenario<MainActivity> {
        notification.contentIntent.send()
        val started = shadowOf(app()).nextStartedActivity
        assertNotNull("the notification started no activity", started)
        return ActivityScenario.launch(started)
    }
}
