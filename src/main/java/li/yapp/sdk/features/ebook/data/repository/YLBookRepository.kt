package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.model.api.YLService

/** The e-book list's data; the DI graph holds it for the book screens. */
class YLBookRepository(private val service: YLService)
