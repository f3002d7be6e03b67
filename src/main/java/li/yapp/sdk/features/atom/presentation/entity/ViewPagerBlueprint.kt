/*
 * Blueprint for a paged view that holds an ordered list of child blueprints.
 */
package li.yapp.sdk.features.atom.presentation.entity

data class ViewPagerBlueprint(val children: List<ViewBlueprint>) : ViewBlueprint
