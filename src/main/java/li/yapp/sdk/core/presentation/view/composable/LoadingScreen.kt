/*
 * Centers the loading indicator in a box that fills all the space it is given. The tint comes from
 * the list title color in LocalApplicationDesignSettings, and the indicator size comes from the
 * LoadingScreenType.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.compose.LottieCompositionSpec

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

@Composable
fun LoadingScreen(
    type: LoadingScreenType
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The color is read from the composition local on each composition, so providing new
        // design settings recomposes the indicator with the new tint.
        LoadingIndicator(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
            color = Color(LocalApplicationDesignSettings.current.list.titleColor),
            size = type.indicatorSize
        )
    }
}

@Composable
@Preview
private fun Preview() {
    LoadingScreen(type = LoadingScreenType.FullScreen)
}
