package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell

/**
 * The shop tab's map: a pin per shop, and a panel with the chosen shop's detail. The detail panel
 * open counts as the sheet being collapsed over the map.
 */
@AndroidEntryPoint
class YLShopMapFragment : Hilt_YLShopMapFragment() {
    @Inject
    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    private var map: GoogleMap? = null
    private var cells: List<YLShopListCell> = emptyList()
    private var signature: String? = null
    private val shopFragment get() = parentFragment as? YLShopFragment
    /** The shown shop's detail. */
    var detail: YLShopDetailData? = null
        private set

    /** Whether a shop's detail is shown. */
    val isBehaviorCollapsed: Boolean
        get() = view?.findViewById<View>(R.id.shop_detail)?.visibility == View.VISIBLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shop_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.shop_map) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().add(R.id.shop_map, it).commit() }
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMarkerClickListener { marker ->
                (marker.tag as? YLShopListCell)?.let { cell ->
                    shopFragment?.sendEventForShopMapPin(cell.analyticsEvent?.category, cell.analyticsEvent?.label)
                    setListCellData(cell)
                }
                true
            }
            drawPins()
        }
    }

    /** Shows [cells] as pins; the same [signature] as the shown cells keeps the pins as they are. */
    fun setCells(cells: List<YLShopListCell>, signature: String?) {
        if (signature != null && signature == this.signature) return
        this.cells = cells
        this.signature = signature
        view?.findViewById<View>(R.id.shop_empty)?.visibility = if (cells.isEmpty()) View.VISIBLE else View.GONE
        drawPins()
    }

    private fun drawPins() {
        val map = map ?: return
        map.clear()
        cells.forEach { cell ->
            map.addMarker(MarkerOptions().position(LatLng(cell.latitude, cell.longitude)).title(cell.name))?.tag = cell
        }
    }

    /** Keeps the map's controls clear of the navigation bar drawn over it. */
    fun adjustNavigationBar() {
        map?.setPadding(0, resources.getDimensionPixelSize(R.dimen.navigation_bar_height), 0, 0)
    }

    fun showEmptyMessage() {
        view?.findViewById<View>(R.id.shop_empty)?.visibility = View.VISIBLE
    }

    fun setDetailData(detailData: YLShopDetailData) {
        detail = detailData
        showDetail(detailData.name)
    }

    /** Centres the map on [cell] and shows its name, then has the shop tab load its detail. */
    fun setListCellData(cell: YLShopListCell) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(cell.latitude, cell.longitude)))
        showDetail(cell.name)
        cell.detailUrl?.let { shopFragment?.requestDetail(it) }
    }

    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        detail = detail?.takeIf { it.id == favoriteId }?.copy(isFavorite = isFavorite) ?: detail
    }

    private fun showDetail(name: String) {
        val panel = view?.findViewById<View>(R.id.shop_detail) ?: return
        panel.findViewById<TextView>(R.id.shop_detail_name).text = name
        panel.visibility = View.VISIBLE
    }
}
