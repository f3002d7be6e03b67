package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context

/** Maps the server's sign-in answers; the DI graph holds it for the login screen. */
class AuthJSONMapper(private val context: Context)
