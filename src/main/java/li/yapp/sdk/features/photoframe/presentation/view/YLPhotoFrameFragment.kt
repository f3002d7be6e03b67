package li.yapp.sdk.features.photoframe.presentation.view

import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase
import javax.inject.Inject

/**
 * The photo-frame screen; Hilt sets its use case and permission manager on attach.
 */
@AndroidEntryPoint
class YLPhotoFrameFragment : Hilt_YLPhotoFrameFragment() {
    @Inject
    lateinit var useCase: YLPhotoFrameUseCase

    @Inject
    lateinit var permissionManager: PermissionManager
}
