/*
 * Shows a point card inside a blank FrameLayout and swaps in one of three inflated layouts
 * (portrait, hybrid or landscape) each time the parent view model's layout LiveData emits. Each
 * layout wires its three group containers and its barcode views to the view model's LiveData.
 * Group emissions rebuild one cell per component, with an optional link, a Glide-loaded image and
 * point text that can count up from zero. Barcode views wait for layout, then encode a bitmap at
 * their measured size. The view model comes from the parent fragment, so this fragment must be
 * nested in a YLPointCardFragment.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.roundToInt

import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Barcode
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Group
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.PointComponent
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Layout

@AndroidEntryPoint
class YLPointCardContentFragment : Hilt_YLPointCardContentFragment() {

	companion object {
		fun newInstance() = YLPointCardContentFragment()

		private val TAG = YLPointCardContentFragment::class.simpleName

		/**
		 * Strips commas, counts from 0 up to the parsed value over one second, and uses grouped
		 * formatting only if the input had commas. When the animation ends, the exact original
		 * text is restored. For example, "1,234" counts up to 1234 and ends showing "1,234".
		 * Throws NumberFormatException if the digits do not fit in an Int, such as
		 * "3,000,000,000", and the caller catches that.
		 */
		fun createCountAnimator(textView: TextView, text: String): ValueAnimator {
			var points = text
			var isCommaIn = false
			if (points.contains(",")) {
				isCommaIn = true
				points = points.replace(",", "")
			}
			return ValueAnimator.ofInt(0, points.toInt()).apply {
				duration = 1000
				addUpdateListener { animator ->
					val value = animator.animatedValue as Int
					textView.text = if (isCommaIn) "%,d".format(value) else value.toString()
				}
				addListener(object: AnimatorListenerAdapter() {
					override fun onAnimationEnd(animator: Animator) {
						super.onAnimationEnd(animator)
						textView.text = text
					}
				})
			}
		}
	}

	/**
	 * Resolved on first use; the cast throws if the parent fragment is of another type.
	 */
	internal val viewModel by lazy {
		(requireParentFragment() as YLPointCardFragment).viewModel
	}

	/**
	 * Holds the binding of the layout now shown and is replaced on every layout emission.
	 */
	private lateinit var binding : ViewDataBinding

	/**
	 * Encoding needs real pixel sizes, so observation starts only once the view has been laid out.
	 * The layout listener removes itself before observing, so a later relayout cannot add a second
	 * observer.
	 */
	private fun setupBarcodeView(view: ImageView, data: LiveData<Barcode?>) {
		val observer = { value: Barcode? ->
			value
			?.run {
				this.type?.format
			}
			?.let { format: BarcodeFormat? ->
				val barcodeEncoder = BarcodeEncoder()
				try {
					// Any encoder failure, such as a null pin code or content the format rejects,
					// is caught below and clears the image.
					val bitmap = barcodeEncoder.encodeBitmap(value?.pinCode, format, view.measuredWidth, view.measuredHeight)
					view.setImageBitmap(bitmap)
				}
				catch (e: Exception) {
					view.setImageDrawable(null)
				}
			}
			?:run {
				view.setImageDrawable(null)
			}
			Unit
		}

		// Observes at once only when layout is complete and no new layout is pending; otherwise
		// measuredWidth and measuredHeight could be stale or zero.
		if(view.isLaidOut && !view.isLayoutRequested) {
			data.observe(viewLifecycleOwner, observer)
		} else {
			view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
					v.removeOnLayoutChangeListener(this)
					data.observe(viewLifecycleOwner, observer)
				}
			})
		}
	}

	/**
	 * A cell with text makes its image fill the cell height and sizes it through CellImageTarget.
	 * A cell without text lets the image wrap its content and stretch to the view bounds. An empty
	 * URL clears any previous image.
	 */
	private fun setCellImage(cellBinding: CellPointCardBinding, component: PointCardLayout.Component) {
		if (component.componentAppearance.imageUrl.isNotEmpty()) {
			if (component.hasText) {
				cellBinding.image.apply {
					layoutParams = layoutParams.also {
						it.height = ViewGroup.LayoutParams.MATCH_PARENT
					}
					scaleType = ImageView.ScaleType.FIT_START
					adjustViewBounds = false
				}.also {
					Glide.with(this@YLPointCardContentFragment)
						.asBitmap()
						.load(component.componentAppearance.imageUrl)
						.into(CellImageTarget(cellBinding))
				}
			} else {
				loadImage(cellBinding.image.apply {
					layoutParams = layoutParams.also {
						it.height = ViewGroup.LayoutParams.WRAP_CONTENT
					}
					scaleType = ImageView.ScaleType.FIT_XY
					adjustViewBounds = true
				}, component.componentAppearance.imageUrl)
			}
		} else {
			cellBinding.image.setImageDrawable(null)
		}
	}

	/**
	 * The TextView textSize setter reads the size as sp; maxLines of 1 keeps each piece on one
	 * line.
	 */
	fun createTextView(s: String, textAppearance: TextAppearance) = TextView(context).also { view ->
		view.text = s
		view.setTextColor(textAppearance.color)
		setTextStyle(view, textAppearance.style)
		view.maxLines = 1
		view.textSize = textAppearance.size
	}

	/**
	 * With animation, the text is split into literal pieces and number pieces, each in its own
	 * view, and the unit view goes last. For example, "Total 1,234 and 56" with unit "pt" yields
	 * "Total ", "1,234", " and ", "56" and "pt". Without animation, a single TextView holds the
	 * text plus the unit, and only the unit is resized.
	 */
	private fun addPointTextView(cellBinding: CellPointCardBinding, pointComponent: PointCardLayout.PointComponent) = with(cellBinding.pointContainer) {
		if(pointComponent.hasAnimation){
			val string = pointComponent.text
			val textAppearance = pointComponent.textAppearance
			val pointUnit = pointComponent.unit
			val unitFontSize = pointComponent.unitFontSize
			// Matches comma-grouped numbers such as "12,345" first; otherwise it matches plain
			// digit runs.
			val numberPattern = Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)")
			val matcher = numberPattern.matcher(string) // get a matcher object
			var position = 0
			val animatorList = mutableListOf<Animator>()
			while(matcher.find()){
				val start = matcher.start()
				val end = matcher.end()
				if(position < start){
					this.addView(
						createTextView(
							string.substring(position, start),
							textAppearance
						)
					)
					position = start
				}
				val numberString = string.substring(position, end)
				val view = createTextView(numberString, textAppearance).also { view ->
					view.gravity = Gravity.END
				}
				// Measures with the final value and pins that width, so the view does not reflow
				// while the count runs through shorter numbers.
				view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
				view.layoutParams = ViewGroup.LayoutParams(view.measuredWidth, view.measuredHeight)
				this.addView(view)
				// A number that fails to parse stays in place as static text with no animator.
				try {
					animatorList.add(createCountAnimator(view, numberString))
				}catch (e: NumberFormatException){
				}
				position = end
			}
			if(position < string.length){
				this.addView(
					createTextView(
						string.substring(position, string.length),
						textAppearance
					)
				)
			}
			this.addView(
				createTextView(
					pointUnit,
					textAppearance.copy(size = unitFontSize)
				)
			)
			// Every number starts counting at the same moment; with an empty list the set does
			// nothing.
			AnimatorSet().also { animatorSet ->
				animatorSet.playTogether(animatorList)
				animatorSet.start()
			}
		}else{
			// Converts sp to pixels because AbsoluteSizeSpan(int) takes pixels. The span covers
			// only the appended unit.
			val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pointComponent.unitFontSize, context.resources.displayMetrics)
			val spannableString = SpannableStringBuilder().apply {
				append(pointComponent.text)
				append(pointComponent.unit)
			}
			spannableString.setSpan(AbsoluteSizeSpan(size.toInt()), pointComponent.text.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			val view = TextView(this.context).apply {
				text = spannableString
				setTextColor(pointComponent.textAppearance.color)
				setTextStyle(this, pointComponent.textAppearance.style)
				gravity = pointComponent.textAppearance.align
				textSize = pointComponent.textAppearance.size
			}
			this.addView(view)
		}
	}

	private fun setupGroupView(view: ViewGroup, data: LiveData<Group?>) {
		// Each emission clears the container and rebuilds every cell, so cells never pile up. A
		// null group leaves the container empty.
		val observer = { value: Group? ->
			view.removeAllViews()
			value?.components?.forEach { component ->
				CellPointCardBinding.inflate(LayoutInflater.from(view.context), view, false).also {
					it.viewModel = viewModel
					it.component = component
					// Only a cell with a non-empty link URL gets a click listener, which opens the
					// URL with ACTION_VIEW.
					it.cellContainer.takeIf {
						component.link.url.isNotEmpty()
					}?.setOnClickListener {
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(component.link.url)))
					}
					setCellImage(it, component)
					(component as? PointComponent)?.let{ pointComponent->
						addPointTextView(it, pointComponent)
					}
					view.addView(it.root)
				}
			}
			Unit
		}
		data.observe(viewLifecycleOwner, observer)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val frame = FrameLayout(requireContext())
		// The returned frame starts empty. Each layout emission inflates a new binding and
		// replaces the frame's only child.
		val observer = { value: Layout? ->
			when (value) {
				is Layout.Portrait -> FragmentPointCardPortraitBinding.inflate(inflater, frame, false).also {
					it.viewModel = viewModel
					setupGroupView(it.firstContainer, viewModel.firstGroup)
					setupGroupView(it.secondContainer, viewModel.secondGroup)
					setupGroupView(it.thirdContainer, viewModel.thirdGroup)
					setupBarcodeView(it.barcode, viewModel.barcode)
					setupBarcodeView(it.qrCode, viewModel.qrCode)
				}
				is Layout.Hybrid -> FragmentPointCardLandscapeBarcodeBinding.inflate(inflater, frame, false).also {
					it.viewModel = viewModel
					setupGroupView(it.firstContainer, viewModel.firstGroup)
					setupGroupView(it.secondContainer, viewModel.secondGroup)
					setupGroupView(it.thirdContainer, viewModel.thirdGroup)
					setupBarcodeView(it.barcode, viewModel.barcode)
				}
				is Layout.Landscape -> FragmentPointCardLandscapeBinding.inflate(inflater, frame, false).also {
					it.viewModel = viewModel
					setupGroupView(it.firstContainer, viewModel.firstGroup)
					setupGroupView(it.secondContainer, viewModel.secondGroup)
					setupGroupView(it.thirdContainer, viewModel.thirdGroup)
					setupBarcodeView(it.barcode, viewModel.barcode)
				}
				else -> null
			}?.also {
				// Lets the data-binding expressions in the inflated layout observe LiveData for
				// the view's lifetime.
				it.lifecycleOwner = viewLifecycleOwner
				frame.removeAllViews()
				frame.addView(it.root)
				binding = it
			}
			Unit
		}
		viewModel.layout.observe(viewLifecycleOwner, observer)
		return frame
	}

	/**
	 * Receives the decoded bitmap only to learn its size. It sets the image height to the larger
	 * of the natural height and the height scaled to the view's width, then loads the URL again
	 * through loadImage. For example, a 300px-wide view and a 150x100 bitmap give max(100, 200) =
	 * 200. A view with zero width keeps the natural height.
	 */
	private class CellImageTarget(private val cellBinding: CellPointCardBinding) : CustomTarget<Bitmap>() {
		override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
			cellBinding.image.also { imageView ->
				val scaledHeight = ((imageView.width / resource.width.toFloat()) * resource.height.toFloat()).roundToInt()
				imageView.layoutParams = imageView.layoutParams.also { layoutParams ->
					layoutParams.height = max(resource.height, scaledHeight)
				}
			}.also {
				loadImage(it, cellBinding.component?.componentAppearance?.imageUrl?:"")
			}
		}

		override fun onLoadCleared(placeholder: Drawable?) {
			// Do nothing
		}

		/**
		 * Falls back to the text-less settings: wrap content, stretch and view bounds adjusted to
		 * the image. It still attempts loadImage.
		 */
		override fun onLoadFailed(errorDrawable: Drawable?) {
			cellBinding.image.apply {
				layoutParams = layoutParams.also {
					it.height = ViewGroup.LayoutParams.WRAP_CONTENT
				}
				scaleType = ImageView.ScaleType.FIT_XY
				adjustViewBounds = true
			}.also {
				loadImage(it, cellBinding.component?.componentAppearance?.imageUrl?:"")
			}
		}
	}
}
