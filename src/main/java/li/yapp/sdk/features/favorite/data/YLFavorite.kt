package li.yapp.sdk.features.favorite.data

import android.content.Context
import li.yapp.sdk.core.data.db.OrmaDatabase

object YLFavorite {
    /** Opens the app's database once, so that its tables are made or brought up to date. */
    fun updateOrma(context: Context) {
        OrmaDatabase.builder(context).build()
    }
}
