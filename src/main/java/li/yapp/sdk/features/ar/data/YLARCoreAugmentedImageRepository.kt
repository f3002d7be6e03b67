/*
 * Maps the fetched feed into domain data: title becomes screenName, id is kept, and each entry, in
 * order, becomes an image/content url pair.
 */
package li.yapp.sdk.features.ar.data

import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData

class YLARCoreAugmentedImageRepository(private val remote: YLARCoreAugmentedImageRemoteDataSource) {
    suspend fun getData(url: String): YLARCoreAugmentedImageData {
        val feed = remote.getAugmentedImage(url).feed
        return YLARCoreAugmentedImageData(
            screenName = feed.title,
            id = feed.id,
            contents = feed.entry.map { YLARCoreAugmentedImageContent(it.imageUrl, it.contentUrl) },
        )
    }
}
