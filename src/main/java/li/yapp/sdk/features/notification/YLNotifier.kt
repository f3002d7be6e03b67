package li.yapp.sdk.features.notification

/**
 * Tells the user of new notifications.
 */
class YLNotifier
