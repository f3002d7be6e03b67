package li.yapp.sdk.features.auth.data

import li.yapp.sdk.model.api.YLService

/** The sign-in calls to the content server; the DI graph holds it for the login screen. */
class YLAuthRemoteDataSource(private val service: YLService)
