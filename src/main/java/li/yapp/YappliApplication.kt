package li.yapp

import dagger.hilt.android.HiltAndroidApp
import li.yapp.sdk.BaseApplication

/**
 * The manifest's application: [BaseApplication], with its members injected from the app's
 * component (by [Hilt_YappliApplication]) before its start sequence runs.
 */
@HiltAndroidApp(BaseApplication::class)
class YappliApplication : Hilt_YappliApplication()
