package li.yapp.sdk.core.presentation.view

import androidx.fragment.app.FragmentActivity

/**
 * The launcher activity: it shows the tab bar's tabs.
 */
class YLMainActivity : FragmentActivity()
