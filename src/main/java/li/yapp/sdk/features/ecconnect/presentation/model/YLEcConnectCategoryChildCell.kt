/*
 * Models one child-category row in a selection list, styled by whether its id appears in the
 * selected category's breadcrumb. Every display property maps one LiveData derived from the
 * selection StateFlow, so they all change together; clicks go to the Callback.
 */
package li.yapp.sdk.features.ecconnect.presentation.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

data class YLEcConnectCategoryChildCell(
	val applicationContext: Context,
	val selectCategoryFlow: StateFlow<QueryParamInfo.SingleSelectionParam?>,
	val category: QueryParamInfo.SingleSelectionParam,
	val appearance: SearchSelectionAppearance,
	val callback: Callback
) {
	// True while this category is part of the selected category's breadcrumb
	private val isSelected: LiveData<Boolean> = selectCategoryFlow
		.map { it?.idBreadCrumb?.contains(category.value.id) ?: false }
		.asLiveData()

	val background: LiveData<Drawable> = isSelected
		.map { ColorDrawable(appearance.list.getBackgroundColor(isSelect = it)) }

	val textColor: LiveData<Int> = isSelected
		.map { appearance.list.getTitleColor(isSelect = it) }

	val textSize: LiveData<Float> = isSelected
		.map { appearance.list.getTitleSize(applicationContext.resources, isSelect = it) }

	val textStyle: LiveData<Int> = isSelected
		.map { appearance.list.getTitleStyle(isSelect = it) }

	/**
	 * A leaf category shows no icon until selected, while one with children always shows it;
	 * INVISIBLE rather than GONE keeps the icon's space in the row.
	 */
	val iconVisibility: LiveData<Int> = isSelected
		.map { if (category.children.isEmpty() && !it) View.INVISIBLE else View.VISIBLE }

	/**
	 * Only a selected leaf gets the check mark; a selected parent still shows the arrow.
	 */
	val iconSrc: LiveData<Int> = isSelected
		.map { isSelected -> if (isSelected && category.children.isEmpty()) {R.drawable.ic_check} else {R.drawable.ic_arrow_right} }

	/**
	 * The tint depends only on whether children exist, never on selection, so it is computed once
	 * as a plain value.
	 */
	val iconTintColor: Int = if (category.children.isNotEmpty()) {
		appearance.list.accessoryArrowIconColor
	}else{
		appearance.list.accessoryCheckIconColor
	}

	fun onClickChildCategory(){
		callback.selectChildCategory(category)
	}

	interface Callback{
		fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam)
	}
}
