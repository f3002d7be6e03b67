package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.model.AtomDataJSON
import li.yapp.sdk.model.api.YLService

/** Reads the data a block shows from the [url] its property names. */
class AtomDataRemoteDataSource(private val service: YLService) {
    suspend fun getData(url: String): AtomDataJSON = service.getAtomData(url)

    /** The data as text, sent with the [cookie] of the signed-in member. */
    suspend fun getRawData(url: String, cookie: String?): String = service.getAtomRawData(url, cookie).string()
}
