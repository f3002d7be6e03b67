package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint.Section
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * The main space is one list of sections: the sections of its groups, top to bottom. A group
 * drawn as a section list joins its sections to the space's; any other is a one-column section.
 * A group of a kind no mapper knows is left out.
 */
class MainSpaceMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val space = atomObject as MainSpace
        val groupSections: List<Flow<List<Section>>> = space.groups.mapNotNull { group ->
            when (val blueprint = mappers[group.javaClass]?.get()?.map(group)) {
                null -> null
                is SectionRecyclerViewBlueprint -> blueprint.sections
                else -> flowOf(listOf(oneColumnSection(blueprint)))
            }
        }
        val sections = if (groupSections.isEmpty()) flowOf(emptyList()) else combine(groupSections) { it.toList().flatten() }
        return SectionRecyclerViewBlueprint(
            sections = sections,
            padding = space.appearance.padding,
            margin = RectDp.EMPTY,
            elevation = Dp(0f),
            backgroundColor = space.appearance.background.color,
            backgroundImageUri = space.appearance.background.imageUri,
            borderColor = 0,
            borderWidth = RectDp.EMPTY,
            cornerRadius = Dp(0f),
        )
    }

    private fun oneColumnSection(blueprint: ViewBlueprint) = Section(
        listOf(SectionRecyclerViewBlueprint.Item(blueprint)), 1, RectDp.EMPTY, RectDp.EMPTY, RectDp.EMPTY,
        Dp(0f), Dp(0f), Dp(0f), Dp(0f), 0, android.net.Uri.EMPTY, 0, false,
    )
}
