package li.yapp.sdk.features.ebook.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import li.yapp.sdk.features.ebook.data.api.YLBookPagesJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.model.api.YLService

class YLBookReaderRepository(private val service: YLService) {
    /** The SKU feed of the book at [url]. */
    suspend fun requestBookSkuJSON(url: String): YLBookSkuJSON = service.getBookSkuJSON(url)

    /** The pages of the book at [url]. */
    suspend fun requestBookPagesJSON(url: String): YLBookPagesJSON = service.getBookPages(url)

    /** The image of one page. */
    suspend fun requestPageImage(url: String): Bitmap =
        service.getPageImage(url).byteStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("not an image: $url")
}
