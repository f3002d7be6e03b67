package li.yapp.sdk.features.form2.domain.entity.appearance

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.io.Serializable

/** Colour, size, alignment and weight of a text. */
data class TextAppearance(
    val color: Int,
    val size: Float,
    val align: Align = Align.Left,
    val weight: Weight = Weight.Normal,
) : Serializable {
    enum class Align(val viewTextAlign: Int) {
        Left(View.TEXT_ALIGNMENT_VIEW_START),
        Center(View.TEXT_ALIGNMENT_CENTER),
        Right(View.TEXT_ALIGNMENT_VIEW_END),
    }

    enum class Weight(val viewStyle: Int) {
        Normal(Typeface.NORMAL),
        Bold(Typeface.BOLD),
    }
}

/** A filled, rounded, optionally bordered background. */
data class BackgroundShapeAppearance(
    val color: Int,
    val cornerRadius: Float,
    val borderColor: Int,
    val borderWidth: Float,
) : Serializable

/** How error (and info) messages under an input are drawn. */
data class ErrorAppearance(val text: TextAppearance) : Serializable

/** The select components' bottom sheet. */
data class BottomSheetAppearance(val backgroundColor: Int, val text: TextAppearance)

/** The list (review) and confirm screens, with their footer's register and skip buttons. */
data class ListScreenAppearance(
    val backgroundColor: Int,
    val text: TextAppearance,
    val registerButtonTextString: String,
    val registerButtonText: TextAppearance,
    val registerButtonBackground: BackgroundShapeAppearance,
    val skipButtonEnabled: Boolean,
    val skipButtonTextString: String,
    val skipButtonText: TextAppearance,
) : Serializable

/** The input pager: its background and its PREV/NEXT buttons' colour. */
data class InputScreenAppearance(val backgroundColor: Int, val buttonColor: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundColor)
        dest.writeInt(buttonColor)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputScreenAppearance> {
            override fun createFromParcel(source: Parcel) = InputScreenAppearance(source.readInt(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<InputScreenAppearance>(size)
        }
    }
}
