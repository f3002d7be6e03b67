package li.yapp.sdk.features.ecconnect.presentation.util

/** Loads the EC shop's product images. */
class EcConnectImageLoader
