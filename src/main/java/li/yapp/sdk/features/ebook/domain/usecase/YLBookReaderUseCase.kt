/*
 * Turns a book's pages JSON into YLBookPagesData and passes page image loads straight to the
 * repository.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.graphics.Bitmap
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData

class YLBookReaderUseCase(private val repository: YLBookReaderRepository) {
    /** The book's pages; a book bound on the left says "left", any other is bound on the right. */
    suspend fun getBookPages(url: String): YLBookPagesData {
        val json = repository.requestBookPagesJSON(url)
        return YLBookPagesData(
            pages = json.pages.orEmpty(),
            bindingDirection = if (json.direction.equals("left", ignoreCase = true)) {
                YLBookPagesData.BindingDirection.Left
            } else {
                YLBookPagesData.BindingDirection.Right
            },
            recommendBook = json.recommend?.takeIf { !it.url.isNullOrEmpty() }?.let {
                YLBookPagesData.RecommendBook(it.title.orEmpty(), it.image.orEmpty(), it.url!!)
            },
        )
    }

    suspend fun getPageImage(url: String): Bitmap = repository.requestPageImage(url)
}
