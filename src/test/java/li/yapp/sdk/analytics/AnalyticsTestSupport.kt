package li.yapp.sdk.analytics

import android.os.Bundle
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executor
import li.yapp.sdk.core.data.db.OrmaDatabase
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A hit without the keys named. */
fun Map<String, String>.without(vararg keys: String) = filterKeys { it !in keys }

/** What the data hub keeps in [database], oldest first. */
fun logs(database: OrmaDatabase): List<JsonObject> =
    database.relationOfYLAnalyticsLog().selector().executeAsObservable().toList().blockingGet()
        .map { JsonParser.parseString(it.json).asJsonObject }

/** Waits until [condition] holds (at most 5 s); the analytics sends run on other threads. */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
}

/** Waits for the data hub to have kept [count] entries. */
fun awaitLogs(database: OrmaDatabase, count: Int) {
    await { logs(database).size >= count }
    assertEquals(count, logs(database).size)
}

/**
 * The upload worker as the app's WorkManager creates it through its factory, over [database],
 * with the requests meant for the app's endpoint sent to [server].
 */
fun uploadWorker(server: MockWebServer, database: OrmaDatabase): YappliAnalyticsWorker {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(request.url.newBuilder().host(server.hostName).port(server.port).build()).build())
    }.build()
    val application = RuntimeEnvironment.getApplication()
    val factory = YappliAnalyticsWorkerFactory(application, client, database)
    val direct = Executor { it.run() }
    val parameters = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
        WorkManagerTaskExecutor(direct), factory,
        { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
    )
    return factory.createWorker(application, YappliAnalyticsWorker::class.java.name, parameters) as YappliAnalyticsWorker
}

/** Keeps what the Firebase SDK is given to log: each event's name and parameters, in order. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    class Logged(val name: String, val params: Map<String, Any?>, val time: Long = System.nanoTime())

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        logged += Logged(name, params?.keySet().orEmpty().associateWith { params!!.getString(it) })
    }

    companion object {
        val logged = mutableListOf<Logged>()
    }
}
