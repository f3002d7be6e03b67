/*
 * Turns each list of sections from the blueprint's flow into the flat Cell list the adapter shows,
 * then submits it on the main thread. Sections without items are dropped, the blueprint's vertical
 * padding moves into the outer sections' margins, and each section is filled with blank items
 * before its cells are numbered.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint

internal class SectionsCollector(
    private val blueprint: SectionRecyclerViewBlueprint,
    private val builder: SectionRecyclerViewBuilder,
    private val adapter: SectionRecyclerViewBuilder.Adapter,
) : FlowCollector<List<SectionRecyclerViewBlueprint.Section>> {
    override suspend fun emit(value: List<SectionRecyclerViewBlueprint.Section>) {
        // Example: with top padding 12 and two sections, only the first section gets 12 added to
        // its top margin. A lone section gets both top and bottom padding, and unchanged sections
        // keep their instance.
        val cells = value.filter { it.items.isNotEmpty() }
            .let { sections ->
                // 外側のパディングの上下は、最初と最後のセクションのマージンに加える
                sections.mapIndexed { i, section ->
                    section.margin.let { rectDp ->
                        rectDp.copy(
                            top = rectDp.top + if (i == 0) blueprint.padding.top else 0.dp,
                            bottom = rectDp.bottom + if (i == sections.size - 1) blueprint.padding.bottom else 0.dp,
                        )
                    }.let { newMargin ->
                        if (section.margin != newMargin) section.copy(margin = newMargin) else section
                    }
                }
            }.flatMap { section ->
                builder.fillInBlankItem(section)
                    .mapIndexed { index, item ->
                        SectionRecyclerViewBuilder.Cell(
                            section,
                            item,
                            index
                        )
                    }
            }
        withContext(Dispatchers.Main) {
            adapter.submitList(cells)
        }
    }
}
