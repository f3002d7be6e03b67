/*
 * Keeps the OrmaDatabase it is given in a private property.
 */
package li.yapp.sdk.features.ecconnect.data

import li.yapp.sdk.core.data.db.OrmaDatabase

class YLEcConnectFreeWordSearchRepository(
    private val database: OrmaDatabase,
)
