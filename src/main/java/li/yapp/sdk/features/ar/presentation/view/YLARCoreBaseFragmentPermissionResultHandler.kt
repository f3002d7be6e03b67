/*
 * Serves as the callback for a permission request result: when not every permission was granted,
 * it shows a message dialog with the fragment's permission error text and passes finishing the
 * fragment as the dialog's callback.
 */
package li.yapp.sdk.features.ar.presentation.view

import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager

/**
 * [PermissionManager.PermissionRequestResult]の処理を行うクラス
 */
internal class YLARCoreBaseFragmentPermissionResultHandler(
    private val fragment: YLARCoreBaseFragment
) : (PermissionManager.PermissionRequestResult) -> Unit {
    override fun invoke(result: PermissionManager.PermissionRequestResult) {
        // When all permissions are granted nothing is done here, so the fragment carries on
        // unchanged.
        if (result.allGranted.not()) {
            PermissionDialogManager.showMessageDialog(
                fragment.requireActivity(),
                fragment.childFragmentManager,
                null,
                fragment.getString(fragment.permissionErrorMessageId)
            ) { fragment.finish() }
        }
    }
}
