/*
 * Runs the coupon detail screen. It inflates a data-bound layout and passes the launch arguments
 * and the tab link to a fragment-scoped view model. It then acts as that view model's Callback, so
 * the view model can ask it to load images, send analytics, show snackbars and dialogs, and run
 * the animated use flow. In that flow, showConfirmation grows the use button into the confirmation
 * panel, hideConfirmation shrinks it back, and showUsedCoupon or useCountdownCoupon end the flow.
 * Most of these paths hand the use button back through setUseButtonEnabled(true). A barcode result
 * sets skipResume so that the next onResume does not reload. Information cells flow from
 * view-model LiveData into the nested adapter.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.util.IconUtil
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.composable.MediumTextButton
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.databinding.CellCouponDetailInformationBinding
import li.yapp.sdk.databinding.FragmentCouponDetailBinding
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.support.YLGlideSupport
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * Every Callback override below reads the lateinit binding, so the view model must only call back
 * after onCreateView has assigned it; an earlier call throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment(),
    YLCouponDetailViewModel.Callback {

    /**
     * Argument keys read in onViewCreated; the content name is read through args, the rest through
     * arguments.
     */
    companion object {
        const val KEY_COUPON_CONTENT_NAME = "KEY_COUPON_CONTENT_NAME"
        const val KEY_COUPON_IMAGE_URL = "KEY_COUPON_IMAGE_URL"
        const val KEY_COUPON_NO_IMAGE_URL = "KEY_COUPON_NO_IMAGE_URL"
        const val KEY_COUPON_NO_IMAGE_TITLE_COLOR = "KEY_COUPON_NO_IMAGE_TITLE_COLOR"
        const val KEY_COUPON_TITLE_BACKGROUND_COLOR = "KEY_COUPON_TITLE_BACKGROUND_COLOR"
        const val KEY_COUPON_TITLE = "KEY_COUPON_TITLE"
        const val KEY_COUPON_TITLE_COLOR = "KEY_COUPON_TITLE_COLOR"
        /**
         * The stored key string differs from the constant's name, so bundles must be built with
         * these constants rather than with names copied from them.
         */
        const val KEY_COUPON_FAVORITE_STATE = "KEY_FAVORITE"
        const val KEY_COUPON_FAVORITE_VISIBILITY = "KEY_FAVORITE_VISIBILITY"

        private const val TAG = "YLCouponDetailFragment"
        /**
         * Passed by showQrCodeReader and matched in onActivityResult.
         */
        const val REQUEST_CODE_BARCODE = 2
    }

    /**
     * viewModels() scopes the view model to this fragment, so skipResume and couponData outlive
     * view recreation.
     */
    private val viewModel: YLCouponDetailViewModel by viewModels()
    private lateinit var binding: FragmentCouponDetailBinding
    /**
     * Pixels, loaded in onCreate; it stays 0 until then, a value at which any end-side drag would
     * finish the activity.
     */
    private var overScrollBackThreshold: Int = 0
    /**
     * One adapter for the fragment's lifetime; the informationCells observer refills it in place.
     */
    private val informationAdapter = YLCouponDetailInformationAdapter()
    /**
     * Finishes the activity with its transition when the scroll is dragged past the end by at
     * least overScrollBackThreshold pixels. End-side drags report negative offsets.
     */
    private val overScrollUpdateListener = IOverScrollUpdateListener { decor, state, offset ->
        if (state == IOverScrollState.STATE_DRAG_END_SIDE && -offset >= overScrollBackThreshold) {
            activity?.finishAfterTransition()
        }
    }

    /**
     * Builds a 1dp outline for the confirmation title, coloured from couponData's
     * confirmationNoticeColor. It falls back to transparent while couponData or its designConfig
     * is null. The colour is read once here and not observed, so later couponData changes do not
     * recolour the outline.
     */
    override fun createViews() {

        binding.apply {
            val drawable = GradientDrawable()
            // dp-to-pixel conversion truncated to Int; at density 2.625, 1dp gives 2.625, which
            // becomes 2px.
            val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, resources.displayMetrics).toInt()
            val color = this@YLCouponDetailFragment.viewModel.couponData.value?.designConfig?.confirmationNoticeColor ?: Color.Transparent.toArgb()
            drawable.setStroke(stroke, color)
            confirmationTitleContainer.background = drawable

            close.background = IconUtil.createZabuton(requireContext(), 0.0f)
        }
    }

    /**
     * The completion lambda passed to fitXY calls startTransitionAnimation, so a postponed enter
     * transition resumes once the image loader reports back.
     */
    override fun downloadImage(url: String) {
        YLGlideSupport
            .with(this)
            .fitXY(url, binding.image, { startTransitionAnimation() })

    }

    /**
     * Same as downloadImage but for the title background; either callback can be the one that
     * resumes the postponed transition.
     */
    override fun downloadTitleBackground(url: String) {
        YLGlideSupport
            .with(this)
            .fitXY(url, binding.imageTitleBackground, { startTransitionAnimation() })
    }

    override fun finish() {
        activity?.finishAfterTransition()
    }

    /**
     * Reverses showConfirmation over 200 ms. Top and bottom margins go to 0 and the height goes
     * back to the default use-button dimension, while start and end margins are re-applied
     * unchanged. The button label and the confirmation container fade out together. Nothing
     * happens when the button's layout params are not margin params.
     */
    override fun hideConfirmation() {

        if (binding.useButton.layoutParams !is ViewGroup.MarginLayoutParams) return

        val currentLayout = binding.useButton.layoutParams as ViewGroup.MarginLayoutParams

        val defaultHeight = resources.getDimensionPixelSize(R.dimen.coupon_detail_use_button_height)

        val currentHeight = currentLayout.height

        val currentMarginStart = currentLayout.marginStart
        val currentMarginEnd = currentLayout.marginEnd

        val currentTopMargin = currentLayout.topMargin
        val currentBottomMargin = currentLayout.bottomMargin

        val toTopMargin = 0
        val toBottomMargin = 0

        // The animator's own Int value is never read; every property is interpolated from
        // animatedFraction, so margins, height and alpha share one timing curve.
        ValueAnimator.ofInt(currentTopMargin, toTopMargin).apply {
            duration = 200L
            // AccelerateInterpolator with factor 2 maps time t to t^4, so halfway (100 ms) the
            // fraction is only 0.0625 and most of the motion happens near the end.
            interpolator = AccelerateInterpolator(2.0f)
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                val topMargin = (currentTopMargin + (toTopMargin - currentTopMargin) * fraction).toInt()
                val bottomMargin = (currentBottomMargin + (toBottomMargin - currentBottomMargin) * fraction).toInt()
                // Example: currentHeight 300, defaultHeight 144 and fraction 0.5 give 300 + (144 −
                // 300) × 0.5 = 222.
                val height = (currentHeight + (defaultHeight - currentHeight) * fraction).toInt()

                currentLayout.apply {
                    this.topMargin = topMargin
                    this.bottomMargin = bottomMargin
                    currentLayout.height = height
                    marginStart = currentMarginStart
                    marginEnd = currentMarginEnd
                }

                // Reassigning the mutated params makes the view request a new layout; changing the
                // shared object alone would not re-measure the button.
                binding.useButton.layoutParams = currentLayout

                binding.useButtonText.alpha = 1f - fraction
                binding.confirmationContainer.alpha = 1f - fraction
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.i(TAG, "onAnimationRepeat:: $animation")
                }

                // INVISIBLE rather than GONE keeps the container in layout; showConfirmation sizes
                // the button from its height and from confirmationUse's position.
                override fun onAnimationEnd(animation: Animator) {
                    Log.i(TAG, "onAnimationEnd:: $animation")
                    binding.useButtonText.visibility = View.GONE
                    binding.confirmationContainer.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.i(TAG, "onAnimationCancel:: $animation")
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.i(TAG, "onAnimationStart:: $animation")
                    // Shows the collapsed button's label again; showConfirmation hides it when its
                    // own animation ends.
                    binding.useCouponButtonText.visibility = View.VISIBLE
                }
            })
            start()
        }
    }

    /**
     * Only the barcode request is handled. On RESULT_OK, skipResume is set so the onResume that
     * follows the returning activity does not reload. A barcode flagged invalid and non-empty
     * shows the invalid-QR snackbar, a valid barcode goes to useQrCoupon, and a null barcode does
     * nothing. The use button is re-enabled for every result code, including cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_BARCODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.skipResume = true
                    // A missing intent or a missing extra both count as not valid.
                    val isValid = data?.getBooleanExtra("EX_IS_VALID_BARCODE", false) ?: false
                    val barcode = data?.getStringExtra("INTENT_RESULT_BARCODE")
                    if (!isValid && !barcode.isNullOrEmpty()) showInvalidQrMessage()
                    else  barcode?.let { viewModel.useQrCoupon(it) }
                }
                viewModel.setUseButtonEnabled(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded here, before onViewCreated attaches the overscroll listener that compares against
        // it.
        overScrollBackThreshold = resources.getDimensionPixelSize(R.dimen.coupon_detail_back_threshold_over_scroll)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.informationCells.removeObservers(this)
        // The view model stays alive after the view is destroyed, so it is told separately here.
        viewModel.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The flag is consumed once: the resume right after a barcode result skips reloading, and
        // every later resume reloads.
        if (viewModel.skipResume) {
            viewModel.skipResume = false
        } else {
            reloadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation title wins unless it is null or empty; for example, an empty title falls
        // back to the KEY_COUPON_CONTENT_NAME argument.
        viewModel.setContentName(getNavigationTitle()?.takeUnless { it.isEmpty() } ?: args.getString(KEY_COUPON_CONTENT_NAME))
        viewModel.setRequestUrl(tabbarLink.href)
        // Registered before initViews and before any reload, so everything the view model reports
        // through Callback from here on reaches this fragment.
        viewModel.setCallback(this)

        binding.webLinkButtonsContainer.setContent { createWebLinkButtons() }


        binding.confirmationNotUse.setContent {
            // The LiveData is collected as state starting from null, so nothing is drawn until the
            // first coupon arrives. The cancel button appears only when cancelButtonText is
            // non-empty.
            val couponData by viewModel.couponData.asFlow().collectAsState(null)
            val cancelButtonText = couponData?.cancelButtonText
            if (!cancelButtonText.isNullOrEmpty()) {
                SmallTextButton(
                    text = cancelButtonText,
                    textColor = couponData?.designConfig?.let { Color(it.confirmationTextColor) },
                    textWeight = FontWeight.Bold,
                    onClick = { viewModel.onNotUseClick() }
                )
            }
        }

        binding.copyContainer.setContent {
            val couponData by viewModel.couponData.asFlow().collectAsState(null)
            val textColor = couponData?.designConfig?.let { Color(it.countdownCopyColor) }
            val text = stringResource(id = R.string.common_text_copy)
            // The copy button exists only while the coupon code is visible; its border reuses the
            // text colour.
            if (couponData?.couponCodeVisibility == View.VISIBLE) {
                MediumTextButton(
                    text = text,
                    textColor = textColor,
                    borderWidth = 1.dp,
                    borderColor = textColor,
                    onClick = { viewModel.onCopyClick() }
                )
            }
        }

        // Each emission replaces the adapter's list wholesale and rebinds every row; a null
        // emission is ignored and leaves the previous rows in place.
        viewModel.informationCells.observe(viewLifecycleOwner, Observer { informationCells ->
            informationCells ?: return@Observer

            informationAdapter.cells.clear()
            informationAdapter.cells.addAll(informationCells)
            informationAdapter.notifyDataSetChanged()
        })

        val couponImageUrl = arguments?.getString(KEY_COUPON_IMAGE_URL)
        val couponNoImageUrl = arguments?.getString(KEY_COUPON_NO_IMAGE_URL)
        // Bundle.getInt returns 0 for a missing key, so absent colours arrive as 0. The result is
        // null only when the whole arguments bundle is null; getBoolean likewise defaults to
        // false.
        val couponNoImageTitleColor = arguments?.getInt(KEY_COUPON_NO_IMAGE_TITLE_COLOR)
        val couponTitleBackgroundColor = arguments?.getInt(KEY_COUPON_TITLE_BACKGROUND_COLOR)
        val couponTitle = arguments?.getString(KEY_COUPON_TITLE)
        val couponTitleColor = arguments?.getInt(KEY_COUPON_TITLE_COLOR)
        val couponFavorite = arguments?.getBoolean(KEY_COUPON_FAVORITE_STATE)
        val couponFavoriteVisibility = arguments?.getInt(KEY_COUPON_FAVORITE_VISIBILITY)
        // The toolbar is hidden when the screen is hosted inside YLMainActivity and shown in any
        // other host.
        val isToolBarVisibility = if (activity is YLMainActivity) View.GONE else View.VISIBLE

        viewModel.initViews(couponImageUrl, couponNoImageUrl, couponNoImageTitleColor, couponTitleBackgroundColor, couponTitle, couponTitleColor, couponFavorite, couponFavoriteVisibility, isToolBarVisibility)
        // Assigned after initViews, so the layout's binding expressions first see the initialized
        // view-model state.
        binding.viewModel = viewModel
        binding.favorite.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        binding.information.adapter = informationAdapter

        // Uses the same host test as the toolbar. Only outside YLMainActivity does the scroll view
        // bounce, and dragging it past the end finishes the activity through
        // overScrollUpdateListener.
        if (activity !is YLMainActivity) {
            VerticalOverScrollBounceEffectDecorator(ScrollViewOverScrollDecorAdapter(binding.scroll))
                .setOverScrollUpdateListener(overScrollUpdateListener)
        }
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Emits nothing while couponData is null and recomposes when it changes. Each web link is
     * paired with the design at the same index in designConfig.webLinkButton, and a link with no
     * design is skipped; for example, three links with two designs render only the first two
     * buttons.
     */
    @Composable
    private fun createWebLinkButtons() {
        val couponData by viewModel.couponData.asFlow().collectAsState(null)
        val cell = couponData ?: return
        // Leave space above the buttons when any coupon element above them is shown
        val hasTopPadding = cell.countdownRemainVisibility == View.VISIBLE ||
            cell.barcodeVisibility == View.VISIBLE ||
            cell.couponCodeVisibility == View.VISIBLE
        // 16dp between buttons; the top padding depends on the visibility test above.
        Column(
            modifier = Modifier.padding(top = if (hasTopPadding) 16.dp else 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            cell.webLinks.forEachIndexed { index, webLink ->
                val buttonDesign = cell.designConfig.webLinkButton.getOrNull(index) ?: return@forEachIndexed
                // requireActivity is evaluated at click time, not when the button is composed.
                MediumTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = webLink.label,
                    textColor = Color(buttonDesign.textColor),
                    backgroundColor = Color(buttonDesign.backgroundColor),
                    onClick = { viewModel.onWebLinkClick(requireActivity(), webLink) }
                )
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        // The base class reloads first, then the view model refetches.
        viewModel.reloadData()
    }

    override fun sendFavoriteEvent(couponId: String, couponTitle: String) {
        // Dropped silently when the fragment is not attached to an activity; the same holds for
        // the other analytics calls.
        activity?.let { AnalyticsManager.sendEventForCouponDetailFavorite(it, couponId, couponTitle) }
    }

    override fun sendScreen(title: String?, couponId: String?) {
        // Screen tracking is skipped when the BUNDLE_IS_IN_SCROLL_MENU flag is true; a missing
        // flag counts as false, so tracking is sent.
        activity?.takeIf { args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false).not() }?.let {
            AnalyticsManager.sendScreenTrackingForCouponDetail(it, title, couponId)
        }
    }
    override fun sendUseEvent(label: String?, couponId: String, couponTitle: String) {
        activity?.let { AnalyticsManager.sendEventForCouponDetailUse(it, label, couponId, couponTitle) }
    }

    /**
     * Grows the use button over 200 ms to fill the confirmation panel. The targets come from the
     * laid-out views. Example: with panel height 400, confirmationUse top 60 and bottom 340, and
     * padding 16, the top margin becomes 60 + 16 = 76 and the bottom margin becomes 400 − 340 − 16
     * = 44. The views must already be laid out, since unmeasured views report 0.
     */
    override fun showConfirmation() {

        if (binding.useButton.layoutParams !is ViewGroup.MarginLayoutParams) return

        val currentLayout = binding.useButton.layoutParams as ViewGroup.MarginLayoutParams

        val containerHeaderHeight = binding.confirmationUse.top

        val toHeight = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_use_height)

        val currentHeight = currentLayout.height

        val currentMarginStart = currentLayout.marginStart
        val toMarginStart = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_start)

        val currentMarginEnd = currentLayout.marginEnd
        val toMarginEnd = resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_end)

        val currentTopMargin = currentLayout.topMargin
        val toTopMargin = containerHeaderHeight + resources.getDimensionPixelSize(R.dimen.coupon_detail_confirmation_container_padding_top)

        val containerFooterHeight =
            binding.confirmationContainer.height - binding.confirmationUse.bottom - resources.getDimensionPixelSize(
                R.dimen.coupon_detail_confirmation_container_padding_top
            )

        val currentBottomMargin = currentLayout.bottomMargin
        val toBottomMargin = containerFooterHeight

        // Starting from the current alpha lets a fade that hideConfirmation left part-way continue
        // from where it stopped.
        val currentAlpha = binding.useButtonText.alpha
        val toAlpha = 1f

        ValueAnimator.ofInt(currentTopMargin, toTopMargin).apply {
            duration = 200L
            interpolator = AccelerateInterpolator(2.0f)
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                val top = (currentTopMargin + (toTopMargin - currentTopMargin) * fraction).toInt()
                val bottom = (currentBottomMargin + (toBottomMargin - currentBottomMargin) * fraction).toInt()
                val height = (currentHeight + (toHeight - currentHeight) * fraction).toInt()
                val marginStart = (currentMarginStart + (toMarginStart - currentMarginStart) * fraction).toInt()
                val marginEnd = (currentMarginEnd + (toMarginEnd - currentMarginEnd) * fraction).toInt()

                currentLayout.apply {
                    topMargin = top
                    bottomMargin = bottom
                    this.height = height
                    setMarginStart(marginStart)
                    setMarginEnd(marginEnd)
                }

                binding.useButton.layoutParams = currentLayout

                binding.useButtonText.alpha = currentAlpha + (toAlpha - currentAlpha) * fraction
                // The panel stays fully transparent during the motion and appears only when the
                // fraction reaches 1 on the last frame.
                binding.confirmationContainer.alpha = if (fraction >= 1.0f) 1.0f else 0.0f
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.i(TAG, "onAnimationRepeat:: $animation")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.i(TAG, "onAnimationEnd:: $animation")
                    binding.useCouponButtonText.visibility = View.GONE
                    // The end and cancel paths both re-enable the use button, so an interrupted
                    // animation does not leave it disabled.
                    viewModel.setUseButtonEnabled(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.i(TAG, "onAnimationCancel:: $animation")
                    viewModel.setUseButtonEnabled(true)
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.i(TAG, "onAnimationStart:: $animation")
                    // Made visible at alpha 0, so the panel takes part in layout before it is
                    // revealed.
                    binding.useButtonText.visibility = View.VISIBLE
                    binding.confirmationContainer.visibility = View.VISIBLE
                }
            })
            start()
        }
    }

    /**
     * Turns the coupon area into a white elevated card. couponContainer is aligned to the
     * countdown card's bottom with a negative bottom margin so the two overlap, and the
     * information list is pushed down by the same dimension. For example, a 24px dimension gives a
     * bottom margin of −24 and a top margin of 24. The use container is then hidden.
     */
    override fun showCountdownCoupon() {

        binding.countdownContainer.apply {
            setCardBackgroundColor(android.graphics.Color.WHITE)
            cardElevation = resources.getDimensionPixelSize(R.dimen.coupon_detail_card_elevation).toFloat()
        }

        val couponParams = binding.couponContainer.layoutParams as? RelativeLayout.LayoutParams
        couponParams?.apply {
            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.countdown_container)
            setMargins(
                marginStart,
                topMargin, marginEnd, -resources.getDimensionPixelSize(R.dimen.coupon_detail_use_container_margin_bottom)
            )
            // Reassigning applies the new rule and margins; each block is skipped when the params
            // are of another type.
            binding.couponContainer.layoutParams = this
        }

        val infoParams = binding.information.layoutParams as? ViewGroup.MarginLayoutParams
        infoParams?.apply {
            setMargins(
                marginStart,
                resources.getDimensionPixelSize(R.dimen.coupon_detail_use_container_margin_bottom),
                marginEnd,
                bottomMargin
            )
            binding.information.layoutParams = this
        }

        binding.useContainer.visibility = View.GONE
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    override fun showFavoriteErrorMessage() {
        (activity as? YLFragmentBaseActivity)?.apply {
            showMessageSnackbar(R.string.common_message_favorite_error)
        }
    }

    override fun showInvalidQrMessage() {
        // Nothing is shown when the fragment is detached or makeSnackbar returns null.
        activity?.makeSnackbar(binding.root, R.string.coupon_detail_message_invalid_qr_error)?.show()
    }

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
    }

    override fun showQrCodeReader() {

        context?.apply {
            // Context has no startActivityForResult, so this resolves to the fragment's own method
            // and the result returns to onActivityResult here. Nothing starts while detached.
            startActivityForResult(Intent(this, YLBarcodeReaderActivity::class.java), REQUEST_CODE_BARCODE)
        }
    }

    override fun showUseErrorMessage() {
        val message = getString(R.string.coupon_used_error_message)
        val buttonTitle = getString(android.R.string.ok)
        // Shown through childFragmentManager, so the dialog belongs to this fragment; it has no
        // title.
        YLMessageDialog.newInstance(null, message, buttonTitle).show(childFragmentManager, null)
    }

    /**
     * Plays two animators together. The first, over 500 ms, drops the use button's top and bottom
     * margins and the use container's bottom margin to 0, while height and side margins are
     * re-applied unchanged. The second swaps the expiration rows to their used versions. When the
     * first starts, the use button is hidden and confirmationUse is shown; when it ends, the
     * confirmation and coupon containers are hidden.
     */
    override fun showUsedCoupon() {

        if (binding.useButton.layoutParams !is ViewGroup.MarginLayoutParams) return

        if (binding.useContainer.layoutParams !is ViewGroup.MarginLayoutParams) return

        val currentLayout = binding.useButton.layoutParams as ViewGroup.MarginLayoutParams

        val currentContainerLayout = binding.useContainer.layoutParams as ViewGroup.MarginLayoutParams

        val currentHeight = currentLayout.height

        val currentMarginStart = currentLayout.marginStart
        val currentMarginEnd = currentLayout.marginEnd

        val currentTopMargin = currentLayout.topMargin
        val currentBottomMargin = currentLayout.bottomMargin
        val currentContainerBottomMargin = currentContainerLayout.bottomMargin

        val toTopMargin = 0
        val toBottomMargin = 0
        // This animator is not started on its own; only the AnimatorSet below starts it.
        ValueAnimator.ofInt(currentTopMargin, toTopMargin).apply {
            duration = 500L
            interpolator = AccelerateInterpolator(2.0f)
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                val topMargin = (currentTopMargin + (toTopMargin - currentTopMargin) * fraction).toInt()
                val bottomMargin = (currentBottomMargin + (toBottomMargin - currentBottomMargin) * fraction).toInt()
                val containerBottomMargin =
                    (currentContainerBottomMargin + (0 - currentContainerBottomMargin) * fraction).toInt()

                currentLayout.apply {
                    this.topMargin = topMargin
                    this.bottomMargin = bottomMargin
                    this.height = currentHeight
                    setMarginStart(currentMarginStart)
                    setMarginEnd(currentMarginEnd)
                }

                currentContainerLayout.apply {
                    this.bottomMargin = containerBottomMargin
                }
                binding.useButton.layoutParams = currentLayout
                binding.useContainer.layoutParams = currentContainerLayout
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.i(TAG, "onAnimationRepeat:: $animation")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.i(TAG, "onAnimationEnd:: $animation")
                    binding.confirmationContainer.visibility = View.INVISIBLE
                    binding.couponContainer.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.i(TAG, "onAnimationCancel:: $animation")
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.i(TAG, "onAnimationStart:: $animation")
                    binding.useButton.visibility = View.INVISIBLE
                    binding.confirmationUse.visibility = View.VISIBLE
                }
            })
        }.also { useAnimation ->

            if (binding.expirationUsedLabel.layoutParams !is ViewGroup.MarginLayoutParams) return
            // This check and the one above return from showUsedCoupon itself, so when either
            // fails, the AnimatorSet never starts and useAnimation does not run either.
            if (binding.expirationUsedDate.layoutParams !is ViewGroup.MarginLayoutParams) return
            val expirationLabelLayout = binding.expirationUsedLabel.layoutParams as ViewGroup.MarginLayoutParams
            val expirationLayout = binding.expirationUsedDate.layoutParams as ViewGroup.MarginLayoutParams

            val currentExpirationLabelTopMargin = expirationLabelLayout.topMargin
            val currentExpirationTopMargin = expirationLayout.topMargin

            // 4dp in pixels; at density 2.0 this is 8.
            val to = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

            ValueAnimator.ofInt(to, 0).apply {
                duration = 50L
                // A 450 ms delay plus 50 ms of duration ends together with the 500 ms use
                // animation.
                startDelay = 450L
                addUpdateListener {
                    val fraction = it.animatedFraction
                    // The animator's values are unused; each margin moves from its current value
                    // to 4dp. For example, 0 toward 8px at fraction 0.5 gives 4.
                    expirationLabelLayout.topMargin = currentExpirationLabelTopMargin + ((to - currentExpirationLabelTopMargin) * fraction).toInt()
                    expirationLayout.topMargin = currentExpirationTopMargin + ((to - currentExpirationTopMargin) * fraction).toInt()

                    binding.expirationUsedLabel.layoutParams = expirationLabelLayout
                    binding.expirationUsedDate.layoutParams = expirationLayout
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding.expirationDateLabel.visibility = View.GONE
                        binding.expirationDate.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Only the cancel path re-enables the use button here.
                        viewModel.setUseButtonEnabled(true)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        binding.expirationUsedLabel.visibility = View.VISIBLE
                        binding.expirationUsedDate.visibility = View.VISIBLE
                    }
                })
            }.also { expireAnimation ->
                AnimatorSet().apply {
                    // Both animators start at once; startDelay staggers the expiration swap.
                    playTogether(useAnimation, expireAnimation)
                }.start()
            }
        }
    }

    override fun startTransitionAnimation() {
        // Resumes the activity's postponed enter transition; the image-loading callbacks call
        // this.
        activity?.supportStartPostponedEnterTransition()
    }

    override fun switchFavorite(isFavorite: Boolean) {
        binding.favorite.changeSwitchStatus(isFavorite)
    }

    /**
     * Over 100 ms with the default interpolator, moves only the use button's bottom margin to the
     * space below confirmationUse within the countdown card. For example, 500 − 380 − 16 = 104.
     * The end and cancel paths both re-enable the use button.
     */
    override fun useCountdownCoupon() {

        if (binding.useButton.layoutParams !is ViewGroup.MarginLayoutParams) return

        val currentLayout = binding.useButton.layoutParams as ViewGroup.MarginLayoutParams

        val currentBottomMargin = currentLayout.bottomMargin
        val toBottomMargin =
            binding.countdownContainer.height - binding.confirmationUse.bottom - resources.getDimensionPixelSize(
                R.dimen.coupon_detail_confirmation_container_padding_top
            )

        ValueAnimator.ofInt(currentBottomMargin, toBottomMargin).apply {
            duration = 100L
            addUpdateListener { animation ->

                val fraction = animation.animatedFraction
                val bottomMargin = (currentBottomMargin + (toBottomMargin - currentBottomMargin) * fraction).toInt()

                currentLayout.apply {
                    this.bottomMargin = bottomMargin
                }

                binding.useButton.layoutParams = currentLayout
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    Log.i(TAG, "onAnimationRepeat:: $animation")
                }

                override fun onAnimationEnd(animation: Animator) {
                    Log.i(TAG, "onAnimationEnd:: $animation")
                    // The coupon container is removed only when the countdown card is already
                    // gone; otherwise it stays as the card's overlay.
                    if (binding.countdownContainer.visibility == View.GONE) {
                        binding.couponContainer.visibility = View.GONE
                    }
                    binding.useButton.visibility = View.INVISIBLE
                    binding.confirmationContainer.visibility = View.INVISIBLE
                    viewModel.setUseButtonEnabled(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    Log.i(TAG, "onAnimationCancel:: $animation")
                    viewModel.setUseButtonEnabled(true)
                }

                override fun onAnimationStart(animation: Animator) {
                    Log.i(TAG, "onAnimationStart:: $animation")
                }
            })

            start()
        }
    }

    override fun useCoupon() {
        // Forwards to the view model, which decides the actual use flow.
        viewModel.useCoupon()
    }

    /**
     * The mutable list is exposed directly; whoever changes it must notify the adapter, as the
     * fragment's observer does.
     */
    class YLCouponDetailInformationAdapter : RecyclerView.Adapter<YLCouponDetailInformationViewHolder>() {

        val cells: MutableList<YLCouponDetailInformationCell> = arrayListOf()

        override fun getItemCount(): Int = cells.size

        override fun onBindViewHolder(holder: YLCouponDetailInformationViewHolder, position: Int) {
            Log.i(TAG, "onBindViewHolder:: $holder")
            // Without a context or margin params, the row is not bound and keeps whatever cell it
            // showed before.
            val resources = holder.binding.root.context?.resources ?: return
            val lp = holder.binding.informationContainer.layoutParams as? ViewGroup.MarginLayoutParams ?: return

            // Both branches must set the margin because recycled holders keep the margin from
            // their previous position; the first row sits flush and later rows are spaced.
            if (position == 0) {
                lp.topMargin = 0
            } else {
                lp.topMargin = resources.getDimensionPixelSize(R.dimen.coupon_detail_information_list_margin)
            }
            holder.binding.informationContainer.layoutParams = lp

            holder.binding.cell = cells[position]
        }

        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLCouponDetailInformationViewHolder {
            Log.i(TAG, "onCreateViewHolder:: $parent")
            return DataBindingUtil.inflate<CellCouponDetailInformationBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_coupon_detail_information,
                parent,
                false
            ).run {
                YLCouponDetailInformationViewHolder(this)
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can set the cell variable and adjust
     * informationContainer.
     */
    class YLCouponDetailInformationViewHolder(val binding: CellCouponDetailInformationBinding) : RecyclerView.ViewHolder(binding.root)
}
