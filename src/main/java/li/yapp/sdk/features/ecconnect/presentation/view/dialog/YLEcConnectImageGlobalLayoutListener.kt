/*
 * Waits for the pager image's next layout pass, then animates the image over 200 ms. When that
 * animation ends or is cancelled, it turns swiping back on in the owning dialog.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog

import android.animation.Animator
import android.view.ViewTreeObserver
import li.yapp.sdk.core.util.animation.YLAnimationUtil

internal class YLEcConnectImageGlobalLayoutListener(
    private val fragment: YLEcConnectImagePagerDialog.YLEcConnectImageFragment
): ViewTreeObserver.OnGlobalLayoutListener{

    // レイアウト確定後に画像を原点へ戻し、アニメーション終了時にスワイプを再度有効にする
    override fun onGlobalLayout() {
        // Removed first so that each registration reacts to one layout pass only, not to every
        // later one.
        fragment.binding.itemImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
        YLAnimationUtil.move(
            fragment.binding.itemImage,
            0f,
            0f,
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    fragment.dialogFragment.changeSwipeEnable(true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    fragment.dialogFragment.changeSwipeEnable(true)
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            },
            200L
        )
    }

}
