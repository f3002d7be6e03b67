/*
 * Loads a shop feed and a shop's detail through YLShopUseCase, keeps the feed's shops in a cache
 * and publishes them as LiveData cells. Only renderCells publishes, and it does nothing until
 * isFinishedGetLocation and isFinishedRequest are both true and a list is cached, so the location
 * lookup and the request may finish in either order. Errors, detail data and favourite results go
 * to the CallBack the view sets, and calls made while none is set are dropped.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment

/**
 * The shop tab: the shops of its feed as cells (nearest first once the location is known), a
 * shop's detail, and the favourite toggle. Cells are rendered once both the location lookup and
 * the request have finished.
 */
class YLShopViewModel(application: Application, private val useCase: YLShopUseCase) : AndroidViewModel(application) {

    interface CallBack {
        fun showListErrorSnackbar()
        fun showDetailErrorSnackbar()
        fun showNetworkWarning()
        fun setDetailData(detailData: YLShopDetailData)
        fun finishFavorite(favoriteId: String, isFavorite: Boolean)
        fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean)
    }

    class Analytics(val screenName: String)

    var mapTransitionType: YLShopFragment.MapTransitionType? = null
    private var callBack: CallBack? = null

    private val _cells = MutableLiveData<List<YLShopListCell>?>()
    val cells: LiveData<List<YLShopListCell>?> = _cells

    /** Tells the shown cells apart: their ids and the location they are ordered from. */
    var signature: String? = null
        private set

    /**
     * Written only from outside this class, together with location. renderCells needs both this
     * and isFinishedRequest, so a location lookup that never finishes keeps the list unpublished.
     */
    var isFinishedGetLocation = false
    var isFinishedRequest = false
    var location: Location? = null

    /** The shops of the last list request; dropped when the cache is not to be used. */
    private var cache: List<YLShopListCell>? = null

    var isSearchIconVisible = false
        private set
    val contentBackgroundColor: Int? get() = useCase.contentBackgroundColor

    var analytics = Analytics("")
        private set
    var screenNameId: String? = null
        private set

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    /**
     * Passing true keeps the current cache. Passing false drops it, and renderCells then publishes
     * nothing until a list request succeeds again.
     */
    fun setCache(useCache: Boolean) {
        if (!useCache) cache = null
    }

    fun renderCells() {
        if (!isFinishedGetLocation || !isFinishedRequest) return
        // A null cache leaves the shown cells as they are. The cache is null when no request has
        // succeeded yet or setCache dropped it.
        val shops = cache ?: return
        val here = location
        // Without a location the server's order is kept. Otherwise shops are sorted by their
        // distance in metres, which Location.distanceBetween writes into results[0], and the
        // stable sort keeps equal distances in server order.
        val cells = if (here == null) shops else shops.sortedBy { cell ->
            FloatArray(1).also { Location.distanceBetween(here.latitude, here.longitude, cell.latitude, cell.longitude, it) }[0]
        }
        signature = cells.joinToString(",") { it.id } + "@" + here?.let { "${it.latitude},${it.longitude}" }
        _cells.value = cells
    }

    fun reloadListData(url: String) {
        viewModelScope.launch {
            runCatching { useCase.getShopList(url) }
                .onSuccess {
                    analytics = Analytics(it.screenName)
                    screenNameId = it.screenNameId
                    isSearchIconVisible = it.searchable
                    // The cache must be filled before renderCells runs, or it would return early
                    // and publish nothing.
                    cache = it.cells
                    isFinishedRequest = true
                    renderCells()
                }
                .onFailure {
                    // A failed request still counts as finished but publishes nothing itself. An
                    // IOException shows the network warning before the list error, and any other
                    // failure shows only the list error.
                    isFinishedRequest = true
                    if (it is IOException) callBack?.showNetworkWarning()
                    callBack?.showListErrorSnackbar()
                }
        }
    }

    fun reloadDetailData(url: String) {
        viewModelScope.launch {
            runCatching { useCase.getShopDetail(url) }
                .onSuccess { callBack?.setDetailData(it) }
                .onFailure {
                    if (it is IOException) callBack?.showNetworkWarning()
                    callBack?.showDetailErrorSnackbar()
                }
        }
    }

    /** Sends the change; once the server takes it, the map and the analytics are told. */
    fun setFavorite(id: String, isFavorite: Boolean, category: String?, label: String?) {
        viewModelScope.launch {
            // A thrown error counts as a refusal, like a false result: neither callback is made
            // and the user is not told.
            if (runCatching { useCase.setFavorite(id, isFavorite) }.getOrDefault(false)) {
                callBack?.finishFavorite(id, isFavorite)
                callBack?.sendEventForShopFavorite(category, label, isFavorite)
            }
        }
    }

    /**
     * Builds a YLShopViewModel whatever class is asked for. The cast is unchecked, so callers must
     * ask for YLShopViewModel.
     */
    class Factory(private val application: Application, private val useCase: YLShopUseCase) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLShopViewModel(application, useCase) as T
    }
}
