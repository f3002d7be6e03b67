/*
 * Product detail fragment: it receives a CatalogUseCase by injection and shows a FrameLayout with
 * no children. YLProductFragment opens it with the tapped index under "position".
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase

/**
 * A catalog product's detail, paged vertically.
 */
@AndroidEntryPoint
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {
    /**
     * lateinit: set during the first attach, so reading it before onAttach throws.
     */
    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
