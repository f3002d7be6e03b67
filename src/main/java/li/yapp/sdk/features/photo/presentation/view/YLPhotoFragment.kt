/*
 * The photo album list fragment. Its Hilt_ base injects a YLPhotoViewModel.Factory into it on
 * first attach, and its view is an empty FrameLayout.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * The photo albums.
 */
@AndroidEntryPoint
class YLPhotoFragment : Hilt_YLPhotoFragment() {
    /**
     * lateinit, so reading it before the first onAttach throws.
     */
    @Inject
    lateinit var viewModelFactory: YLPhotoViewModel.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
