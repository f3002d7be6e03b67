package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * The base of the AR screens: they need the camera, and are closed when it is not allowed.
 */
abstract class YLARCoreBaseFragment : Fragment() {
    /** The message shown when the camera is not allowed. */
    @StringRes
    open val permissionErrorMessageId: Int = R.string.ar_camera_permission_denied

    private lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = PermissionManager(this, lifecycle)
    }

    override fun onStart() {
        super.onStart()
        permissionManager.requestPermissions(
            listOf(PermissionManager.Permission.CAMERA),
            YLARCoreBaseFragmentPermissionResultHandler(this)
        )
    }

    /** Closes the screen's activity. */
    fun finish() {
        activity?.finish()
    }
}
