package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.repository.YLBookRepository

/** The e-book list's use case; the DI graph holds it for the book screens. */
class YLBookUseCase(private val repository: YLBookRepository)
