/*
 * Exposes one category row's selection-dependent styling as LiveData, driven by a shared StateFlow
 * holding the currently selected single-selection param. The init block turns that flow into a
 * Boolean stream by comparing this category's id with the selected one. It converts the stream to
 * LiveData once, then maps it into background, title color, size and style, and icon visibility
 * through the appearance's list settings.
 */
package li.yapp.sdk.features.ecconnect.presentation.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

data class YLEcConnectCategoryParentCell(
    val applicationContext: Context,
    val initialSelectedCategory: QueryParamInfo.SingleSelectionParam?,
    val selectCategoryFlow: StateFlow<QueryParamInfo.SingleSelectionParam?>,

    val category: QueryParamInfo.SingleSelectionParam,
    val appearance: SearchSelectionAppearance
) {
    val background: LiveData<Drawable>
    val textColor: LiveData<Int>
    val textSize: LiveData<Float>
    val textStyle: LiveData<Int>
    val iconVisibility: LiveData<Int>

    init {
        // When this category is not the initial selection, start unselected and skip the current selection
        val isSelected: Flow<Boolean> = if (
            selectCategoryFlow.value != null &&
            initialSelectedCategory?.value?.id != category.value.id
        ) {
            // StateFlow replays its current value to each new collector, so a leading false
            // replaces that replayed value and drop(1) discards it; for example, with "a"
            // selected, initial "b" and this row "a", the row starts unselected and reacts only to
            // later selections.
            flow {
                emit(false)
                emitAll(
                    selectCategoryFlow.map { it?.value?.id == category.value.id }.drop(1)
                )
            }
        } else {
            // Here the replayed current value counts, so a null selection leaves every row false
            // and the initial selection's row shows true at once.
            selectCategoryFlow.map { it?.value?.id == category.value.id }
        }
        // All five styles map this single LiveData, so there is one flow collection, which runs
        // only while observed.
        val liveSelection = isSelected.asLiveData()

        background = liveSelection.map {
            ColorDrawable(appearance.list.getBackgroundColor(it))
        }
        textColor = liveSelection.map {
            appearance.list.getTitleColor(it)
        }
        textSize = liveSelection.map {
            appearance.list.getTitleSize(applicationContext.resources, it)
        }
        textStyle = liveSelection.map {
            appearance.list.getTitleStyle(it)
        }
        iconVisibility = liveSelection.map {
            // INVISIBLE keeps the icon's layout space, so the title does not shift when selection
            // changes.
            if (it) View.VISIBLE else View.INVISIBLE
        }
    }
}
