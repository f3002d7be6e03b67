/*
 * Keeps composable lambdas as vals of one object, so each is built once and the same instance is
 * passed wherever it is used. Two are plain UI pieces: a white loading indicator and a white
 * reload icon. Six identical lambdas each render VideoContentForPreview inside a BoxScope.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

/** Composable content shared by the atom video and its previews. */
internal object ComposableSingletonsAtomVideoKt {
    /**
     * The receiver is AnimatedVisibilityScope, so this fits the content slot of an
     * AnimatedVisibility. The indicator is white at a custom 36 dp size.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator(
            color = Color.White,
            size = LoadingIndicatorSize.Custom(36.dp)
        )
    }

    /**
     * The content description reuses the video loading error string, so screen readers announce
     * the error rather than naming the icon.
     */
    val reloadIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_reload),
            contentDescription = stringResource(R.string.atom_message_video_loading_error),
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }

    /**
     * This and the next five vals have the same body. Each is a separate instance so that each
     * preview slot gets its own.
     */
    val firstVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }

    val secondVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }

    val thirdVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }

    val fourthVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }

    val fifthVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }

    val sixthVideoPreviewContent: @Composable BoxScope.() -> Unit = {
        VideoContentForPreview()
    }
}
