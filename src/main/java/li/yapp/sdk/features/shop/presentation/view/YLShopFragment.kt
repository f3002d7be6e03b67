/*
 * Hosts the shop screen: a map with its list and shop details, and a custom navigation bar that
 * changes between map and detail modes. The view model is built by hand on first use. From there
 * it is wired up as retrofit service, database and data sources, then repositories, the use case
 * and the factory. The view model calls back into this fragment through YLShopViewModel.CallBack
 * for detail data, favourites and errors. Each onResume reads the device location when permission
 * allows and then reloads list or detail data for the tab link. The child map fragment reports
 * bottom-sheet progress as ratios, and the navigation bar methods turn those ratios into
 * translation and alpha.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.LocationServices

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeActionSnackbar
import li.yapp.sdk.core.presentation.extension.removeEdgeToEdge
import li.yapp.sdk.core.presentation.extension.setUpEdgeToEdge
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.util.YLNavigationBar.NavigationBarButtonData
import li.yapp.sdk.core.presentation.util.YLNavigationBar.NavigationBarLottieButtonData
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.databinding.FragmentShopBinding
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.helper.YLPermissionHelper.Permission
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.view.dialog.YLSlideFadeDialog
import app.ui.clicklisteners.DispatchingClickListener
import settings.PermissionSettingsListener

@AndroidEntryPoint
class YLShopFragment :
    Hilt_YLShopFragment(),
    ActionBarCustomize,
    ScrollMenuCustomize,
    YLShopViewModel.CallBack,
    YLShopListFragment.CallBack {

    /**
     * Built on the first read, which happens in onCreate. Kotlin's lazy also caches a null result,
     * so if activity were missing at that read the view model would stay null for this instance
     * and every viewModel?. call would be skipped. ViewModelProvider hands back the
     * YLShopViewModel already stored for this fragment when one exists. The factory, and the use
     * case passed into it, are only used when a new one must be created.
     */
    private val viewModel: YLShopViewModel? by lazy {
        (activity?.application?.let { application ->
            val ylService = YLRetrofitModule.provideYLService(application)

            val database = OrmaDatabase.builder(application)
                .build()

            val shopDataSource = YLShopRemoteDataSource(ylService)
            val shopRepository = YLShopRepository(shopDataSource)

            val favoriteDataSource = YLFavoriteRemoteDataSource(
                ylService = ylService,
                gson = EntryPointAccessors.fromApplication(
                    requireContext(),
                    ApplicationEntryPoint::class.java
                ).gson()
            )
            val favoriteLocalDataSource = YLFavoriteLocalDataSource(database = database)
            val favoriteRepository = YLFavoriteRepository(
                remoteDataSource = favoriteDataSource,
                localDataSource = favoriteLocalDataSource
            )
            // The config falls back to orEmpty() when the application is not a BaseApplication.
            val ylShopUseCase = YLShopUseCase(
                shopRepository,
                favoriteRepository,
                (application as? BaseApplication)?.config.orEmpty()
            )
            val factory =
                YLShopViewModel.Factory(
                    application,
                    ylShopUseCase
                )
            ViewModelProvider(this, factory).get(YLShopViewModel::class.java)
        })
    }

    @Inject
    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * Read once, on the first edge-to-edge call. When it is null, onPause and onResume skip their
     * window styling.
     */
    private val designSettings: ApplicationDesignSettings? by lazy {
        designSettingsUseCase.getOrNull()
    }

    /**
     * Chosen in onCreate from the tab link. Map loads the list and map, while DetailOnly loads a
     * single shop detail and leaves the search button off the bar.
     */
    enum class MapTransitionType {
        Map,
        DetailOnly
    }

    private lateinit var binding: FragmentShopBinding

    private var rightButtonsView: LinearLayout? = null

    private var favoriteLayout: RelativeLayout? = null

    private var arrowDownButton: RelativeLayout? = null

    private var rightButtons: List<NavigationBarButtonData> = emptyList()

    /**
     * Replaced in onCreate by the restored child fragment when one exists, so it always points at
     * the fragment actually in map_content.
     */
    private var mapFragment = YLShopMapFragment()

    private var dialog: YLSlideFadeDialog? = null

    private var leftContainer: LinearLayout? = null

    private var navigationBarBinding: NavigationBarBinding? = null

    private var navigationBar: YLNavigationBar? = null

    private var navigationBarContentContainer: ViewGroup? = null

    /**
     * 詳細画面へのリンクアニメーションか
     */
    var isDetailLinkTransition: Boolean = false

    /**
     * Null whenever the view model is null.
     */
    val mapTransitionType: MapTransitionType?
        get() = viewModel?.mapTransitionType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: $savedInstanceState")

        // DetailOnly when "id" occurs anywhere in the href after its first character, whether or
        // not it is a query key. For example, "shop?id=3" gives index 5 and so DetailOnly, while
        // "list" gives -1 and so Map. An href that starts with "id" gives 0 and so Map.
        viewModel?.mapTransitionType = if (tabbarLink.href.indexOf("id") > 0) {
            MapTransitionType.DetailOnly
        } else {
            MapTransitionType.Map
        }

        // The map fragment is added here in onCreate, and its view goes into R.id.map_content of
        // this fragment's layout. A fragment restored from saved state has its map fragment back
        // already, and keeps that one.
        val restored = childFragmentManager.findFragmentById(R.id.map_content) as? YLShopMapFragment
        if (restored != null) {
            mapFragment = restored
        } else {
            val transaction = childFragmentManager.beginTransaction()
            // commit() is asynchronous. The map fragment's view is attached once this fragment's
            // layout with map_content exists.
            transaction.add(R.id.map_content, mapFragment)
            transaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView: $inflater, $container,$savedInstanceState")
        // Null when the host is not a YLMainActivity. The navigation bar methods move and fade
        // this container, and onPause puts it back at rest.
        navigationBarContentContainer = (activity as? YLMainActivity)?.navigationBarContentContainer
        binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: $savedInstanceState")

        // Registered before observing, so that error, detail and favourite callbacks from the view
        // model reach this fragment.
        viewModel?.setCallBack(this)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed.
        // Null emissions are ignored. Each non-null list rebuilds the bar, hands the cells and
        // signature to the map, and sends map screen tracking.
        viewModel?.let { vm ->
            vm.cells.observe(viewLifecycleOwner) { cells ->
                Log.d(TAG, "cells: $cells")
                cells?.let {
                    setupNavigationBar()
                    mapFragment.setCells(cells, vm.signature)
                    sendScreen(isDetail = false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The field keeps its reference after this dismiss. dismissDialog and onCancelClick are
        // the calls that clear it.
        dialog?.dismiss()

        // Undoes the transforms applied by changeShopDetailNavigationBar and
        // changeVisibilityNavigationBarToRatio, so the activity's content container is at rest
        // while this screen is paused.
        navigationBarContentContainer?.run {
            pivotY = 0f
            translationY = 0f
            alpha = 1f
        }

        if (isEdgeToEdge) {
            // This return ends onPause.
            val settings = designSettings ?: return
            requireActivity().window.removeEdgeToEdge(settings)
        }
    }

    override fun onResume() {
        super.onResume()

        isDetailLinkTransition = false

        val requiredPermissions = permissions
        // Location loading and reloadData run when no request is needed, or when
        // requestPermissions does not start one. If a request is started, this whole block is
        // skipped on this pass.
        if (!YLPermissionHelper.isShouldRequestPermission(requireActivity(), requiredPermissions) ||
            !YLPermissionHelper.requestPermissions(this, requiredPermissions)
        ) {
            // Resets the view model's finished flags and cache before this pass's location lookup
            // and reload.
            viewModel?.let {
                it.isFinishedGetLocation = false
                it.isFinishedRequest = false
                it.setCache(false)
            }

            context?.let {
                // Without location permission the cells are rendered at once, with no location.
                if (YLPermissionHelper.hasPermissions(it, requiredPermissions)) {
                    // True when either the GPS or the network provider is enabled. It is false
                    // when the context is gone or no LocationManager is returned.
                    val isLocationEnabled = run isLocationEnabled@ {
                        val context = context ?: return@isLocationEnabled false
                        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                        val isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

                        return@isLocationEnabled isGpsEnabled || isNetworkEnabled
                    }

                    if (isLocationEnabled) {
                        context?.let { context ->
                            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                            // lastLocation is an asynchronous Task, and only its success result is
                            // handled. A null fix (no cached location) shows a snackbar, but the
                            // cells are still marked finished and rendered without a location.
                            fusedLocationProviderClient.lastLocation
                                ?.let { task ->
                                    task.addOnSuccessListener { location: Location? ->
                                        if (location == null) {
                                            showMessageSnackbar(R.string.common_message_not_found_location)
                                        } else {
                                            viewModel?.location = location
                                        }
                                        viewModel?.let { vm ->
                                            vm.isFinishedGetLocation = true
                                            vm.renderCells()
                                        }
                                    }
                                }
                        }
                    } else {
                        // Providers are off: the user is told, and the cells are rendered without
                        // a location.
                        showMessageSnackbar(R.string.common_message_not_found_location_info)
                        viewModel?.let { vm ->
                            vm.isFinishedGetLocation = true
                            vm.renderCells()
                        }
                    }
                } else {
                    viewModel?.let { vm ->
                        vm.isFinishedGetLocation = true
                        vm.renderCells()
                    }
                }
            }

            // Starts right away and does not wait for the location lookup above. The view model
            // gets both through its finished flags and renderCells.
            reloadData()
        }

        // This return leaves only the styling step, because every other onResume step has already
        // run.
        if (isEdgeToEdge) {
            val settings = designSettings ?: return
            val statusBarStyle = when {
                // Collapsed map behaviour picks the light status bar. Otherwise the app's
                // configured style is used.
                mapFragment.isBehaviorCollapsed -> {
                    // 詳細表示時はライトスタイルと同等にする
                    StatusBarStyleType.LIGHT
                }
                else -> {
                    settings.statusBar.style
                }
            }
            requireActivity().window.setUpEdgeToEdge(style = statusBarStyle)
        }
    }

    private fun showMessageSnackbar(messageId: Int) {
        // Nothing is shown when the parent is not a YLRootFragment with a view, when there is no
        // activity, or when makeActionSnackbar returns null.
        val rootView = (parentFragment as? YLRootFragment)?.view ?: return
        val snackbar = activity?.makeActionSnackbar(
            rootView,
            messageId,
            R.string.common_text_confirm,
            ShopButtonClickListener(
                fragment = this@YLShopFragment,
                action = 4
            )
        ) ?: return
        snackbar.show()
    }

    /**
     * The requestCode is not checked. Any denied result arriving here offers a snackbar whose
     * action opens the permission settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (!YLPermissionHelper.isGranted(grantResults)) {
            val rootView = (parentFragment as? YLRootFragment)?.view ?: return
            val activity = activity ?: return
            val snackbar = activity.makeActionSnackbar(
                rootView,
                R.string.common_message_not_found_location_permission,
                R.string.common_text_setting,
                PermissionSettingsListener(activity, 1)
            ) ?: return
            snackbar.show()
        }
    }

    /**
     * Called by the view model once a favourite change has been answered.
     */
    override fun finishFavorite(favoriteId: String, isFavorite: Boolean) {
        mapFragment.setFavorite(favoriteId, isFavorite)
        // The heart follows the answer, so that its next tap asks for the other state.
        mapFragment.detail?.let { changeShopDetailNavigationBar(it, 1f, 0f) }
    }

    /**
     * True only when this screen is not inside a scroll menu. It also gates window styling in
     * onPause and onResume.
     */
    val isEdgeToEdge: Boolean get() = !isScrollMenuChild

    /**
     * The host calls this lambda to build the bar. It inflates navigation_bar without attaching it
     * and returns the root for the caller to add. It keeps the binding, the host's right buttons
     * and a new YLNavigationBar, and setupNavigationBar does nothing until those are set.
     */
    override val customActionBarCreator: MutableStateFlow<(ViewGroup, List<NavigationBarButtonData>) -> View?> =
        MutableStateFlow { parent, rightButtons ->

            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<NavigationBarBinding>(
                inflater,
                R.layout.navigation_bar,
                parent,
                false
            )

            navigationBarBinding = binding
            this.rightButtons = rightButtons
            navigationBar = YLNavigationBar(parent.context)

            return@MutableStateFlow binding.root
        }

    /**
     * Fixed values that the host reads through ActionBarCustomize and ScrollMenuCustomize.
     */
    override val needsActionBarOverlap: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override val scrollMenuSwipeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Runs the animated dismiss and then forgets the dialog. It does nothing when no dialog is
     * open.
     */
    internal fun dismissDialog() {
        dialog?.let {
            it.animationDismiss()

            dialog = null
        }
    }

    /**
     * Rebuilds the whole bar each time cells arrive, and on detail data in DetailOnly mode. The
     * right side is a RelativeLayout holding the button row and a hidden favourite heart, and the
     * left side is an arrow-down button. It starts in map mode, with the left container hidden.
     */
    private fun setupNavigationBar() {
        navigationBar?.run {

            // right
            val newParent = RelativeLayout(activity)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            newParent.layoutParams = lp
            newParent.gravity = Gravity.CENTER

            rightButtonsView?.removeAllViews()
            rightButtonsView = LinearLayout(activity)
            // A copy, so adding the search button never changes the host's rightButtons.
            val list = rightButtons.toMutableList()
            if (viewModel?.isSearchIconVisible == true &&
                viewModel?.mapTransitionType != MapTransitionType.DetailOnly
            ) {
                list.add(
                    NavigationBarButtonData(
                        imageId = R.drawable.ic_search,
                        listener = ShopButtonClickListener(
                            fragment = this@YLShopFragment,
                            action = 1
                        )
                    )
                )
            }
            rightButtonsView = createRightNavigationButtonsView(list)
            newParent.addView(rightButtonsView)

            favoriteLayout = createNavigationLottieButton(
                NavigationBarLottieButtonData(
                    onAnimation = "lottie_heart_on.json",
                    offAnimation = "lottie_heart_off.json",
                    showCircle = true
                )
            ).apply {
                // Starts hidden. changeShopDetailNavigationBar shows it for shops with
                // showFavorite, and changeShopMapNavigationBar hides it again.
                visibility = View.GONE
            }
            newParent.addView(favoriteLayout)

            // left
            arrowDownButton = createNavigationButton(
                NavigationBarButtonData(
                    imageId = R.drawable.ic_arrow_down,
                    listener = ShopButtonClickListener(
                        fragment = this@YLShopFragment,
                        action = 2
                    )
                )
            )

            navigationBarBinding?.let {
                resetNavigationBar(it)
                draw(
                    binding = it,
                    leftView = arrowDownButton,
                    rightView = newParent,
                    isEdgeToEdgeEnabled = isEdgeToEdge
                )

                // Hidden in map mode. Detail mode makes it visible.
                leftContainer = it.leftContainer.apply {
                    visibility = View.GONE
                }
                // Transparent when the view model has no content background colour.
                it.backgroundContainer.setCardBackgroundColor(
                    viewModel?.contentBackgroundColor ?: Color.TRANSPARENT
                )

                setCenterContentTitleText(
                    binding = it,
                    buttonsCount = 1
                )
                mapFragment.adjustNavigationBar()
            }
        }
    }

    /**
     * ratio is the detail's progress and shopNameAnimationRatio is the point past which the bar
     * switches to detail content. Called with (1f, 0f), everything ends at rest: the detail
     * content is shown and both the background and the root sit at translation 0 with alpha 1.
     */
    fun changeShopDetailNavigationBar(shopCell: YLShopDetailData, ratio: Float, shopNameAnimationRatio: Float) {
        Log.d(TAG, "changeShopDetailNavigationBar: $shopCell")
        val binding = navigationBarBinding ?: return

        // Switches the bar to detail content only past the threshold. It does not switch back;
        // changeShopMapNavigationBar does that.
        if (ratio > shopNameAnimationRatio) {
            binding.titleImage.alpha = 0f
            binding.titleText.alpha = 0f
            binding.centerContentTitleText.also {
                it.text = shopCell.name
                it.visibility = View.VISIBLE
            }
            rightButtonsView?.visibility = View.GONE

            if (shopCell.showFavorite) {
                favoriteLayout?.let {
                    // The click listener is bound to this shop cell, so the heart always acts on
                    // the shop currently shown.
                    val lottieOnClick = DispatchingClickListener(18, this@YLShopFragment, shopCell)
                    val favoriteView = it.findViewById<YLLottieSwitchView>(R.id.icon)
                    // Set to the stored state before the listener is attached, so the heart
                    // matches the shop.
                    favoriteView.changeSwitchStatus(shopCell.isFavorite)
                    favoriteView.setOnClickListener(lottieOnClick)
                    it.visibility = View.VISIBLE
                }
            }

            leftContainer?.visibility = View.VISIBLE

            // Hides the activity's content container behind the detail bar. onPause and
            // changeVisibilityNavigationBarToRatio restore its alpha.
            navigationBarContentContainer?.alpha = 0f
        }

        // 上昇したら表示
        if (ratio < 0.5) {
            binding.backgroundContainer.run {
                pivotY = 0f
                val height = -this.height
                // Below 0.5 the background slides in over the first half of the progress. For
                // example, with ratio 0.25 and a height of 200, newRatio is 0.5, which gives
                // translationY -100 and alpha 0.5.
                val newRatio = 2 * ratio
                translationY = height * (1 - newRatio)
                alpha = newRatio
            }

        } else {
            binding.backgroundContainer.run {
                pivotY = 0f
                translationY = 0f
                alpha = 1f
            }
        }

        // 下降したら非表示
        if (ratio < shopNameAnimationRatio) {
            // Below the threshold the whole bar sits one full height above, fully transparent.
            binding.root.run {
                pivotY = 0f
                translationY = -this.height.toFloat()
                alpha = 0f
            }
        } else {
            binding.root.run {
                pivotY = 0f
                val height = -this.height
                // From the threshold up to 1, newRatio goes from 1 down to 0. For example, with
                // threshold 0.6 and ratio 0.8, newRatio is 0.2 / 0.4 = 0.5; a height of 100 then
                // gives translationY -50 and alpha 0.5.
                val newRatio = (1 - ratio) / (1 - shopNameAnimationRatio)
                translationY = height * newRatio
                alpha = 1 - newRatio
            }
        }
    }

    /**
     * Undoes the content switch made by changeShopDetailNavigationBar. Translations and the
     * content container's alpha are left as they are.
     */
    fun changeShopMapNavigationBar() {
        val binding = navigationBarBinding ?: return

        binding.titleImage.alpha = 1f
        binding.titleText.alpha = 1f
        binding.centerContentTitleText.also {
            it.text = ""
            it.visibility = View.GONE
        }
        rightButtonsView?.visibility = View.VISIBLE
        favoriteLayout?.visibility = View.GONE

        leftContainer?.visibility = View.GONE
    }

    /**
     * Only the background uses the value clamped to 0..1; the root and the content container use
     * the raw ratio. At ratio 1 all three are at rest, and at 0 they sit above and transparent.
     */
    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        val binding = navigationBarBinding ?: return

        var newRatio = ratio
        if (newRatio < 0) newRatio = 0f
        if (newRatio > 1) newRatio = 1f

        binding.backgroundContainer.run {
            pivotY = 0f
            val height = -this.height
            translationY = height * (1 - newRatio)
            alpha = newRatio
        }

        binding.root.run {
            pivotY = 0f
            val height = -this.height
            translationY = height * (1 - ratio)
            alpha = ratio
        }

        navigationBarContentContainer?.run {
            pivotY = 0f
            // Moves three times as far as the background's height scale. For example, a background
            // 60 high at ratio 0.5 gives -(60 × 0.5 × 3) = -90.
            translationY = -(binding.backgroundContainer.height * (1 - ratio) * 3)
            alpha = ratio
        }
    }

    override fun showListErrorSnackbar() {
        showReloadDataErrorSnackbar(
            listener = ShopButtonClickListener(
                fragment = this@YLShopFragment,
                action = 3
            )
        )
        // Clears the map so it shows its empty message instead of stale cells.
        mapFragment.showEmptyMessage()
    }

    override fun showDetailErrorSnackbar() {
        showReloadDataErrorSnackbar(
            listener = ShopButtonClickListener(
                fragment = this@YLShopFragment,
                action = 0
            )
        )
        // removeProgress ends the loading state left by the failed detail request.
        removeProgress()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    /**
     * Hides any earlier error snackbar, then loads the list for Map, or the detail for any other
     * type, from the tab link. It does nothing without a view model.
     */
    override fun reloadData() {
        hideReloadDataErrorSnackbar()

        viewModel?.let {
            if (it.mapTransitionType == MapTransitionType.Map) {
                it.reloadListData(tabbarLink.href)
            } else {
                it.reloadDetailData(tabbarLink.href)
            }
        }
    }

    /**
     * Loads one shop's detail from the given URL instead of the tab link. The answer arrives
     * through setDetailData or showDetailErrorSnackbar.
     */
    fun requestDetail(detailUrl: String) {
        hideReloadDataErrorSnackbar()

        viewModel?.reloadDetailData(detailUrl)
    }

    override fun setDetailData(detailData: YLShopDetailData) {
        Log.d(TAG, "setDetailData: $detailData")
        viewModel?.let {
            // In DetailOnly mode the bar is built here as well, before the detail content is
            // written into it.
            if(it.mapTransitionType == MapTransitionType.DetailOnly){
                setupNavigationBar()
            }
            mapFragment.setDetailData(detailData)
            // The detail is shown in full: the bar shows the shop's name and its favourite heart.
            changeShopDetailNavigationBar(detailData, 1f, 0f)
            // Detail screen tracking uses the shop name as the screen name.
            sendScreen(isDetail = true, detailScreenName = detailData.name)
        }
    }

    /** The search list over the shop: its view is the content of the dialog that a row or cancel closes. */
    internal fun showShopList() {
        // Takes a snapshot of the current cells, or an empty list when there are none. Later
        // emissions do not reach this list.
        val list = YLShopListFragment().apply { cells = viewModel?.cells?.value.orEmpty() }
        // commitNow attaches the list at once, so requireView below has a view to put into the
        // dialog.
        childFragmentManager.beginTransaction().add(list, null).commitNow()
        dialog = YLSlideFadeDialog(requireContext()).apply {
            setContentView(list.requireView())
            // When the dialog reports dismissal, the list fragment is removed, so no stale list
            // stays in childFragmentManager.
            setOnDismissListener { childFragmentManager.beginTransaction().remove(list).commit() }
            show()
        }
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        dialog?.run {
            // The dialog field is cleared inside run. The Handler then waits the dialog's fade
            // duration before moving the map to the chosen cell.
            animationDismiss()
            dialog = null
        }

        val duration = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
        // This Handler posts to the looper of the calling thread, which for a click is the main
        // thread.
        Handler().postDelayed({ mapFragment.setListCellData(cell) }, duration)
    }

    override fun onCancelClick() {
        dialog?.let {
            it.animationDismiss()

            dialog = null
        }
    }

    /**
     * Forwards to the view model. The answer comes back through finishFavorite, which updates the
     * map and the heart.
     */
    fun setFavorite(
        favoriteId: String,
        isFavorite: Boolean,
        category: String?,
        label: String?,
    ) {
        viewModel?.setFavorite(favoriteId, isFavorite, category, label)
    }

    /**
     * Like the other event senders, this does nothing when the fragment is not attached to an
     * activity.
     */
    fun sendEventForShopButton(category: String?, action: String?, label: String?) {
        activity?.run {
            AnalyticsManager.sendEventForShopButton(this, category, action, label)
        }
    }

    override fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean) {
        activity?.run {
            AnalyticsManager.sendEventForShopFavorite(this, category, label, isFavorite)
        }
    }

    fun sendEventForShopMapDisplay(category: String?, label: String?) {
        activity?.run {
            AnalyticsManager.sendEventForShopMapDisplay(this, category, label)
        }
    }

    fun sendEventForShopRouteButton(category: String?, label: String?) {
        activity?.run {
            AnalyticsManager.sendEventForShopRouteButton(this, category, label)
        }
    }

    fun sendEventForShopMapPin(category: String?, label: String?) {
        activity?.run {
            AnalyticsManager.sendEventForShopMapPin(this, category, label)
        }
    }

    fun sendScreenTrackingForShopMap() {
        // Skipped inside a scroll menu. Map tracking is sent only when this screen stands on its
        // own.
        if (!isScrollMenuChild) {
            viewModel?.let { vm ->
                activity?.run {
                    AnalyticsManager.sendScreenTrackingForShopMap(this, vm.analytics.screenName, vm.screenNameId)
                }
            }
        }
    }

    override fun sendScreenTrackingForShopSearch() {
        viewModel?.let { vm ->
            activity?.run {
                AnalyticsManager.sendScreenTrackingForShopSearch(this, vm.analytics.screenName, vm.screenNameId)
            }
        }
    }

    /**
     * detailScreenName is only used when isDetail is true. Otherwise map tracking is sent, with
     * the same scroll-menu rule.
     */
    fun sendScreen(isDetail: Boolean, detailScreenName: String = "") {
        if (isDetail) {
            viewModel?.let { vm ->
                activity?.run {
                    AnalyticsManager.sendScreenTrackingForShopDetail(this, detailScreenName, vm.screenNameId)
                }
            }
        } else {
            sendScreenTrackingForShopMap()
        }
    }

    companion object {

        /**
         * Both coarse and fine location are requested together. onResume checks and requests this
         * list as a whole.
         */
        val permissions: List<Permission> get() = REQUIRED_PERMISSIONS

        const val TAG = "YLShopFragment"

        private val REQUIRED_PERMISSIONS = listOf(
            Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION
        )
    }
}
