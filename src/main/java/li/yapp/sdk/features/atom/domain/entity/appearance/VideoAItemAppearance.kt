/*
 * Describes how a video item is drawn: its box style, the video's aspect ratio, a placeholder
 * image, and an enum that picks its playback mode.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp

/**
 * VideoAItemAtom appearance
 */
data class VideoAItemAppearance(
    val background: Background,
    val border: Border,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val videoPlayType: VideoPlayType,
    val videoAspectRatio: Ratio,
    val placeholder: Image
) : Appearance {

    /**
     * Declares five playback modes as plain values; no playback behaviour is attached to them
     * here.
     */
    enum class VideoPlayType {
        PLAY_ALL_ONCE,
        PLAY_ALL_REPEAT,
        PLAY_ONE_SEQUENTIAL,
        PLAY_ONE_ONCE,
        PLAY_ONE_REPEAT,
    }

}
