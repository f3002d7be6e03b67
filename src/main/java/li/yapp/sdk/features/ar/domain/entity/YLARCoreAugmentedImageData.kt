package li.yapp.sdk.features.ar.domain.entity

/**
 * @property screenName the name the screen is tracked under, if it is tracked
 * @property id the tracking id
 * @property contents the images to recognise
 */
data class YLARCoreAugmentedImageData(
    val screenName: String?,
    val id: String?,
    val contents: List<YLARCoreAugmentedImageContent>,
)
