package li.yapp.sdk.core.presentation.extension

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether this is a debuggable build of the app. */
fun Context.isDebuggable(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
