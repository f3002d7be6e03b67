/*
 * Fragment whose view is a new FrameLayout. Its one field, a design-settings use case, is set by
 * Hilt_YLEcConnectSearchMultipleSelectionFragment.inject() on attach.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * A search condition of the EC shop with several choices.
 */
@AndroidEntryPoint
class YLEcConnectSearchMultipleSelectionFragment : Hilt_YLEcConnectSearchMultipleSelectionFragment() {
    /**
     * lateinit: reading it before attach throws.
     */
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * The inflater's context here is the one the base class wrapped with this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
