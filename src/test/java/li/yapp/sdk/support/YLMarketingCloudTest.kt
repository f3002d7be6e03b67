package li.yapp.sdk.support

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.testing.startFirebase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: Marketing Cloud sets up and falls back as its code says. */
@RunWith(RobolectricTestRunner::class)
class YLMarketingCloudTest {
    private val app = RuntimeEnvironment.getApplication()
    private val extraMessage = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE"

    /** [base] with the four Marketing Cloud settings given, as a configured app would have them. */
    private fun configured(base: Application): Application {
        val settings = mapOf(
            R.string.marketing_cloud_app_id to "app-id",
            R.string.marketing_cloud_access_token to "access-token",
            R.string.marketing_cloud_server_url to "https://mc.example.test/",
            R.string.marketing_cloud_mid to "1234",
        )
        @Suppress("DEPRECATION")
        val resources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = settings[id] ?: super.getString(id)
        }
        return object : Application() {
            init {
                attachBaseContext(base)
            }

            override fun getResources() = resources
        }
    }

    /** The real application's start sequence initializes WorkManager, which outlives the test, as Firebase does. */
    @org.junit.After
    fun forget() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun setsUpOnlyWhenConfiguredThenHandsOnContactPushesAndDeepLinks() {
        // The app's own settings are empty: the SDK is not set up, so what is asked of it waits.
        YLMarketingCloud.initialize(app)
        var sdk: SFMCSdk? = null
        SFMCSdk.requestSdk { sdk = it }
        assertNull(sdk)
        YLMarketingCloud.setContactKey("member-1")
        YLMarketingCloud.setAttributes(mapOf("rank" to "gold"))

        // With all four settings it is set up, and the waiting contact key and attributes reach it.
        YLMarketingCloud.initialize(configured(app))
        assertNotNull(sdk)
        val identity = sdk!!.identity
        assertEquals("member-1", identity.profileId)
        assertEquals(mapOf("rank" to "gold"), identity.profileAttributes)

        // Only its own pushes are its: the messaging service hands one on, which posts a notification with
        // the small icon; a new token is asked for again (Firebase Messaging's components are there).
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData(PushMessageManager.MESSAGE_ID_KEY, "m-1")
            .addData("alert", "Sale today")
            .addData("url", "https://example.test/sale")
            .build()
        val other = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("alert", "Not ours").build()
        assertTrue(YLMarketingCloud.isMarketingCloudPush(push))
        assertFalse(YLMarketingCloud.isMarketingCloudPush(other))
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(other)
        service.onMessageReceived(push)
        startFirebase()
        service.onNewToken("token-1")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(R.drawable.notification_small, notifications[0].smallIcon.resId)
        val tap = shadowOf(notifications[0].contentIntent).savedIntent

        // getDeepLink copies only the SDK's message; an intent without one, or none, gives null.
        assertArrayEquals(tap.getByteArrayExtra(extraMessage), YLMarketingCloud.getDeepLink(tap)!!.getByteArray(extraMessage))
        assertNull(YLMarketingCloud.getDeepLink(Intent().putExtra("other", 1)))
        assertNull(YLMarketingCloud.getDeepLink(null))

        // fetchDeepLink opens the message's "url" custom key; other intents open nothing.
        val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        YLMarketingCloud.fetchDeepLink(activity, Intent())
        YLMarketingCloud.fetchDeepLink(activity, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        YLMarketingCloud.fetchDeepLink(activity, tap)
        assertEquals(Uri.parse("https://example.test/sale"), shadowOf(activity).nextStartedActivity.data)
    }
}
