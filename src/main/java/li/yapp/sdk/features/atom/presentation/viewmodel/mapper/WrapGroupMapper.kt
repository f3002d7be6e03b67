package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A wrap group is a section in the group's box holding its block; a block drawn as sections of
 * its own (a grid) keeps them. A block of a kind no mapper knows is drawn as nothing.
 */
class WrapGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val group = atomObject as WrapGroup
        val block = mappers[group.block.javaClass]?.get()?.map(group.block) ?: ViewBlueprint.EMPTY
        if (block is SectionRecyclerViewBlueprint) return block
        return SectionRecyclerViewBlueprint(
            sections = flowOf(listOf(SectionRecyclerViewBlueprint.Section.of(listOf(SectionRecyclerViewBlueprint.Item(block)), group.appearance.box))),
            padding = RectDp.EMPTY,
            margin = RectDp.EMPTY,
            elevation = Dp(0f),
            backgroundColor = 0,
            backgroundImageUri = android.net.Uri.EMPTY,
            borderColor = 0,
            borderWidth = RectDp.EMPTY,
            cornerRadius = Dp(0f),
        )
    }
}
