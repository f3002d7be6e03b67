/*
 * Fetches an AR screen's JSON at a url through YLService, letting any failure of that call reach
 * the caller.
 */
package li.yapp.sdk.features.ar.data

import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.model.api.YLService

class YLARCoreAugmentedImageRemoteDataSource(private val service: YLService) {
    suspend fun getAugmentedImage(url: String): YLARCoreAugmentedImageJSON = service.getARCoreAugmentedImage(url)
}
