package li.yapp.sdk.features.point2.domain.entity

import com.google.zxing.BarcodeFormat

/**
 * A point card: up to three groups of cells, a barcode and a QR code, shown over a pager of
 * background images. [loginUrl] is set when the card needs a sign-in first.
 */
data class PointCardLayout(
    val title: String,
    val id: String,
    val loginUrl: String?,
    val isHybrid: Boolean,
    val backgroundImages: List<String>,
    val firstGroup: Group?,
    val secondGroup: Group?,
    val thirdGroup: Group?,
    val barcode: Barcode?,
    val qrCode: Barcode?,
) {
    data class Group(val components: List<Component>)

    data class ComponentAppearance(val imageUrl: String)

    /** Where a cell leads; category and label are its tap's analytics. */
    data class Link(val url: String, val category: String?, val label: String?)

    sealed class Component {
        abstract val componentAppearance: ComponentAppearance
        abstract val link: Link
        open val hasText: Boolean get() = false
    }

    data class ImageComponent(override val componentAppearance: ComponentAppearance, override val link: Link) : Component()

    data class PointComponent(
        override val componentAppearance: ComponentAppearance,
        override val link: Link,
        val text: String,
        val textAppearance: TextAppearance,
        val unit: String,
        val unitFontSize: Float,
        val hasAnimation: Boolean,
    ) : Component() {
        override val hasText: Boolean get() = true
    }

    enum class BarcodeType(val format: BarcodeFormat) {
        QR(BarcodeFormat.QR_CODE), CODE128(BarcodeFormat.CODE_128), CODE39(BarcodeFormat.CODE_39),
        EAN13(BarcodeFormat.EAN_13), EAN8(BarcodeFormat.EAN_8), ITF(BarcodeFormat.ITF), NW7(BarcodeFormat.CODABAR);

        companion object {
            /** Null for an unknown type, which shows no code. */
            fun from(type: String?): BarcodeType? = entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
        }
    }

    data class Barcode(val type: BarcodeType?, val pinCode: String)
}
