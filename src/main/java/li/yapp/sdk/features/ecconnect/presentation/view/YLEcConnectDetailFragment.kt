/*
 * Fragment whose view is a new FrameLayout. It holds three injected fields: a text appearance
 * mapper, an image loader and its ViewModel factory.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.ecconnect.presentation.util.EcConnectImageLoader
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel

/**
 * An EC shop product's detail.
 */
@AndroidEntryPoint
class YLEcConnectDetailFragment : Hilt_YLEcConnectDetailFragment() {
    /**
     * All three fields are lateinit and throw on a read before they are set.
     */
    @Inject
    lateinit var textAppearanceMapper: TextAppearanceMapper

    @Inject
    lateinit var imageLoader: EcConnectImageLoader

    @Inject
    lateinit var viewModelFactory: YLEcConnectDetailViewModel.Factory

    /**
     * Builds a FrameLayout on the inflater's context rather than inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
