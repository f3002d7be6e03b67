/*
 * Fetches a book feed from the repository and turns it into YLPdfData. The reader URL comes from
 * the first entry whose content type is text/html. The query parameters come from the term of the
 * first category whose scheme ends in a book?utm segment. A thrown exception and a missing reader
 * URL both come back as a failed Result.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.exception.YLDataNotFoundException
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.YLPdfData

class YLPdfReaderUseCase(
    private val repository: YLBookReaderRepository,
) {
    suspend fun requestBookPages(requestUrl: String): Result<YLPdfData> {
        // runCatching wraps the inner Result in another one. getOrElse returns the inner Result
        // when the block completes and turns a thrown exception into a failure.
        return runCatching {
            val response = repository.requestBookSkuJSON(requestUrl)
            val categoryTerm =
                response.feed.category.firstOrNull {
                    val segments = it.scheme.split("\\/".toRegex())
                        .dropLastWhile { segment -> segment.isEmpty() }
                        .toTypedArray()
                    // Trailing empty segments are dropped first, so a scheme such as a/b/book?utm/
                    // still matches on book?utm. With no matching category the term is empty, and
                    // parseQuery yields an empty list.
                    segments[segments.size - 1] == "book?utm"
                }?.term
                    ?: ""

            val readerUrl = response.feed.entry
                .map { it.content }
                .firstOrNull { it?.type == "text/html" }?.src

            if (!readerUrl.isNullOrEmpty()) {
                Result.success(
                    YLPdfData(
                        id = response.feed.id,
                        title = response.feed.title,
                        url = readerUrl,
                        param = parseQuery(categoryTerm)
                    )
                )
            } else {
                Result.failure<YLPdfData>(YLDataNotFoundException())
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * Removes every `?` from the query and converts its `&`-separated `key=value` items
     * into key/value pairs. Items without a key or a value are skipped.
     */
    private fun parseQuery(query: String): ArrayList<Pair<String, String>> {
        val list: ArrayList<Pair<String, String>> = ArrayList()
        val queryString = query.replace("?", "").trim()

        val preparedQueryString = queryString
            .split("&")
            .filter { it.contains("=") }

        for (q in preparedQueryString) {
            // For k=v=w only the first two pieces are used, giving (k, v).
            val data = q.split("=")
            if (data.size >= 2 && (data[0].isNotEmpty() && data[1].isNotEmpty())) {
                list.add(Pair(data[0], data[1]))
            }
        }
        return list
    }
}
