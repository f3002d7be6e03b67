package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.features.atom.data.api.model.AtomImageJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/** An image's fit; absent, it keeps its own ratio, is cropped, with a grey placeholder. */
class ImageAppearanceMapper {
    fun map(json: AtomImageJSON?): Image = Image(
        json?.ratio.toRatio(),
        if (json?.trim == "fit") Image.TrimType.Inscribed else Image.TrimType.Circumscribed,
        json?.noImage ?: true,
        json?.noImageColor.toColor(Color.LTGRAY),
    )
}
