/*
 * Reads a page's layout and property for one id at the same time and joins them through
 * LayoutMapper into a BasicPage.
 */
package li.yapp.sdk.features.atom.data

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage

/** A page: its layout and property, read together and joined. */
class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val layoutMapper: LayoutMapper,
) {
    /**
     * coroutineScope waits for both requests. If either fails, it cancels the other and the
     * failure leaves getPage.
     */
    suspend fun getPage(id: String): BasicPage = coroutineScope {
        val layout = async { layoutRemoteDataSource.getLayout(id) }
        val property = async { propertyRemoteDataSource.getProperty(id) }
        layoutMapper.map(layout.await(), property.await())
    }
}
