package li.yapp.sdk.analytics

import android.app.Application
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.io.IOException
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.util.YLAPIUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the data hub's kept entries to the content server in one POST,
 * `{"events":[entry, ...]}` to `api/analytics`, and deletes what the server took. A failed upload
 * is tried again later, with nothing deleted.
 */
class YappliAnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    private val database: OrmaDatabase,
    private val client: OkHttpClient,
) : Worker(context, params) {

    override fun doWork(): Result {
        val relation = database.relationOfYLAnalyticsLog()
        val logs = relation.selector().orderByIdAsc().executeAsObservable().toList().blockingGet()
        if (logs.isEmpty()) return Result.success()
        val body = logs.joinToString(",", "{\"events\":[", "]}") { it.json }
        val request = Request.Builder()
            .url(YLAPIUtil.getAbsoluteUrl(applicationContext, PATH))
            .header("User-Agent", YLAPIUtil.getUserAgent(applicationContext))
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        val uploaded = try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
        if (!uploaded) return Result.retry()
        // Entries kept while the upload ran have larger ids and wait for the next upload.
        relation.deleter().idLe(logs.last().id).execute()
        return Result.success()
    }

    companion object {
        const val PATH = "api/analytics"
        private const val UNIQUE_NAME = "yappli_analytics_upload"

        /**
         * Schedules an upload for when the network is up, unless one is already waiting (it takes
         * what is kept when it runs). Before WorkManager is initialised nothing is scheduled and
         * the entries wait for a later call.
         */
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(YappliAnalyticsWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            try {
                WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_NAME, ExistingWorkPolicy.KEEP, request)
            } catch (e: IllegalStateException) {
                // WorkManager is not initialised yet.
            }
        }
    }
}

/**
 * Creates [YappliAnalyticsWorker]s (and nothing else) for the app's WorkManager, over the app's
 * [database] and [client].
 */
class YappliAnalyticsWorkerFactory(
    application: Application,
    private val client: OkHttpClient = OkHttpClient(),
    private val database: OrmaDatabase = OrmaDatabase.builder(application).build(),
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        if (workerClassName == YappliAnalyticsWorker::class.java.name) {
            YappliAnalyticsWorker(appContext, workerParameters, database, client)
        } else {
            null
        }
}
