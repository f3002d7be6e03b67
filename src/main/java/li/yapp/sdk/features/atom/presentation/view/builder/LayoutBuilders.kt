/*
 * Builds the error view and the two container layouts that hold other blueprints. The containers
 * look up each child's builder in a map keyed by the child blueprint's class and take a fresh
 * builder from its Provider. They build the child with the layout as its container and its index,
 * then add the result. A child whose class has no entry is skipped without error. The same
 * coroutine scope and atomInterface pass down to every child, so containers can nest.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.FrameLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.LinearLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** The error view: its message in the middle, in the design's list-title colour. */
class ErrorViewBuilder(
    private val context: Context,
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View {
        if (blueprint !is ErrorViewBlueprint) throw InvalidParameterException("ErrorViewBuilder only supports ErrorViewBlueprint.")
        return TextView(context).apply {
            layoutParams = layoutParamsHint
            gravity = Gravity.CENTER
            text = blueprint.message
            // The text colour follows the design settings. Each emission recolours the text for as
            // long as coroutineScope runs; before the first emission, the TextView's default
            // colour shows.
            coroutineScope.launch {
                getApplicationDesignSettingsUseCase.observe().collect { setTextColor(it.list.titleColor) }
            }
        }
    }
}

/** Children stacked in a FrameLayout, each built by the builder of its blueprint. */
class FrameLayoutBuilder(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View {
        if (blueprint !is FrameLayoutBlueprint) throw InvalidParameterException("FrameLayoutBuilder only supports FrameLayoutBlueprint.")
        val layout = FrameLayout(context).apply { layoutParams = layoutParamsHint }
        // Children are stacked in order, so later ones draw on top. Each is given full width and
        // wrapped height, whatever the hint for the frame itself.
        blueprint.children.forEachIndexed { i, child ->
            builders[child.javaClass]?.get()?.build(
                child, layout, i,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                coroutineScope, atomInterface,
            )?.let { layout.addView(it) }
        }
        return layout
    }
}

/**
 * Children in a row or column, in a box; a child with a weight shares the space the others leave.
 */
class LinearLayoutBuilder(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
    private val backgroundLoader: BackgroundLoader,
) : ViewBuilder {
    override fun build(blueprint: ViewBlueprint, container: ViewGroup?, index: Int, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View {
        if (blueprint !is LinearLayoutBlueprint) throw InvalidParameterException("LinearLayoutBuilder only supports LinearLayoutBlueprint.")
        val horizontal = blueprint.orientation == LinearLayoutBlueprint.Orientation.Horizontal
        val layout = LinearLayout(context).apply {
            layoutParams = layoutParamsHint
            orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            // A row centres its children vertically; a column leaves them at the default gravity.
            gravity = if (horizontal) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
            setMargin(blueprint.margin)
            // The padding and border width are summed so children sit inside the border drawn by
            // BackgroundLoader.
            setPadding(blueprint.padding + blueprint.border.width)
            elevation = blueprint.elevation.toPixel(resources).toFloat()
        }
        backgroundLoader.loadBackground(
            layout, coroutineScope, blueprint.background.color, blueprint.background.imageUri,
            blueprint.border.color, blueprint.border.width, blueprint.cornerRadius,
        )
        // Child params follow the axis and weight. A weighted child gets 0 along the axis, so it
        // shares the leftover space by weight: weights 1 and 2 in a row split the remaining width
        // 1:2. An unweighted child wraps in a row and fills the width in a column.
        blueprint.children.forEachIndexed { i, child ->
            val params = when {
                child.weight > 0f && horizontal -> LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, child.weight)
                child.weight > 0f -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, child.weight)
                horizontal -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The params go to the child builder as its hint, and addView keeps them because none
            // are passed.
            builders[child.blueprint.javaClass]?.get()?.build(child.blueprint, layout, i, params, coroutineScope, atomInterface)
                ?.let { layout.addView(it) }
        }
        return layout
    }
}
