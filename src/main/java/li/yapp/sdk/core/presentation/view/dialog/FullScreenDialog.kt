/*
 * Opens as a full-screen dialog with no title bar, with the design-settings use case injected by
 * Hilt on attach.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * A dialog that covers the whole screen, without a title.
 */
@AndroidEntryPoint
open class FullScreenDialog : Hilt_FullScreenDialog() {
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }
}
