package li.yapp.sdk.features.ebook.presentation.view

import dagger.hilt.android.AndroidEntryPoint

/** The e-book list screen of a tab; Hilt attaches it (it has no injected fields). */
@AndroidEntryPoint
class YLBookFragment : Hilt_YLBookFragment()
