package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoBlockAppearance

/**
 * A [ViewBlueprint] representing a video player that plays a video.
 * @param appearance Appearance values.
 * @param videoUri URI to the video to play.
 * @param placeholderImageUri URI to the placeholder image.
 */
data class VideoPlayerViewBlueprint(
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri
) : ViewBlueprint
