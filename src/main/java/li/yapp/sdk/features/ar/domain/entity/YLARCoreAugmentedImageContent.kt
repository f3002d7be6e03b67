package li.yapp.sdk.features.ar.domain.entity

/**
 * @property imageUrl the image the camera looks for
 * @property contentUrl what is shown when the image is recognised
 */
data class YLARCoreAugmentedImageContent(
    val imageUrl: String,
    val contentUrl: String?,
)
