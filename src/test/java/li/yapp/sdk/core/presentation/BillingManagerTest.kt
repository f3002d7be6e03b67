/*
 * Tests BillingManager over the real billing use case and client mapper under Robolectric. Each
 * test sets a tab bar on the application, starts a billing call from the main thread through run,
 * and then checks which alert dialog the call showed and that no activity was started. Each dialog
 * is compared by identity with the dialog checked before it. This is needed because
 * ShadowAlertDialog keeps returning the latest dialog even after it is dismissed.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.app.AlertDialog
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.core.support.BillingClientSecurity
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Billing over the real Play Billing library: under Robolectric no store answers, so every
 * purchase, restore and subscription is unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BillingManagerTest {
    /**
     * Only the contributor list matters here. Its names gold and monthly are the ids the tests
     * treat as sold. Any other id, such as silver, finds no contributor.
     */
    private val tabbar = """
        {"feed": {
          "category": [],
          "contributor": [
            {"name": "gold", "uri": "https://app.example/gold"},
            {"name": "monthly", "uri": "https://app.example/monthly"}
          ]
        }}
    """.trimIndent()

    private lateinit var application: BaseApplication
    private lateinit var activity: Activity
    private lateinit var billingManager: BillingManager

    @Before
    fun setUp() {
        application = RuntimeEnvironment.getApplication() as BaseApplication
        // BillingManager is not given the tab bar, so the tab bar is put on the application before
        // any billing call reads it.
        application.setTabbarJson(Gson().fromJson(tabbar, YLTabbarJSON::class.java))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Dispatchers.Unconfined runs work on whichever thread resumes it. When a call starts
        // inside run, that work therefore starts on the main thread, which idle() drives.
        billingManager = BillingManager(
            BillingUseCase(BillingClientMapper(application, BillingClientSecurity())),
            Dispatchers.Unconfined,
            Dispatchers.Main,
        )
    }

    /** Runs [block] from the main thread, idling the main looper until it ends. */
    private fun <T> run(block: suspend () -> T): T {
        // Under Robolectric the main looper is paused, so the async block does not run until
        // idle() is called. The loop alternates idling with short sleeps so that results posted
        // from other threads can arrive. It gives up with IllegalStateException after 10 s.
        val deferred = CoroutineScope(Dispatchers.Main).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!deferred.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "billing call did not end" }
            idle()
            Thread.sleep(5)
        }
        // The extra idle lets work posted after completion finish, such as a dialog shown after
        // the result. The await returns at once because the call has already completed, and it
        // rethrows any failure.
        idle()
        return runBlocking { deferred.await() }
    }

    /** The dialog shown last, which must be a new one since [previous]. */
    private fun shownDialog(previous: AlertDialog?): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // With previous set to null, a missing dialog fails here, because null is the same as
        // null. With a dialog passed in, the check catches a call that showed nothing new.
        assertNotSame(previous, dialog)
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun AlertDialog.title() = shadowOf(this).title.toString()

    /**
     * A fresh redirect config is built from the activity for each restore or subscribe call.
     */
    private fun config() = YLRedirectConfig.from(activity)

    @Test
    fun purchaseRestoreAndSubscribeAnswerUnpaid() {
        val notPurchased = application.getString(R.string.in_app_billing_not_purchase_dialog_title)

        run { billingManager.doInAppPurchase(activity, "gold") }
        val afterPurchase = shownDialog(null)
        assertEquals(notPurchased, afterPurchase.title())
        // Dismissing matters: the next shownDialog needs a new dialog that is showing, not this
        // one.
        afterPurchase.dismiss()

        run { billingManager.doRestore(activity, "gold", config()) }
        val afterRestore = shownDialog(afterPurchase)
        assertEquals(notPurchased, afterRestore.title())
        afterRestore.dismiss()

        run { billingManager.doSubscribe(activity, "monthly", config()) }
        val afterSubscribe = shownDialog(afterRestore)
        assertEquals(notPurchased, afterSubscribe.title())

        // nothing opened the paid content
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun restoreAndSubscribeWithoutAContributorShowNoSuchContent() {
        val noSuchContent = application.getString(R.string.in_app_billing_not_buy_content_dialog_title)

        // No contributor is named silver, so restore fails before reaching the store.
        run { billingManager.doRestore(activity, "silver", config()) }
        val afterRestore = shownDialog(null)
        assertEquals(noSuchContent, afterRestore.title())
        afterRestore.dismiss()

        // the id is matched against the lowercased contributor name, so an upper-case id has none
        run { billingManager.doSubscribe(activity, "MONTHLY", config()) }
        assertEquals(noSuchContent, shownDialog(afterRestore).title())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun purchaseWithoutAContributorDoesNothing() {
        // Unlike restore and subscribe, a purchase of an unknown id shows no dialog at all. A null
        // latest dialog proves this, because Robolectric clears its dialog record between tests.
        run { billingManager.doInAppPurchase(activity, "silver") }

        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun appSwitchNeedsAPurchaseTheStoreHolds() {
        // shouldSwitchApp returns a Result. For a code that is not sold it succeeds with false.
        // For a sold code it fails, because the store is asked and gives no answer.
        val json = Gson().fromJson(tabbar, YLTabbarJSON::class.java)

        // a code the tab bar does not sell never switches
        assertEquals(false, run { billingManager.shouldSwitchApp(json, "other-app") }.getOrNull())
        // a code it sells needs the store, which does not answer here
        assertTrue(run { billingManager.shouldSwitchApp(json, "gold") }.isFailure)
    }

    @Test
    fun aStorePurchaseDoesNotVerifyWithoutTheAppKey() {
        // A Purchase built from its JSON and an arbitrary signature string. Verification fails
        // because no app key is configured.
        val purchase = Purchase(
            """{"productId":"gold","purchaseState":0,"purchaseToken":"token","acknowledged":false}""",
            "c2lnbmF0dXJl",
        )
        assertFalse(BillingClientSecurity().verifyPurchase(application, purchase))
    }
}
