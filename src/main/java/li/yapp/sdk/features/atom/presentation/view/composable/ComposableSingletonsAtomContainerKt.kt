/*
 * Holds one preview lambda that fills its BoxScope with a full-size "Preview" text. Because it is
 * a val of an object, it is built once and the same instance is reused.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Placeholder content shown inside an AtomContainer preview. */
internal object ComposableSingletonsAtomContainerKt {
    val previewContent: @Composable BoxScope.() -> Unit = {
        Text(
            "Preview",
            Modifier.fillMaxSize()
        )
    }
}
