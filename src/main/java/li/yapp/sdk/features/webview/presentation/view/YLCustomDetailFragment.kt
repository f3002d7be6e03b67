/*
 * A web page screen whose view is an empty FrameLayout built from the inflater's context. Its
 * YLAdIDManager is injected on attach by Hilt_YLCustomDetailFragment, before the view is made.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.model.YLAdIDManager

/**
 * A web page.
 */
@AndroidEntryPoint
class YLCustomDetailFragment : Hilt_YLCustomDetailFragment() {
    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
