package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage

/** Fetches the page with the given id. */
class FetchPageUseCase(private val repository: AtomPageRepository) {
    suspend operator fun invoke(id: String): BasicPage = repository.getPage(id)
}
