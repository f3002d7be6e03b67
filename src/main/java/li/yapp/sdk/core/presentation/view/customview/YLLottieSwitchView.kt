package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A two-state switch drawn by Lottie animations (such as a favourite heart), one played when it
 * turns on, one when it turns off. It starts off.
 */
class YLLottieSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {
    private var onAsset = ""
    private var offAsset = ""

    /** Whether the switch is on (the last status it was changed to). */
    var isOn = false
        private set

    fun setLottieAnimationAssets(onAsset: String, offAsset: String) {
        this.onAsset = onAsset
        this.offAsset = offAsset
        // An asset that cannot be read leaves the switch blank instead of throwing.
        setFailureListener { }
        if (offAsset.isNotEmpty()) {
            setAnimation(offAsset)
        }
    }

    /** Plays the animation of the new status: the on asset when [isOn], else the off asset. */
    fun changeSwitchStatus(isOn: Boolean) {
        this.isOn = isOn
        val asset = if (isOn) onAsset else offAsset
        if (asset.isNotEmpty()) {
            setAnimation(asset)
            playAnimation()
        }
    }
}
