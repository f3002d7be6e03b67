package li.yapp.sdk.features.point2.data.api

import com.google.gson.annotations.SerializedName

/** A point card as the content server publishes it. */
data class YLPointCardJSON(
    val title: String? = null,
    val id: String? = null,
    /** Set when the card is shown only to a signed-in member who is not signed in. */
    val login: Login? = null,
    /** "hybrid" shows the landscape barcode layout on a landscape screen. */
    val layout: String? = null,
    @SerializedName("background_images") val backgroundImages: List<String>? = null,
    val groups: List<List<Component>>? = null,
    val barcode: Code? = null,
    @SerializedName("qr_code") val qrCode: Code? = null,
) {
    data class Login(val required: Boolean = false, val url: String? = null)

    data class Component(
        @SerializedName("image_url") val imageUrl: String? = null,
        val text: String? = null,
        val unit: String? = null,
        val animation: Boolean = false,
        @SerializedName("text_color") val textColor: String? = null,
        @SerializedName("text_size") val textSize: Float? = null,
        @SerializedName("unit_size") val unitSize: Float? = null,
        val bold: Boolean = false,
        val link: Link? = null,
    )

    data class Link(val url: String? = null, val category: String? = null, val label: String? = null)

    /** type: qr, code128, code39, ean13, ean8, itf or nw7. */
    data class Code(val type: String? = null, @SerializedName("pin_code") val pinCode: String? = null)
}
