/*
 * The notification list fragment. On first attach its Hilt_ base injects the notification use case
 * and the app design settings use case. Its view is an empty FrameLayout made from the inflater's
 * context.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase

/**
 * The notification list.
 */
@AndroidEntryPoint
class YLNotificationFragment : Hilt_YLNotificationFragment() {
    /**
     * Set through YLNotificationFragment_MembersInjector.injectUseCase during the first onAttach;
     * it is unset before that.
     */
    @Inject
    lateinit var useCase: YLNotificationUseCase

    /**
     * lateinit like useCase; reading it before attach throws.
     */
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
