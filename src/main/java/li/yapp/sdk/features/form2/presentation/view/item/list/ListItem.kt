package li.yapp.sdk.features.form2.presentation.view.item.list

import android.view.View
import android.widget.TextView
import app.ui.clicklisteners.DispatchingClickListener
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/** A row of the form's list (and confirm) screen: an input's title and values (a select's by name); a tap goes to that input. */
class ListItem(
    private val info: InputComponentInfo,
    private val appearance: ListScreenAppearance,
    val callback: Callback,
) : Item<GroupieViewHolder>() {
    interface Callback {
        fun moveToInput(info: InputComponentInfo)
    }

    override fun getLayout() = R.layout.item_form2_list_row
    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.rowTitle).text = info.title
        viewHolder.itemView.findViewById<TextView>(R.id.rowValue).apply {
            text = shownValues(info).joinToString(", ")
            setTextColor(appearance.text.color)
        }
        viewHolder.itemView.setOnClickListener(DispatchingClickListener(15, this, info))
    }

    /** The values as the inputs show them: a select's values are the ids of its chosen items, shown by name. */
    private fun shownValues(info: InputComponentInfo): List<String> = when (info) {
        is SelectComponentInfo -> info.itemGroups.flatMap { it.items }.filter { it.id in info.selectionIds }.map { it.name }
        is CompositeInputComponentInfo -> info.inputComponents.flatMap(::shownValues)
        else -> info.values
    }
}
