/*
 * Product list fragment with an injected CatalogUseCase; a button tap replaces it with the detail
 * fragment at that index.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase

/**
 * The catalog's product list.
 */
@AndroidEntryPoint
class YLProductFragment : Hilt_YLProductFragment() {
    /**
     * Set by the base class on first attach; reading it before onAttach throws.
     */
    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Opens the detail at the product whose button (tagged with its index) was tapped. */
    fun onButtonClick(index: Int) {
        // Example: index 3 gives the detail fragment the arguments {position=3}.
        val detail = YLProductDetailVerticalFragment().apply { arguments = bundleOf("position" to index) }
        // The replacement targets this fragment's own id, which is its container, and the
        // back-stack entry lets Back return to the list.
        parentFragmentManager.beginTransaction().replace(id, detail).addToBackStack(null).commit()
    }
}
