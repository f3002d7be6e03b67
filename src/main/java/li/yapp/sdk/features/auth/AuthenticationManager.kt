package li.yapp.sdk.features.auth

import android.content.Context

/** The member sign-in state of the app; the DI graph hands it out per call. */
class AuthenticationManager(private val context: Context)
