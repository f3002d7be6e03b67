/*
 * Fragment whose view is a new FrameLayout. Its single injected field is the ViewModel factory.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryViewModel

/**
 * The EC shop's categories.
 */
@AndroidEntryPoint
class YLEcConnectCategoryFragment : Hilt_YLEcConnectCategoryFragment() {
    /**
     * lateinit: any read before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: YLEcConnectCategoryViewModel.Factory

    /**
     * Builds a FrameLayout on the inflater's context instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
