package li.yapp.sdk.features.coupon.domain

import android.content.Context

/**
 * Keeps the coupons this device has used, with when they were used (ISO-8601), so a used coupon
 * stays used across screens and restarts.
 */
class YLCouponManager(context: Context) {
    private val preferences = context.getSharedPreferences("coupon_uses", Context.MODE_PRIVATE)

    fun isUsed(couponId: String): Boolean = preferences.contains(couponId)

    /** When the coupon was used, or null when it was not. */
    fun usedAt(couponId: String): String? = preferences.getString(couponId, null)

    fun markUsed(couponId: String, usedAt: String) {
        preferences.edit().putString(couponId, usedAt).apply()
    }
}
