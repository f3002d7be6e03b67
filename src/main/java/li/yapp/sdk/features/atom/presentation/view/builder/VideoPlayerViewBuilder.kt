/*
 * Renders a video player blueprint as Compose content. The base ComposableViewBuilder receives the
 * lifecycle of the injected fragment view owner. Every VideoPlayer this builder emits shares the
 * one ExoPlayerInstancePool it was given. Content accepts any ViewBlueprint but only draws the
 * video kind.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VideoPlayerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.video.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The lifecycle comes from the fragment's view owner, not the fragment itself.
 */
class VideoPlayerViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    private val exoPlayerInstancePool: ExoPlayerInstancePool
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any blueprint that is not a VideoPlayerViewBlueprint throws InvalidParameterException
        // instead of drawing nothing.
        val videoPlayerBlueprint = blueprint as? VideoPlayerViewBlueprint
            ?: throw InvalidParameterException("VideoPlayerViewBuilder only supports VideoPlayerViewBlueprint.")
        VideoPlayer(
            modifier = modifier,
            blueprint = videoPlayerBlueprint,
            exoPlayerInstancePool = exoPlayerInstancePool,
            atomInterface = atomInterface,
        )
    }
}
