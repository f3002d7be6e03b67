package li.yapp.sdk.core.domain.usecase

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.entity.PurchaseResult
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Buying, restoring and subscribing through the store. A purchase counts (OK, ITEM_ACKNOWLEDGE,
 * ITEM_ALREADY_OWNED) only when the store holds it as PURCHASED and its signature verifies;
 * every store answer without such a purchase gives a failure type. Each call opens its own
 * connection and closes it at the end. A thrown error gives a failed Result.
 */
class BillingUseCase(private val billingClientMapper: BillingClientMapper) {

    /** Buys the one-time product [productId]. */
    suspend fun buy(productId: String, activity: Activity): Result<PurchaseResult> =
        purchase(productId, ProductType.INAPP, activity)

    /** Subscribes to [id] with its first offer. */
    suspend fun subscribe(id: String, activity: Activity): Result<PurchaseResult> =
        purchase(id, ProductType.SUBS, activity)

    /**
     * Looks for a held purchase of [id] among one-time products, then subscriptions. A verified
     * purchase not yet acknowledged is acknowledged now (OK, with its product details); one
     * acknowledged before gives ITEM_ACKNOWLEDGE.
     */
    suspend fun restore(id: String): Result<PurchaseResult> = connected {
        when (val held = findHeldPurchase(id)) {
            is Held.Found -> settle(held.purchase, queryDetailsOrNull(id, held.productType))
            is Held.Failed -> PurchaseResult(null, held.result)
        }
    }

    /**
     * Whether the app may switch to the app of [activationCode]: only when the tab bar sells it
     * (a contributor named [activationCode]) and the store holds a verified purchase of it. A tab
     * bar that does not name it gives false; a store that does not answer gives a failed Result.
     */
    suspend fun shouldSwitchApp(tabbarJSON: YLTabbarJSON, activationCode: String): Result<Boolean> {
        if (activationCode.isEmpty() || tabbarJSON.feed.contributorByName(activationCode).isNullOrEmpty()) {
            return Result.success(false)
        }
        return connected {
            when (val held = findHeldPurchase(activationCode)) {
                is Held.Found -> PurchaseResult(null, verifiedState(held.purchase) ?: BillingClientResultType.ITEM_ALREADY_OWNED)
                is Held.Failed -> PurchaseResult(null, held.result)
            }
        }.mapCatching { purchaseResult ->
            when (purchaseResult.result) {
                BillingClientResultType.ITEM_ALREADY_OWNED -> true
                BillingClientResultType.BILLING_UNAVAILABLE,
                BillingClientResultType.SERVICE_UNAVAILABLE,
                BillingClientResultType.DEVELOPER_ERROR,
                BillingClientResultType.ERROR -> throw IllegalStateException("the store did not answer: ${purchaseResult.result}")
                else -> false
            }
        }
    }

    private suspend fun purchase(productId: String, productType: String, activity: Activity): Result<PurchaseResult> = connected {
        val (queried, productDetails) = billingClientMapper.queryProductDetails(productId, productType)
        val product = productDetails.firstOrNull()
        when {
            queried.responseCode != BillingResponseCode.OK -> PurchaseResult(null, billingClientMapper.failureOf(queried))
            product == null -> PurchaseResult(null, BillingClientResultType.ITEM_UNAVAILABLE)
            productType == ProductType.SUBS && product.subscriptionOfferDetails.isNullOrEmpty() ->
                PurchaseResult(null, BillingClientResultType.ITEM_UNAVAILABLE)
            else -> {
                val (flow, purchases) = billingClientMapper.launchBillingFlow(activity, product)
                when (flow.responseCode) {
                    BillingResponseCode.OK -> purchases.firstOrNull { productId in it.products }
                        ?.let { settle(it, productDetails) }
                        ?: PurchaseResult(null, BillingClientResultType.ITEM_NOT_OWNED)
                    // the store already holds it: it counts only as a verified purchase
                    BillingResponseCode.ITEM_ALREADY_OWNED -> when (val held = findHeldPurchase(productId)) {
                        is Held.Found -> settle(held.purchase, productDetails, BillingClientResultType.ITEM_ALREADY_OWNED)
                        is Held.Failed -> PurchaseResult(null, held.result)
                    }
                    else -> PurchaseResult(null, billingClientMapper.failureOf(flow))
                }
            }
        }
    }

    /**
     * A verified, purchased [purchase] that is acknowledged gives ITEM_ACKNOWLEDGE (or [ownedType]);
     * one not yet acknowledged is acknowledged and gives OK (or [ownedType]).
     */
    private suspend fun settle(
        purchase: Purchase,
        productDetails: List<ProductDetails>?,
        ownedType: BillingClientResultType? = null,
    ): PurchaseResult {
        verifiedState(purchase)?.let { return PurchaseResult(null, it) }
        if (purchase.isAcknowledged) {
            return PurchaseResult(productDetails, ownedType ?: BillingClientResultType.ITEM_ACKNOWLEDGE)
        }
        val acknowledged = billingClientMapper.acknowledge(purchase)
        return if (acknowledged.responseCode == BillingResponseCode.OK) {
            PurchaseResult(productDetails, ownedType ?: BillingClientResultType.OK)
        } else {
            PurchaseResult(null, billingClientMapper.failureOf(acknowledged))
        }
    }

    /** Null for a purchased purchase whose signature verifies, else why it does not count. */
    private fun verifiedState(purchase: Purchase): BillingClientResultType? = when {
        purchase.purchaseState == Purchase.PurchaseState.PENDING -> BillingClientResultType.PENDING
        purchase.purchaseState != Purchase.PurchaseState.PURCHASED -> BillingClientResultType.ITEM_NOT_OWNED
        !billingClientMapper.verify(purchase) -> BillingClientResultType.VERIFICATION_FAILED
        else -> null
    }

    private sealed class Held {
        class Found(val purchase: Purchase, val productType: String) : Held()
        class Failed(val result: BillingClientResultType) : Held()
    }

    /** The store's purchase of [productId], one-time products first, then subscriptions. */
    private suspend fun findHeldPurchase(productId: String): Held {
        for (productType in listOf(ProductType.INAPP, ProductType.SUBS)) {
            val (queried, purchases) = billingClientMapper.queryPurchases(productType)
            if (queried.responseCode != BillingResponseCode.OK) {
                return Held.Failed(billingClientMapper.failureOf(queried))
            }
            purchases.firstOrNull { productId in it.products }?.let { return Held.Found(it, productType) }
        }
        return Held.Failed(BillingClientResultType.ITEM_NOT_OWNED)
    }

    private suspend fun queryDetailsOrNull(productId: String, productType: String): List<ProductDetails>? {
        val (queried, productDetails) = billingClientMapper.queryProductDetails(productId, productType)
        return productDetails.takeIf { queried.responseCode == BillingResponseCode.OK && it.isNotEmpty() }
    }

    /** Runs [block] on a new connection; a connection that fails gives its failure type. */
    private suspend fun connected(block: suspend () -> PurchaseResult): Result<PurchaseResult> = try {
        try {
            val setup = billingClientMapper.connect()
            Result.success(
                if (setup.responseCode == BillingResponseCode.OK) block()
                else PurchaseResult(null, billingClientMapper.failureOf(setup))
            )
        } finally {
            billingClientMapper.endConnection()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
