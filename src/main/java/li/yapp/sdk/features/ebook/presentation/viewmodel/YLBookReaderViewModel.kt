package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData.BindingDirection
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * The e-book reader's state: loading the book's pages, the pager position (pages of a book bound
 * on the right run right to left, so its first page is the pager's last position), each page's
 * image, seek mode and whether the last page is shown.
 */
class YLBookReaderViewModel(
    application: Application,
    private val useCase: YLBookReaderUseCase,
) : AndroidViewModel(application), DefaultLifecycleObserver {
    sealed class State {
        object Prepared : State()
        class Loading(val progress: Int) : State()
        class Loaded(
            val title: String,
            val pageCount: Int,
            val bindingDirection: BindingDirection,
            val recommendBook: YLBookPagesData.RecommendBook?,
        ) : State()
        object Error : State()
    }

    /** One page: its image, once loaded. */
    class Page(val url: String) {
        val bitmap = MutableLiveData<Bitmap>()
        var requested = false
    }

    var isLandscape = false
    val inSeekMode = MutableLiveData(false)
    val state = MutableLiveData<State>(State.Prepared)
    val pagerPosition = MutableLiveData<PagerPosition>()
    var pagerPageCount = 0
        private set
    private var book: YLBookPagesData? = null
    private val pages = mutableMapOf<Int, Page>()

    /** True while the pager shows the book's last page (in reading order). */
    val isLastPage: LiveData<Boolean> = pagerPosition.map { position -> pageIndex(position) == pagerPageCount - 1 }

    fun loadData(context: Context, data: YLBookData) {
        state.value = State.Loading(0)
        viewModelScope.launch {
            val loaded = try {
                useCase.getBookPages(data.url)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = State.Error
                return@launch
            }
            book = loaded
            pages.clear()
            pagerPageCount = loaded.pages.size
            state.value = State.Loading(100)
            if (pagerPosition.value == null) {
                pagerPosition.value = pagerPosition(0)
            }
            state.value = State.Loaded(data.title, pagerPageCount, loaded.bindingDirection, loaded.recommendBook)
        }
    }

    /** The book's page index at [position]. */
    private fun pageIndex(position: PagerPosition): Int =
        if (book?.bindingDirection == BindingDirection.Right) pagerPageCount - 1 - position.value else position.value

    /** The pager position of the book's page [index]. */
    private fun pagerPosition(index: Int): PagerPosition =
        PagerPosition(if (book?.bindingDirection == BindingDirection.Right) pagerPageCount - 1 - index else index)

    /** The page at [position]; the same Page (and image LiveData) every time, its image loaded once. */
    fun getPage(position: PagerPosition): Page {
        val index = pageIndex(position)
        val page = pages.getOrPut(index) { Page(book?.pages?.getOrNull(index).orEmpty()) }
        if (!page.requested && page.url.isNotEmpty()) {
            page.requested = true
            viewModelScope.launch {
                try {
                    page.bitmap.value = useCase.getPageImage(page.url)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    page.requested = false
                }
            }
        }
        return page
    }

    /** The pager (or the seek bar) moved to [position]. */
    fun onPageSelected(position: Int) {
        if (pagerPosition.value?.value != position) pagerPosition.value = PagerPosition(position)
    }

    fun setSeekMode(inSeekMode: Boolean) {
        this.inSeekMode.value = inSeekMode
    }
}
