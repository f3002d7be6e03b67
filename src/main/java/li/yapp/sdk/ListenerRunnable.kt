package li.yapp.sdk

import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Hands a downloaded tab bar to the listener that asked for it.
 */
class ListenerRunnable(
    private val listener: BaseApplication.OnRetrieveTabbarJSONListener,
    private val json: YLTabbarJSON,
) : Runnable {
    override fun run() {
        listener.onRetrieve(json)
    }
}
