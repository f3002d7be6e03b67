/*
 * Shows an empty FrameLayout; its PermissionManager field is injected during attach by the base
 * class, so it is set before onCreateView runs.
 */
package li.yapp.sdk.features.music.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * The music list.
 */
@AndroidEntryPoint
class YLMusicFragment : Hilt_YLMusicFragment() {
    @Inject
    lateinit var permissionManager: PermissionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
