/*
 * Tests PermissionManager on a ComponentActivity driven by Robolectric. A request goes out as a
 * system permission request, and the test answers it by calling onRequestPermissionsResult
 * directly. Permission states come from permissions granted on the shadow application and from the
 * shadow's rationale flags. The manager registers an activity result launcher, so it has to be
 * built while the activity is only created. A second manager built after resume throws.
 */
package li.yapp.sdk.core.presentation

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.PermissionManager.Permission
import li.yapp.sdk.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class PermissionManagerTest {
    /**
     * Field initializers and init blocks run in textual order. The manager is therefore built
     * while the activity is only CREATED, and only afterwards is the activity started and resumed.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val manager = PermissionManager(activity, activity.lifecycle)

    init {
        controller.start().resume()
    }

    /**
     * Marks the permissions as held, so permission checks report them as granted.
     */
    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Answers the pending system permission dialog. */
    private fun answer(vararg results: Pair<String, Boolean>) {
        // The assertion also checks which permissions were requested and in what order. That is
        // how the tests prove that already granted permissions are left out.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(results.map { it.first }, request.requestedPermissions.toList())
        // ComponentActivity passes this callback to its result registry, which resumes the
        // manager's suspended request. idle() then lets the coroutine store its result.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            results.map { if (it.second) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray(),
        )
        idle()
    }

    @Test
    fun requestsOnlyWhatIsNotGrantedYetAndReportsTheAnswer() {
        grant(Permission.CAMERA.value)
        var result: PermissionManager.PermissionRequestResult? = null
        MainScope().launch {
            result = manager.requestPermissionsIfNeed(activity, listOf(Permission.CAMERA, Permission.RECORD_AUDIO, Permission.READ_PHONE_STATE))
        }
        // This runs the coroutine until it suspends on the system dialog. CAMERA is already
        // granted, so only the other two permissions are expected in the request.
        idle()
        answer(Permission.RECORD_AUDIO.value to true, Permission.READ_PHONE_STATE.value to false)

        val answered = result!!
        // The result lists only what was answered in this dialog. The previously granted CAMERA
        // appears in neither list.
        assertEquals(listOf(Permission.RECORD_AUDIO), answered.grantedPermissions)
        assertEquals(listOf(Permission.READ_PHONE_STATE), answered.deniedPermissions)
        assertEquals(false, answered.allGranted)
    }

    @Test
    fun statesSplitIntoGrantedPreDeniedAndToRequest() {
        grant(Permission.CAMERA.value)
        // A rationale flag on a permission that is not granted makes it count as previously denied
        // rather than still to be requested.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Permission.RECORD_AUDIO.value, true)

        val states = manager.checkPermissionStates(
            activity,
            listOf(
                Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_FINE_LOCATION,
                Permission.UNKNOWN, Permission.ACCESS_BACKGROUND_LOCATION,
            ),
        )

        // location is asked for (use_location_permission), background location is not, UNKNOWN never is
        assertEquals(listOf(Permission.CAMERA, Permission.UNKNOWN, Permission.ACCESS_BACKGROUND_LOCATION), states.grantedPermissions)
        assertEquals(listOf(Permission.RECORD_AUDIO), states.preDeniedPermissions)
        assertEquals(listOf(Permission.ACCESS_FINE_LOCATION), states.requireRequestPermissions)
        assertEquals(false, states.allGranted)
        // An empty list has nothing left to grant, so it counts as all granted.
        assertTrue(manager.checkPermissionStates(activity, emptyList()).allGranted)
    }

    @Test
    fun everythingGrantedAsksNothing() {
        grant(Permission.CAMERA.value)
        var result: PermissionManager.PermissionRequestResult? = null
        MainScope().launch { result = manager.requestPermissionsIfNeed(activity, listOf(Permission.CAMERA, Permission.UNKNOWN)) }
        idle()
        // No request was made: when everything is already held, the result is built without a
        // dialog.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(Permission.CAMERA, Permission.UNKNOWN), result!!.grantedPermissions)
    }

    @Test
    fun namesMapToPermissionsAndTheLauncherIsOnlyMadeWhileCreated() {
        assertEquals(Permission.POST_NOTIFICATIONS, Permission.from("android.permission.POST_NOTIFICATIONS"))
        assertEquals(Permission.CAMERA, Permission.from("android.permission.CAMERA"))
        // Permission.from maps a full manifest permission name to its entry. A name with no entry,
        // such as INTERNET, gives UNKNOWN.
        assertEquals(Permission.UNKNOWN, Permission.from("android.permission.INTERNET"))

        // The activity is already resumed here. Registering a result launcher after STARTED throws
        // IllegalStateException.
        val error = runCatching { PermissionManager(activity, activity.lifecycle) }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}
