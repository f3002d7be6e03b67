package li.yapp.sdk.config

import android.content.Context

/**
 * Values the app keeps for the member across launches (in its own SharedPreferences file), and the
 * listeners told when one of them changes.
 */
class YLDefaultManager(context: Context) {

    /** The values kept here. */
    enum class Item(val key: String) {
        /** The member id the owner's own member system gives the user. */
        ExternalMemberId("external_member_id"),
    }

    /** Told of every change of an [Item], with its new value (null when removed). */
    interface ValueUpdateListener {
        fun onValueUpdate(item: Item, value: String?)
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Shared by every instance, as all of them front the same file: a change made through one
     * instance reaches the listeners added through another.
     */
    val valueUpdateListeners: MutableCollection<ValueUpdateListener>
        get() = listeners

    /** The member id; setting it keeps it and tells every listener. */
    var externalMemberId: String?
        get() = preferences.getString(Item.ExternalMemberId.key, null)
        set(value) {
            preferences.edit().putString(Item.ExternalMemberId.key, value).apply()
            listeners.forEach { it.onValueUpdate(Item.ExternalMemberId, value) }
        }

    private companion object {
        const val PREFERENCES_NAME = "yl_default"
        val listeners: MutableCollection<ValueUpdateListener> = java.util.concurrent.CopyOnWriteArrayList()
    }
}
