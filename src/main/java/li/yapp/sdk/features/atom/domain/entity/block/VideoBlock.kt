/*
 * Describes a video block by the video's URI and a placeholder image URI, styled by a
 * video-specific appearance.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoBlockAppearance

data class VideoBlock(
    override val id: String,
    override val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri
) : Block
