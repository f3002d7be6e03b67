/*
 * Plays a Lottie animation in an endless loop and recolors it at runtime with one tint. The
 * composition loads asynchronously through rememberLottieComposition, so composition.value stays
 * null and nothing is drawn until it resolves. A single color-filter dynamic property, matched by
 * the "**" key path, carries the tint to every layer. The caller picks the tint and the size, and
 * only rarely the animation.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import li.yapp.sdk.R

/**
 * The spec defaults to the bundled loading-indicator raw resource, so callers normally pass only
 * color and size. The size's own size value goes straight to Modifier.size.
 */
@Composable
fun LoadingIndicator(
    spec: LottieCompositionSpec = LottieCompositionSpec.RawRes(
        R.raw.lottie_loading_screen_indicator
    ),
    color: Color,
    size: LoadingIndicatorSize,
) {
    // The composition is remembered per spec, so a recomposition with the same spec does not load
    // the resource again.
    val composition = rememberLottieComposition(spec)

    // Tint every layer of the animation with the given color
    val property = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = *arrayOf("**")
    )

    // SRC_ATOP keeps each layer's alpha but replaces its color, so the shapes keep their outlines.
    // IterateForever loops with no end.
    LottieAnimation(
        composition = composition.value,
        iterations = LottieConstants.IterateForever,
        modifier = Modifier
            .size(size.size),
        dynamicProperties = rememberLottieDynamicProperties(property)
    )
}

@Composable
@Preview
private fun Preview() {
    LoadingIndicator(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
        color = Color.White,
        size = LoadingIndicatorSize.FullScreen,
    )
}
