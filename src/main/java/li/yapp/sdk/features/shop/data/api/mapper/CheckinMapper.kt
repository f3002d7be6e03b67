/*
 * Turns the server's check-in answer into a CheckinResult, with a null title, message or link
 * becoming an empty string.
 */
package li.yapp.sdk.features.shop.data.api.mapper

import li.yapp.sdk.features.shop.data.api.YLCheckinJSON
import li.yapp.sdk.features.shop.domain.entity.CheckinResult
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/** Maps the server's check-in answer; an analytics setting without a category sends nothing. */
class CheckinMapper {
    fun map(json: YLCheckinJSON): CheckinResult = CheckinResult(
        isSuccess = json.success,
        title = json.title.orEmpty(),
        message = json.message.orEmpty(),
        href = json.href.orEmpty(),
        analyticsEvent = json.analytics?.takeIf { !it.category.isNullOrEmpty() }?.let {
            CheckinShopData.AnalyticsEvent(it.category.orEmpty(), it.action.orEmpty(), it.value)
        },
    )
}
