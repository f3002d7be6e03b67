/*
 * Runs the in-app purchase, restore and subscription flows from an Activity. Each public flow
 * switches to the default dispatcher, finds the product's destination link in the app's tab bar
 * JSON, asks BillingUseCase to run the billing step, then maps the BillingClientResultType to a
 * purchase event, a redirect or a dialog. Dialogs are always built and shown inside a switch to
 * the main dispatcher. The link lookup comes before billing: with no match, purchase returns
 * silently, while restore and subscribe show the not-buy-content dialog. ITEM_ACKNOWLEDGE and
 * ITEM_ALREADY_OWNED count as success but send no purchase event.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLAppsFlyer

/**
 * アプリ内課金について、Activityに依存すべき処理を担当するクラス.
 * BillingClientの処理はドメイン層の BillingUseCase に委譲する.
 */
internal class BillingManager(
    private val billingUseCase: BillingUseCase,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * 通常のアイテム購入を行う.
     *
     * @param activity [Activity]
     * @param inAppId Google Playで設定されているインアプリID
     */
    suspend fun doInAppPurchase(activity: Activity, inAppId: String): Unit = withContext(defaultDispatcher) {
        val nextLinkKey = inAppId

        // Contributors matched to the in-app ID. A missing tab bar JSON or feed gives an empty
        // list, which ends the flow before billing without any dialog.
        val contributors = (activity.application as BaseApplication).getTabbarJson()?.feed
            ?.contributorByName(nextLinkKey) ?: listOf()

        if (contributors.isEmpty()) return@withContext

        // A failed Result skips the result-type switch and goes to the failure dialog in the else
        // branch.
        val result = billingUseCase.buy(nextLinkKey, activity)

        if (result.isSuccess) {
            val purchaseResult = result.getOrThrow()
            // 商品情報
            val productDetails = purchaseResult.productDetails
            // BillingClient の購入フローの結果
            when (purchaseResult.result) {
                BillingClientResultType.OK -> {
                    // 商品情報が取得できている場合はイベントログを送信する
                    productDetails?.let {
                        // Only the OK result logs a purchase event. The redirect after it still
                        // runs when no product details came back.
                        sendPurchaseEvent(activity, nextLinkKey, it)
                    }
                    // Only the first matching contributor's URI is used, and a null URI skips the
                    // redirect.
                    contributors[0].uri?.let { YLRouter.redirectToFakeEntry(activity, it) }
                }
                // Items that are already acknowledged or owned are treated as bought: they
                // redirect but log nothing.
                BillingClientResultType.ITEM_ACKNOWLEDGE,
                BillingClientResultType.ITEM_ALREADY_OWNED -> {
                    contributors[0].uri?.let { YLRouter.redirectToFakeEntry(activity, it) }
                }
                else -> {
                    // Any other result type gets the same failure dialog as a failed Result.
                    withContext(mainDispatcher) {
                        // Builder.show() creates and shows the dialog in one call. The other flows
                        // call create().show() instead, with the same effect.
                        createNotPurchaseDialog(activity).show()
                    }
                }
            }
        } else {
            // 購入・お支払いに失敗
            withContext(mainDispatcher) {
                createNotPurchaseDialog(activity).show()
            }
        }
    }

    /**
     * 復元コンテンツを取得する.
     *
     * @param activity [Activity]
     * @param restoreId 復元ID
     * @param config 課金後の遷移先の情報
     */
    suspend fun doRestore(activity: Activity, restoreId: String, config: YLRedirectConfig) = withContext(defaultDispatcher) {
        val nextLinkKey = restoreId

        val contributors = (activity.application as BaseApplication).getTabbarJson()?.feed?.contributor
        // An empty string means that no contributor matched, the same as a missing feed.
        val nextLink = if (contributors != null) getNextLink(contributors, nextLinkKey) else ""

        if (nextLink.isEmpty()) {
            withContext(mainDispatcher) {
                createNotBuyContentDialog(activity).create().show()
            }
            return@withContext
        }

        // getOrNull turns a failed Result into null. The when below then falls to else and shows
        // the failure dialog.
        val result = billingUseCase.restore(nextLinkKey).getOrNull()

        // プレビュー画面の場合は即時、復元完了したようにダイアログを表示
        if ((activity.application as BaseApplication).isPreview()) {
            // In preview, restore has already been called above, but its result is ignored and the
            // success dialog is shown anyway.
            withContext(mainDispatcher) {
                showRestoreCompleteDialog(activity, nextLink, config)
            }
            return@withContext
        }

        // BillingClient の復元フローの結果
        when (result?.result) {
            // The event is sent on the default dispatcher before switching to main for the dialog.
            BillingClientResultType.OK -> {
                // 商品情報が取得できている場合はイベントログを送信する
                result?.productDetails?.let {
                    sendPurchaseEvent(activity, nextLinkKey, it)
                }
                // 復元完了ダイアログを表示
                withContext(mainDispatcher) {
                    showRestoreCompleteDialog(activity, nextLink, config)
                }
            }
            // Acknowledged or owned items show the restore-complete dialog without sending an
            // event.
            BillingClientResultType.ITEM_ACKNOWLEDGE,
            BillingClientResultType.ITEM_ALREADY_OWNED -> {
                // すでに認知されたデータが保持されローカルで有効化されている場合は復元成功として表示
                withContext(mainDispatcher) {
                    showRestoreCompleteDialog(activity, nextLink, config)
                }
            }
            else -> {
                // 復元に失敗した旨を表示
                withContext(mainDispatcher) {
                    // The fallback also covers a null result from a failed restore.
                    createNotPurchaseDialog(activity).create().show()
                }
            }
        }
    }

    /**
     * 自動更新サブスクの購読をする.
     *
     * @param activity [Activity]
     * @param subscriptionId サブスクリプションID
     * @param config リダイレクト先の情報
     */
    suspend fun doSubscribe(activity: Activity, subscriptionId: String, config: YLRedirectConfig) = withContext(defaultDispatcher) {
        val nextLinkKey = subscriptionId

        val contributors = (activity.application as BaseApplication).getTabbarJson()?.feed?.contributor
        // Uses the same lookup as restore, so an ID that matches no contributor stops before
        // subscribe is called.
        val nextLink = if (contributors != null) getNextLink(contributors, nextLinkKey) else ""

        if (nextLink.isEmpty()) {
            withContext(mainDispatcher) {
                createNotBuyContentDialog(activity).create().show()
            }
            return@withContext
        }

        // The use case is called before the preview check, so it runs even in preview. Only the
        // outcome shown to the user is overridden there.
        val result = billingUseCase.subscribe(nextLinkKey, activity).getOrNull()

        // プレビュー画面の場合は即時、購読完了したようにダイアログを表示
        if ((activity.application as BaseApplication).isPreview()) {
            withContext(mainDispatcher) {
                showSubscriptionCompleteDialog(activity, nextLink, config)
            }
            return@withContext
        }

        // BillingClient の購読フローの結果
        when (result?.result) {
            // As in restore, the OK branch logs the event first and then shows the completion
            // dialog.
            BillingClientResultType.OK -> {
                // 商品情報が取得できている場合はイベントログを送信する
                result?.productDetails?.let {
                    sendPurchaseEvent(activity, nextLinkKey, it)
                }
                // 購読完了ダイアログを表示
                withContext(mainDispatcher) {
                    showSubscriptionCompleteDialog(activity, nextLink, config)
                }
            }
            BillingClientResultType.ITEM_ACKNOWLEDGE,
            BillingClientResultType.ITEM_ALREADY_OWNED -> {
                // すでに認知されたデータが保持されローカルで有効化されている場合は購読成功として表示
                withContext(mainDispatcher) {
                    showSubscriptionCompleteDialog(activity, nextLink, config)
                }
            }
            else -> {
                // 購読に失敗した旨を表示
                withContext(mainDispatcher) {
                    // A null result from a failed Result, or any unlisted result type, ends up
                    // here.
                    createNotPurchaseDialog(activity).create().show()
                }
            }
        }
    }

    /**
     * アプリ切替のための有効コードであるか判定する.
     *
     * @param tabbarJSON [YLTabbarJSON]
     * @param activationCode 有効コード
     */
    suspend fun shouldSwitchApp(
        tabbarJSON: YLTabbarJSON,
        activationCode: String
    ): Result<Boolean> {
        // The use case's Result is passed back unchanged, with no dialog or dispatcher switch.
        return billingUseCase.shouldSwitchApp(tabbarJSON, activationCode)
    }

    /**
     * Tapping OK calls config.redirect(nextLink). The dialog is cancelable, so dismissing it
     * another way leaves the user on the current screen with no redirect.
     */
    private fun showSubscriptionCompleteDialog(
        context: Context,
        nextLink: String,
        config: YLRedirectConfig
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_subscribe_complete_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_subscribe_complete_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok)
            ) { _, _ -> config.redirect(nextLink) }
            .setCancelable(true)
        dialog.create().show()
    }

    /**
     * Same layout as the subscription dialog, using the restore strings. Only the OK button
     * triggers the redirect.
     */
    private fun showRestoreCompleteDialog(
        context: Context,
        nextLink: String,
        config: YLRedirectConfig
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_restore_complete_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_restore_complete_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok)
            ) { _, _ -> config.redirect(nextLink) }
            .setCancelable(true)
        dialog.create().show()
    }

    private fun sendPurchaseEvent(context: Context, productId: String, productDetailsList: List<ProductDetails>) {
        // Each ProductDetails entry sends its own event, and every event uses the same productId.
        productDetailsList.forEach { productDetails ->
            // 消費型商品と自動更新サブスクで取得の方法が異なる
            val productPrice =
                productDetails.subscriptionOfferDetails?.get(0)
                    ?.pricingPhases?.pricingPhaseList?.get(0)
                    ?.formattedPrice ?: productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            // Entries with neither a subscription price nor a one-time price are skipped. The
            // currency is always passed as the fixed code JPY.
            if (productPrice != null) {
                // イベント送信
                YLAppsFlyer.sendPurchaseEvent(context, productPrice, productId, "JPY", productDetails.description)
            }
        }
    }

    /**
     * Returns the URI of the first contributor whose lowercased name equals restoreId.
     * Contributors with a null or empty URI or a null name are ignored. Only the name is
     * lowercased, not restoreId. For example, the name "Premium" becomes "premium" and matches the
     * ID "premium" but not "Premium".
     */
    private fun getNextLink(contributors: List<YLContributor>, restoreId: String): String {
        val nextLink = ""
        contributors.forEach { contributor ->
            if (contributor.uri != null && contributor.uri.isNotEmpty() && contributor.uri != null && contributor.name != null) {
                if (restoreId == contributor.name.lowercase(Locale.ROOT)) {
                    return contributor.uri
                }
            }
        }
        // An empty string tells the caller that nothing matched.
        return nextLink
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog. The builder is returned so
     * callers can choose create().show() or show().
     */
    private fun createNotPurchaseDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_not_purchase_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_not_purchase_dialog_body))
            .setPositiveButton(context.getString(R.string.in_app_billing_dialog_ok), null)
            .setCancelable(true)
    }

    /**
     * Shown when the ID has no linked contributor, before any billing call is made.
     */
    private fun createNotBuyContentDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_not_buy_content_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_not_buy_content_dialog_body))
            .setPositiveButton(context.getString(R.string.in_app_billing_dialog_ok), null)
            .setCancelable(true)
    }

    companion object {
        private const val TAG = "BillingManager"
    }
}
