package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.model.AtomLayoutJSON
import li.yapp.sdk.model.api.YLService

/** Reads a page's layout from the content server. */
class AtomLayoutRemoteDataSource(private val service: YLService) {
    suspend fun getLayout(id: String): AtomLayoutJSON = service.getAtomLayout(id)
}
