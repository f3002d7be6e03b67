package li.yapp.sdk.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Checks and requests runtime permissions for screens that take the result themselves. */
object YLPermissionHelper {
    enum class Permission(val value: String) {
        ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
        ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    }

    fun hasPermissions(context: Context, permissions: List<Permission>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it.value) == PackageManager.PERMISSION_GRANTED }

    /** Whether a request is needed: some of [permissions] are not granted yet. */
    fun isShouldRequestPermission(activity: Activity, permissions: List<Permission>): Boolean =
        !hasPermissions(activity, permissions)

    /** Asks for the [permissions] not granted yet, the answer going to the fragment; whether a request was started. */
    @Suppress("DEPRECATION")
    fun requestPermissions(fragment: Fragment, permissions: List<Permission>): Boolean {
        val context = fragment.context ?: return false
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it.value) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return false
        fragment.requestPermissions(missing.map { it.value }.toTypedArray(), REQUEST_CODE)
        return true
    }

    /** Whether every answer of a request is a grant (an empty answer is a cancelled request). */
    fun isGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    private const val REQUEST_CODE = 1
}
