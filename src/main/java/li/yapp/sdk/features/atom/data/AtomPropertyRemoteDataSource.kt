package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.model.AtomPropertyJSON
import li.yapp.sdk.model.api.YLService

/** Reads a page's property (its title and its blocks' contents) from the content server. */
class AtomPropertyRemoteDataSource(private val service: YLService) {
    suspend fun getProperty(id: String): AtomPropertyJSON = service.getAtomProperty(id)
}
