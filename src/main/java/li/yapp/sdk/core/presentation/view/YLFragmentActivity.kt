package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.FragmentActivity

/**
 * An activity showing one screen of the app under the navigation bar.
 */
open class YLFragmentActivity : FragmentActivity() {
    /** The title the navigation bar shows instead of the activity's own title. */
    var navigationTitle: String? = null
}
