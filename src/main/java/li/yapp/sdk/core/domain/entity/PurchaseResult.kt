package li.yapp.sdk.core.domain.entity

import com.android.billingclient.api.ProductDetails
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType

/**
 * What a purchase, restore or subscription came to: the [result] and, where the store gave them,
 * the details of the product (for the purchase event).
 */
data class PurchaseResult(
    val productDetails: List<ProductDetails>?,
    val result: BillingClientResultType,
)
