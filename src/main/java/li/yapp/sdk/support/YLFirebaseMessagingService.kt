package li.yapp.sdk.support

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Firebase's messaging service: Marketing Cloud's pushes and every new token go to [YLMarketingCloud]. */
class YLFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        if (YLMarketingCloud.isMarketingCloudPush(message)) {
            YLMarketingCloud.handleMessage(message)
        }
    }

    override fun onNewToken(token: String) {
        YLMarketingCloud.onNewToken()
    }
}
