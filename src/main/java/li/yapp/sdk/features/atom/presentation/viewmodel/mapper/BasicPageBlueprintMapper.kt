/*
 * Maps a page to the blueprint of its main space, whose mapper is found through the shared map by
 * the space's runtime class. When that blueprint is a section list with background colour 0, the
 * page's background colour is copied into it; any other result is returned unchanged.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A page is drawn as its main space; where the space has no background colour, the page's shows.
 */
class BasicPageBlueprintMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun map(atomObject: AtomObject): ViewBlueprint {
        val page = atomObject as BasicPage
        // getValue throws when no mapper is registered for the space's class, unlike the null
        // fallbacks used for pages and groups.
        val space = mappers.getValue(page.mainSpace.javaClass).get().map(page.mainSpace)
        // 0 counts as no colour, so a space whose colour is fully transparent black also takes the
        // page's colour.
        return if (space is SectionRecyclerViewBlueprint && space.backgroundColor == 0) {
            space.copy(backgroundColor = page.appearance.background.color)
        } else {
            space
        }
    }
}
