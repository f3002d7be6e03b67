/*
 * Wraps the AndroidX multiple-permission request in a class that must be built while its lifecycle
 * is no further than CREATED, because the launcher is registered in the constructor. Permission
 * strings are mapped to the Permission enum, and a permission is UNKNOWN when the running SDK is
 * too old for it. checkPermissionStates sorts permissions into granted, rationale-worthy and
 * not-yet-requested groups. The request methods keep one pending callback, which the launcher
 * result or onDestroy clears. The suspend variants wrap that callback in a coroutine.
 */
package li.yapp.sdk.core.presentation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A manager to handle permission requests. This class registers for the permission result.
 */
class PermissionManager(activityResultCaller: ActivityResultCaller, lifecycle: Lifecycle) {

    /**
     * Each constant carries the Android manifest permission string that is sent to the launcher
     * and matched against its results.
     */
    enum class Permission(val value: String) {
        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        CAMERA(Manifest.permission.CAMERA),
        RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN),
        BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT),
        READ_MEDIA_AUDIO(Manifest.permission.READ_MEDIA_AUDIO),
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
        /**
         * UNKNOWN is what from returns for unmatched strings, and permissionState treats it as
         * already granted.
         */
        UNKNOWN(""),
        ;

        companion object {
            /**
             * @param permission androidのPermissionの文字列
             */
            fun from(permission: String): Permission {
                // Newer permissions are matched only when the device SDK is high enough. For
                // example, POST_NOTIFICATIONS below TIRAMISU falls through every check and becomes
                // UNKNOWN.
                val currentSdk = Build.VERSION.SDK_INT

                // APIレベルが高い順に委譲する
                if (currentSdk >= Build.VERSION_CODES.TIRAMISU) {
                    if (permission == READ_MEDIA_AUDIO.value) return READ_MEDIA_AUDIO
                    if (permission == POST_NOTIFICATIONS.value) return POST_NOTIFICATIONS
                }
                if (currentSdk >= Build.VERSION_CODES.S) {
                    if (permission == BLUETOOTH_SCAN.value) return BLUETOOTH_SCAN
                    if (permission == BLUETOOTH_CONNECT.value) return BLUETOOTH_CONNECT
                }

                if (currentSdk >= Build.VERSION_CODES.Q) {
                    if (permission == ACCESS_BACKGROUND_LOCATION.value) return ACCESS_BACKGROUND_LOCATION
                }

                // These permissions are matched on every SDK level.
                return when (permission) {
                    ACCESS_COARSE_LOCATION.value -> ACCESS_COARSE_LOCATION
                    ACCESS_FINE_LOCATION.value -> ACCESS_FINE_LOCATION
                    READ_EXTERNAL_STORAGE.value -> READ_EXTERNAL_STORAGE
                    WRITE_EXTERNAL_STORAGE.value -> WRITE_EXTERNAL_STORAGE
                    CAMERA.value -> CAMERA
                    RECORD_AUDIO.value -> RECORD_AUDIO
                    READ_PHONE_STATE.value -> READ_PHONE_STATE
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * @property grantedPermissions 許可された権限
     * @property deniedPermissions 拒否された権限
     * @property allGranted 全ての権限が許可されたかどうか
     */
    data class PermissionRequestResult(
        val grantedPermissions: List<Permission>,
        val deniedPermissions: List<Permission>,
    ) {
        /**
         * True when the launcher reported no denials, even if the granted list is empty too.
         */
        val allGranted = deniedPermissions.isEmpty()
    }

    /**
     * @property requireRequestPermissions 事前に許可されていない権限
     * @property grantedPermissions 許可されている権限
     * @property preDeniedPermissions 事前に許可が拒否された権限
     * @property allGranted 全ての権限が許可されたかどうか
     */
    data class PermissionStateResult(
        val requireRequestPermissions: List<Permission>,
        val grantedPermissions: List<Permission>,
        val preDeniedPermissions: List<Permission>,
    ) {
        /**
         * Granted only when nothing still needs a prompt and nothing is in the rationale state.
         */
        val allGranted = requireRequestPermissions.plus(preDeniedPermissions).isEmpty()
    }

    /**
     * @property GRANTED 許可されている
     * @property PRE_DENIED 事前に拒否されている
     * @property REQUIRE_REQUEST 事前に許可されていない
     * @property DENIED 拒否されている
     */
    enum class PermissionState {
        /** 許可されている */
        GRANTED,

        /** 事前に拒否されている */
        PRE_DENIED,

        /** 事前に許可されていない */
        REQUIRE_REQUEST,

        /** 拒否されている */
        DENIED,
    }

    /**
     * Registered once in init and reused for every request.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds only one pending callback, so a second request before a result replaces the first
     * callback.
     */
    private var resultCallback: ((result: PermissionRequestResult) -> Unit)? = null

    init {
        // The states ordered above CREATED are STARTED and RESUMED. Registering a launcher then is
        // rejected by the Activity Result API, so construction fails early instead.
        if (lifecycle.currentState > Lifecycle.State.CREATED) {
            throw IllegalStateException("launcherはonCreateでしか取得できません")
        }
        permissionLauncher =
                activityResultCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                    resultCallback?.invoke(
                            PermissionRequestResult(
                                    grantedPermissions = result
                                            .filter { it.value }
                                            .mapNotNull { Permission.from(it.key) },
                                    deniedPermissions = result
                                            .filter { !it.value }
                                            .mapNotNull { Permission.from(it.key) },
                            )
                    )
                    // Cleared after delivery so each callback runs at most once.
                    resultCallback = null
                }
        // Drops the pending callback when the owner is destroyed, so a result arriving afterwards
        // reaches no stale callback.
        lifecycle.addObserver(PermissionManagerLifecycleObserver {
            resultCallback = null
        })
    }

    private fun permissionState(activity: Activity, permission: Permission): PermissionState {
        // A permission is skipped when it is UNKNOWN, or when it is a location permission that the
        // app's boolean resources switch off. Background location is checked only on Q and above.
        val skip = permission == Permission.UNKNOWN
                || when {
            (permission == Permission.ACCESS_FINE_LOCATION || permission == Permission.ACCESS_COARSE_LOCATION)
            -> !activity.resources.getBoolean(R.bool.use_location_permission)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission == Permission.ACCESS_BACKGROUND_LOCATION
            -> !activity.resources.getBoolean(R.bool.use_background_location_permission)

            else -> false
        }

        // Returns only GRANTED, PRE_DENIED or REQUIRE_REQUEST, never DENIED. A permission that
        // still shows a rationale counts as pre-denied, and everything else counts as needing a
        // request.
        return when {
            // (設定で)スキップするなら許可されているとする
            skip
            // すでに許可されているか
            || ContextCompat.checkSelfPermission(activity, permission.value) == PackageManager.PERMISSION_GRANTED
            -> PermissionState.GRANTED

            // rationaleを表示すべきか
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.value)
            -> PermissionState.PRE_DENIED

            else -> PermissionState.REQUIRE_REQUEST
        }
    }

    /**
     * 各パーミッションの状態を確認する
     */
    fun checkPermissionStates(activity: Activity, permissions: List<Permission>): PermissionStateResult {
        // Groups each permission by state. For example, with CAMERA not yet asked and UNKNOWN,
        // CAMERA goes into requireRequestPermissions and UNKNOWN into grantedPermissions. A
        // missing group becomes an empty list, and duplicates in the input are kept.
        val permissionsByState = permissions.groupBy { permissionState(activity, it) }
        return PermissionStateResult(
                requireRequestPermissions = permissionsByState[PermissionState.REQUIRE_REQUEST].orEmpty(),
                grantedPermissions = permissionsByState[PermissionState.GRANTED].orEmpty(),
                preDeniedPermissions = permissionsByState[PermissionState.PRE_DENIED].orEmpty(),
        )
    }

    /**
     * 指定のパーミッションをリクエストする
     *
     * @param permissions リクエストするパーミッション
     */
    fun requestPermissions(permissions: List<Permission>, onComplete: (result: PermissionRequestResult) -> Unit) {
        // The callback is stored before launch so the launcher result can find it.
        resultCallback = onComplete
        // Sends the raw manifest strings, so an UNKNOWN entry is sent as its stored value.
        permissionLauncher.launch(permissions.map { it.value }.toTypedArray())
    }

    /**
     * 指定のパーミッションをリクエストする
     * すでに許可されている場合は省略する。
     *
     * @param permissions リクエストするパーミッション
     */
    suspend fun requestPermissionsIfNeed(activity: Activity, permissions: List<Permission>): PermissionRequestResult {
        // Checks first, so only permissions that are not already granted or skipped are requested.
        val checkResult = checkPermissionStates(activity, permissions)
        return if (!checkResult.allGranted) {
            // Only the pre-denied and not-yet-requested permissions are asked for. The returned
            // result therefore leaves out permissions that were already granted.
            requestPermissions(
                    checkResult.preDeniedPermissions.plus(checkResult.requireRequestPermissions)
            )
        } else {
            // Nothing needs asking, so a result is built locally without opening the system
            // dialog.
            PermissionRequestResult(checkResult.grantedPermissions, emptyList())
        }
    }

    /**
     * 指定のパーミッションをリクエストする
     *
     * @param permissions リクエストするパーミッション
     */
    suspend fun requestPermissions(permissions: List<Permission>): PermissionRequestResult =
            suspendCoroutine { continuation ->
                requestPermissions(permissions) {
                    // Resumes the suspended caller with the launcher result. If onDestroy clears
                    // the callback first, the caller stays suspended.
                    continuation.resume(it)
                }
            }

    /**
     * onDestroyで指定の処理を実行し、自身をlifecycleから外すオブザーバー
     */
    private class PermissionManagerLifecycleObserver(private val onDestroyAction: () -> Unit) : DefaultLifecycleObserver {
        /**
         * Runs the owner's action, then unregisters, so the observer is not left attached to a
         * destroyed lifecycle.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            onDestroyAction.invoke()
            owner.lifecycle.removeObserver(this)
        }
    }
}
