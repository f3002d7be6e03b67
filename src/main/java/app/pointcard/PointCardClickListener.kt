/*
 * Handles a click on one of two point-card screens, chosen by kind. Kind 0 passes a layout
 * component to the content fragment's view model, and any other kind starts the login transition
 * with the not-logged-in screen's auth info.
 */
package app.pointcard

import android.view.View
import androidx.fragment.app.Fragment
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

class PointCardClickListener(private val fragment: Fragment, private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // fragment and item must match kind, or these casts throw ClassCastException.
                val fragment = fragment as YLPointCardContentFragment
                val layoutComponent = item as PointCardLayout.Component
                fragment.viewModel.onCellClick(layoutComponent)
            }
            else -> {
                // item must be the NotLoggedIn screen; any other Screen subtype throws
                // ClassCastException at the cast below.
                val fragment = fragment as YLPointCardFragment
                val screen = item as YLPointCardViewModel.Screen
                fragment.transitionToLogin((screen as YLPointCardViewModel.Screen.NotLoggedIn).authInfo)
            }
        }
    }
}
