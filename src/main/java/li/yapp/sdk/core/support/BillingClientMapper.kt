package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's side of Play Billing's BillingClient: it connects, queries product details and
 * purchases, launches the purchase flow and waits for its purchase update, acknowledges, and maps
 * the client's answers to [BillingClientResultType]. Each [connect] makes a new client; [endConnection]
 * closes it. Whether a purchase is genuine is decided by [BillingClientSecurity].
 */
class BillingClientMapper(
    private val context: Context,
    private val billingClientSecurity: BillingClientSecurity,
) {
    /** The outcome of a billing call, as the app's screens tell it. */
    enum class BillingClientResultType {
        /** Bought (or restored) and acknowledged just now. */
        OK,

        /** Bought earlier and already acknowledged. */
        ITEM_ACKNOWLEDGE,

        /** The store says the item is owned, and a verified purchase of it is held. */
        ITEM_ALREADY_OWNED,

        /** The purchase waits for payment (e.g. cash at a shop). */
        PENDING,

        /** The user left the purchase flow. */
        USER_CANCELED,

        /** No purchase of the item is held. */
        ITEM_NOT_OWNED,

        /** The store does not sell the item. */
        ITEM_UNAVAILABLE,

        /** A purchase is held, but its signature does not verify. */
        VERIFICATION_FAILED,

        /** No store answers (no Play Store, or billing not supported). */
        BILLING_UNAVAILABLE,

        /** The store service dropped, timed out or had no network. */
        SERVICE_UNAVAILABLE,

        /** The request was malformed or is not supported. */
        DEVELOPER_ERROR,

        /** Any other failure. */
        ERROR,
    }

    private var billingClient: BillingClient? = null
    private var purchaseUpdate: CompletableDeferred<Pair<BillingResult, List<Purchase>>>? = null

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        purchaseUpdate?.complete(billingResult to purchases.orEmpty())
    }

    private fun requireClient(): BillingClient =
        checkNotNull(billingClient) { "BillingClientMapper is not connected" }

    /** Starts a new connection to the store and returns its set-up result. */
    suspend fun connect(): BillingResult {
        endConnection()
        val client = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) continuation.resume(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(
                            BillingResult.newBuilder()
                                .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                                .setDebugMessage("disconnected before set-up finished")
                                .build()
                        )
                    }
                }
            })
        }
    }

    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    /** The details of one product of [productType] (BillingClient.ProductType.INAPP or SUBS). */
    suspend fun queryProductDetails(productId: String, productType: String): Pair<BillingResult, List<ProductDetails>> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        val result = requireClient().queryProductDetails(params)
        return result.billingResult to result.productDetailsList.orEmpty()
    }

    /**
     * Opens the store's purchase screen for [productDetails] (a subscription with its first offer)
     * and waits for the purchase update it ends with. A flow that does not open answers its own
     * result with no purchases.
     */
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): Pair<BillingResult, List<Purchase>> {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { productParams.setOfferToken(it) }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .build()

        val update = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
        purchaseUpdate = update
        val client = requireClient()
        // the flow must be launched from the UI thread
        val launched = suspendCancellableCoroutine { continuation ->
            activity.runOnUiThread {
                if (continuation.isActive) continuation.resume(client.launchBillingFlow(activity, flowParams))
            }
        }
        if (launched.responseCode != BillingResponseCode.OK) {
            purchaseUpdate = null
            return launched to emptyList()
        }
        return try {
            update.await()
        } finally {
            purchaseUpdate = null
        }
    }

    /** The purchases of [productType] the store holds for the user. */
    suspend fun queryPurchases(productType: String): Pair<BillingResult, List<Purchase>> {
        val result = requireClient().queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        )
        return result.billingResult to result.purchasesList
    }

    suspend fun acknowledge(purchase: Purchase): BillingResult =
        requireClient().acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )

    /** True only for a purchase whose signature verifies against the app's public key. */
    fun verify(purchase: Purchase): Boolean = billingClientSecurity.verifyPurchase(context, purchase)

    /**
     * The result type of a BillingClient answer that brings no verified purchase. Only the use
     * case's own checks of a verified purchase give OK, ITEM_ACKNOWLEDGE or ITEM_ALREADY_OWNED, so
     * a success code alone (OK, ITEM_ALREADY_OWNED) maps to ITEM_NOT_OWNED here.
     */
    fun failureOf(billingResult: BillingResult): BillingClientResultType = when (billingResult.responseCode) {
        BillingResponseCode.OK,
        BillingResponseCode.ITEM_ALREADY_OWNED,
        BillingResponseCode.ITEM_NOT_OWNED -> BillingClientResultType.ITEM_NOT_OWNED
        BillingResponseCode.USER_CANCELED -> BillingClientResultType.USER_CANCELED
        BillingResponseCode.ITEM_UNAVAILABLE -> BillingClientResultType.ITEM_UNAVAILABLE
        BillingResponseCode.BILLING_UNAVAILABLE,
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingClientResultType.BILLING_UNAVAILABLE
        BillingResponseCode.SERVICE_DISCONNECTED,
        BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.NETWORK_ERROR -> BillingClientResultType.SERVICE_UNAVAILABLE
        BillingResponseCode.DEVELOPER_ERROR -> BillingClientResultType.DEVELOPER_ERROR
        else -> BillingClientResultType.ERROR
    }
}
