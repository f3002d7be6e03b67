/*
 * Fetches a point card's JSON through YLService and turns it into the domain PointCardLayout.
 * getPointCard is the entry point. map fills the top-level fields and hands each cell to component
 * and each code to code. Missing strings become empty, missing groups become null, and errors from
 * the service reach the caller unchanged.
 */
package li.yapp.sdk.features.point2.data

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.model.api.YLService

/**
 * Loads a point card from the content server, sending the member's cookie for its URL, and maps
 * it to a [PointCardLayout].
 */
class PointCardRepository(private val service: YLService) {
    suspend fun getPointCard(url: String, cookie: String?): PointCardLayout =
        map(service.getPointCard(url, cookie))

    private fun map(json: YLPointCardJSON): PointCardLayout {
        // Each inner list becomes a Group, and only the first three are used. For example, four
        // lists give three groups, and a single list leaves secondGroup and thirdGroup null.
        val groups = json.groups.orEmpty().map { group -> PointCardLayout.Group(group.map(::component)) }
        // loginUrl is non-null only when login.required is true. A required login with no url
        // gives an empty string, which still counts as needing sign-in. isHybrid needs the exact
        // lowercase value.
        return PointCardLayout(
            title = json.title.orEmpty(),
            id = json.id.orEmpty(),
            loginUrl = json.login?.takeIf { it.required }?.let { it.url.orEmpty() },
            isHybrid = json.layout == "hybrid",
            backgroundImages = json.backgroundImages.orEmpty(),
            firstGroup = groups.getOrNull(0),
            secondGroup = groups.getOrNull(1),
            thirdGroup = groups.getOrNull(2),
            barcode = json.barcode?.let(::code),
            qrCode = json.qrCode?.let(::code),
        )
    }

    private fun component(json: YLPointCardJSON.Component): PointCardLayout.Component {
        val appearance = PointCardLayout.ComponentAppearance(json.imageUrl.orEmpty())
        val link = PointCardLayout.Link(json.link?.url.orEmpty(), json.link?.category, json.link?.label)
        // Null or empty text makes an image-only cell. The link is always built, with an empty url
        // when the JSON has none.
        if (json.text.isNullOrEmpty()) return PointCardLayout.ImageComponent(appearance, link)
        // A missing or unparsable colour falls back to black; for example, "#12" fails parseColor
        // and yields Color.BLACK. Size defaults to 16, and alignment is always centred.
        val textAppearance = TextAppearance(
            color = json.textColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK,
            size = json.textSize ?: 16f,
            style = if (json.bold) Typeface.BOLD else Typeface.NORMAL,
            align = Gravity.CENTER,
        )
        // Unit size defaults to the text size, so text_size 20 with no unit_size draws the unit at
        // 20.
        return PointCardLayout.PointComponent(
            appearance, link, json.text, textAppearance, json.unit.orEmpty(), json.unitSize ?: textAppearance.size, json.animation,
        )
    }

    /**
     * Type matching ignores case, so "QR" and "qr" both map to QR. An unknown type gives a Barcode
     * whose type is null, and a missing pin gives an empty string.
     */
    private fun code(json: YLPointCardJSON.Code) =
        PointCardLayout.Barcode(PointCardLayout.BarcodeType.from(json.type), json.pinCode.orEmpty())
}
