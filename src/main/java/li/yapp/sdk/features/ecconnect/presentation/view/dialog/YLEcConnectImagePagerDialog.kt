/*
 * Product images in a ViewPager2 inside a dialog. newInstance packs the URL list and the start
 * position into arguments. onCreateView builds one YLEcConnectImageFragment page per URL as a
 * child of this dialog. Each page loads its image with YLGlideSupport. From its touch listener, a
 * page reaches the dialog through requireParentFragment() to stop pager swiping or to dismiss.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.databinding.FragmentEcConnectImageBinding
import li.yapp.sdk.support.YLGlideSupport
import ui.click.ClickHandler

/**
 * Full-screen pager over a product's images. A page's image is dragged vertically: far enough
 * closes the dialog, otherwise it goes back in place. Swiping between pages is off while dragging.
 * Each page's close button closes the dialog too.
 */
@AndroidEntryPoint
class YLEcConnectImagePagerDialog : Hilt_YLEcConnectImagePagerDialog() {
    private var viewPager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Safe call: does nothing when there is no dialog window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // A missing list reads as empty, which gives a pager with zero pages.
        val urls = requireArguments().getStringArrayList(ARGS_IMAGE_URLS).orEmpty()
        return ViewPager2(inflater.context).also { pager ->
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = urls.size
                override fun createFragment(position: Int): Fragment = YLEcConnectImageFragment.newInstance(urls[position])
            }
            // Jumps straight to the start page without animation; a missing position reads as 0.
            pager.setCurrentItem(requireArguments().getInt(ARGS_POSITION), false)
            viewPager = pager
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the destroyed pager is not held and changeSwipeEnable
        // becomes a no-op.
        viewPager = null
        super.onDestroyView()
    }

    fun changeSwipeEnable(enabled: Boolean) {
        viewPager?.isUserInputEnabled = enabled
    }

    class YLEcConnectImageFragment : Fragment() {
        lateinit var binding: FragmentEcConnectImageBinding

        /**
         * The cast fails if the page is hosted anywhere but this dialog's pager.
         */
        val dialogFragment: YLEcConnectImagePagerDialog
            get() = requireParentFragment() as YLEcConnectImagePagerDialog

        /**
         * Screen Y at touch-down. rawY is used because the image itself moves, which would shift
         * view-relative coordinates.
         */
        private var dragStartY = 0f

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentEcConnectImageBinding.inflate(inflater, container, false)
            return binding.root
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            YLGlideSupport.with(this).fitCenter(requireArguments().getString(ARGS_IMAGE_URL).orEmpty(), binding.itemImage)
            binding.closeButton.setOnClickListener(ClickHandler(this, 2))
            binding.itemImage.setOnTouchListener { image, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        dragStartY = event.rawY
                        dialogFragment.changeSwipeEnable(false)
                    }
                    // The image follows the finger: touching down at 800 and moving to 950 gives
                    // translationY 150.
                    MotionEvent.ACTION_MOVE -> image.translationY = event.rawY - dragStartY
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Only a release past a quarter of the height closes the dialog. A
                        // 1200-pixel image needs more than 300 either way, so 150 snaps back and
                        // -400 dismisses; CANCEL never closes.
                        if (event.actionMasked == MotionEvent.ACTION_UP && Math.abs(image.translationY) > image.height / 4f) {
                            dialogFragment.dismiss()
                        } else {
                            // The drag is cancelled: the image goes back after the next layout.
                            image.viewTreeObserver.addOnGlobalLayoutListener(YLEcConnectImageGlobalLayoutListener(this))
                            image.requestLayout()
                        }
                    }
                }
                // Consuming every event keeps MOVE and UP coming to this listener.
                true
            }
        }

        companion object {
            fun newInstance(url: String) = YLEcConnectImageFragment().apply {
                arguments = Bundle().apply { putString(ARGS_IMAGE_URL, url) }
            }
        }
    }

    companion object {
        private const val ARGS_IMAGE_URLS = "image_urls"
        private const val ARGS_POSITION = "position"
        private const val ARGS_IMAGE_URL = "image_url"

        /**
         * The list is an ArrayList because Bundle.putStringArrayList takes one.
         */
        fun newInstance(imageUrls: ArrayList<String>, position: Int) = YLEcConnectImagePagerDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARGS_IMAGE_URLS, imageUrls)
                putInt(ARGS_POSITION, position)
            }
        }
    }
}
