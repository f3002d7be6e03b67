/*
 * Fragment with no injected fields; its view is a new FrameLayout.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EC shop's free-word search.
 */
@AndroidEntryPoint
class YLEcConnectFreeWordSearchFragment : Hilt_YLEcConnectFreeWordSearchFragment() {
    /**
     * No layout is inflated; a FrameLayout is built on the inflater's context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
