package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is fitted: [aspectRatio] of its box, [trimType] Inscribed (whole image) or
 * Circumscribed (box filled, overflow cropped), and the placeholder shown when it cannot load.
 */
data class Image(
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val showNoImagePlaceHolder: Boolean,
    val noImageBackgroundColor: Int,
) {
    enum class TrimType { Inscribed, Circumscribed }
}
