/*
 * Shows an e-book in a full-screen reader. The book entry arrives as JSON in the intent and
 * becomes book data, which the view model loads. State changes from the view model then drive the
 * progress bar, the page pager, the seek bar and an optional recommendation panel. onCreate sets
 * up the binding, the listeners and the seek-mode animation. onPostCreate observes the state and
 * starts loading only while the state is still Prepared, so a recreated activity reuses what the
 * retained view model already holds. BookPageAdapter inflates one view per page and observes that
 * page's bitmap LiveData, keeping the observer in the image view's tag so destroyItem can detach
 * it.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import bookreader.ReaderActionListener
import bookreader.ReaderFadeEndAction
import bookreader.ReaderTapListener

import dagger.hilt.android.AndroidEntryPoint

import eightbitlab.com.blurview.RenderScriptBlur

import java.util.WeakHashMap

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.util.IconUtil
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.customview.YLImageViewTouch
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityBookReaderBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData.BindingDirection
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagerPosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel.State
import li.yapp.sdk.model.gson.YLEntry

@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {

    lateinit var binding: ActivityBookReaderBinding

    /**
     * Parsed on first access from the "entry" extra. The first link's href and the first link with
     * rel "via" fill the two URL fields, and a missing title or link becomes an empty string.
     */
    internal val bookData by lazy {
        val entry = YLGsonUtil.gson().fromJson(intent.extras?.getString("entry") ?: "", YLEntry::class.java)
        YLBookData(
            entry.id,
            entry.title ?: "",
            entry.link?.firstOrNull()?.href ?: "",
            entry.link?.firstOrNull { it.rel == "via" }?.href ?: ""
        )
    }

    val viewModel: YLBookReaderViewModel by viewModels()

    /**
     * Shows and enables the recommendation frame only on the last page. It acts only when the
     * visibility actually changes, so the progress is reset to 0 once per switch rather than on
     * every emission.
     */
    private val lastPageObserver = Observer<Boolean> { isLast ->
        if (binding.recommendFrame.isVisible != isLast) {
            binding.recommendFrame.isEnabled = isLast
            binding.recommendFrame.isVisible = isLast
            binding.recommendFrame.setProgress(0f)
        }
    }

    /**
     * Null until the first Loaded state, and its nullness decides whether that state builds the
     * pager or only refreshes it.
     */
    var bookPageAdapter: BookPageAdapter? = null

    @SuppressLint("ClickableViewAccessibility", "ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read on every creation, so a rotation that recreates the activity updates the retained
        // view model.
        viewModel.isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_reader)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        YLCustomView.customActivityView(this)

        binding.viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.book_reader_page_margin)
        binding.closeButton.setOnClickListener(ReaderActionListener(this, 1))
        binding.seekBar.setOnSeekBarChangeListener(InitSeekBarListener(this))
        viewModel.inSeekMode.observe(this){ inSeekMode->
            val targetScale = 0.56f
            // Entering seek mode turns off child clipping on the root and the pager so the
            // scaled-down pages can draw outside their parents' bounds. It also shrinks the pager
            // to 56% over 200 ms and moves the recommendation frame back to its start.
            if(inSeekMode){
                (binding.root as ViewGroup).clipChildren = false
                binding.viewPager.clipChildren = false
                binding.viewPager.animate().scaleX(targetScale).scaleY(targetScale).setDuration(200).withEndAction(
                    ReaderFadeEndAction(this, 0)
                )
                binding.recommendFrame.transitionToStart()
            }else {
                binding.viewPager.animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction(
                    ReaderFadeEndAction(this, 1)
                )
            }
        }
        binding.recommendFrame.setOnTouchListener(RecommendTouchListener(this))

        // Blurs the root view behind the recommendation panel with RenderScript and re-blurs
        // automatically as the content changes.
        binding.recommendBackground.setupWith(binding.root as ViewGroup).apply {
            setBlurAlgorithm(RenderScriptBlur(this@YLBookReaderActivity))
            setBlurAutoUpdate(true)
        }

        binding.recommendFrame.setTransitionListener(RecommendTransitionListener(this))

        // The view model receives lifecycle callbacks from here on, including those for states
        // already reached.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Showing sets the header and footer visible at alpha 0 and fades them in over 200 ms. Hiding
     * only fades their alpha here, and further handling is left to the end actions.
     */
    internal fun setShowHeaderAndFooter(show: Boolean) {
        if (show) {
            binding.header.visibility = View.VISIBLE
            binding.header.alpha = 0f
            binding.header.animate().alpha(1f).setDuration(200).start()
            binding.footer.visibility = View.VISIBLE
            binding.footer.alpha = 0f
            binding.footer.animate().alpha(1f).setDuration(200).start()
        } else {
            binding.header.animate().alpha(0f).setDuration(200).withEndAction(ReaderFadeEndAction(this, 2))
            binding.footer.animate().alpha(0f).setDuration(200).withEndAction(ReaderFadeEndAction(this, 3))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The current state is replayed to each new observer. After recreation, a Loaded state
        // therefore rebuilds the pager, because bookPageAdapter starts null in the new activity.
        viewModel.state.observe(this@YLBookReaderActivity) {
            when (it) {
                State.Prepared -> {
                    return@observe
                }
                is State.Loading -> {
                    binding.progressBar.progress = it.progress
                }
                is State.Loaded -> {
                    // Animates the layout changes caused by binding the loaded data.
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, null)
                    binding.loadedData = it
                    binding.closeButton.background = IconUtil.createZabuton(this, 0f)
                    // The adapter, the position observer and the page listener are created only on
                    // the first Loaded state; later Loaded states just refresh the existing pages.
                    if (bookPageAdapter == null) {
                        bookPageAdapter = BookPageAdapter()
                        binding.viewPager.adapter = bookPageAdapter
                        // Restores the view model's position without animation, falling back to
                        // page 0. The seek bar spans 0 to pagerPageCount - 1, so 120 pages give a
                        // max of 119.
                        binding.viewPager.setCurrentItem(viewModel.pagerPosition.value?.value?:0, false)
                        binding.seekBar.max = viewModel.pagerPageCount - 1
                        binding.seekBar.progress = viewModel.pagerPosition.value?.value?:0
                        // The page listener is added after the initial jump, so that jump does not
                        // fire it. The position observer still gets the current value once it
                        // becomes active.
                        viewModel.pagerPosition.observe(this, PagerPositionObserver(this))
                        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
                    } else {
                        bookPageAdapter?.notifyDataSetChanged()
                    }
                    binding.recommendImage.isGone = it.recommendBook == null
                    // For right binding, the recommendation scene and the seek bar fill run right
                    // to left; otherwise they run left to right.
                    binding.recommendFrame.loadLayoutDescription(if (it.bindingDirection == BindingDirection.Right) R.xml.scene_book_reader_recommend_r_to_l else R.xml.scene_book_reader_recommend_l_to_r)
                    binding.seekBar.progressDrawable = when (it.bindingDirection) {
                        BindingDirection.Right -> ContextCompat.getDrawable(this, R.drawable.seekbar_progress_r_to_l)
                        BindingDirection.Left -> ContextCompat.getDrawable(this, R.drawable.seekbar_progress_l_to_r)
                    }
                    if (it.recommendBook != null) {
                        // Observed only when there is a recommendation. A later Loaded state
                        // passes the same observer and owner again, which LiveData ignores.
                        viewModel.isLastPage.observe(this, lastPageObserver)
                    }
                }
                State.Error -> {
                    // Anchored to the first child of the window's content frame, which is the root
                    // of the inflated layout.
                    val safeView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                    makeRequestErrorSnackbar(safeView, ReaderActionListener(this, 0)).show()
                }

            }
        }
        // Loading starts only from Prepared, so a Loading, Loaded or Error state kept by the view
        // model is not restarted.
        if(viewModel.state.value == State.Prepared){
            viewModel.loadData(this, bookData)
        }
    }

    inner class BookPageAdapter: PagerAdapter() {
        private val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private val pageWidth = 1f
        /**
         * Used as a weak set with all-null values, so progress bars of destroyed pages can be
         * collected without explicit removal.
         */
        private val progressBars = WeakHashMap<ProgressBar, Any?>()
        /**
         * Size of the most recently loaded bitmap. It stays 0x0 until one loads, and new pages use
         * it to size a placeholder.
         */
        private var pageSize = Size(0, 0)

        init {
            // Hides every live page's progress bar in seek mode and shows it otherwise. Each
            // adapter instance adds one such observer, tied to the activity's lifecycle.
            viewModel.inSeekMode.observe(this@YLBookReaderActivity){ isInSeekMode->
                progressBars.keys.forEach { it.alpha = if(isInSeekMode) 0f else 1f }
            }
        }

        override fun getCount(): Int {
            return viewModel.pagerPageCount
        }
        override fun getPageWidth(position: Int): Float {
            return pageWidth
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let {
                val imageView = it.findViewById<ImageView>(R.id.image_view)
                imageView.setImageBitmap(null)
                // The tag holds the bitmap observer set in instantiateItem. Removing it stops a
                // destroyed page from receiving bitmaps, and the cast is unchecked because generic
                // types are erased.
                val observer = imageView.tag as? Observer<Bitmap>
                if (observer != null) {
                    viewModel.getPage(PagerPosition(position)).bitmap.removeObserver(observer)
                }
                imageView.tag = null
                container.removeView(it)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val viewPager = container as ViewPager
            // Inflated without attaching, so layout params come from the pager and the view is
            // added explicitly below.
            val view = inflater.inflate(R.layout.pager_book_reader, viewPager, false)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            val imageView = view.findViewById<YLImageViewTouch>(R.id.image_view)
            progressBars[progressBar] = null
            // When the bitmap arrives, it is shown with zoom limits 1 to 7, the spinner is hidden,
            // and its size is recorded for later placeholders.
            val observer = Observer<Bitmap> {
                imageView.setImageBitmap(it, imageView.displayMatrix, 1f, 7f)
                progressBar.visibility = View.INVISIBLE
                TransitionManager.beginDelayedTransition(view as ViewGroup, null)
                pageSize = Size(it.width, it.height)
            }.also {
                // Matches the current seek mode, because the seek-mode observer only updates bars
                // that already exist.
                progressBar.alpha = if (viewModel.inSeekMode.value == true) 0f else 1f
                // Placeholder with the aspect ratio of the last loaded page
                if ((pageSize.width > 0) && (pageSize.height > 0)) {
                    val d = GradientDrawable()
                    d.setColor(ContextCompat.getColor(this@YLBookReaderActivity, R.color.ebook_reader_page_placeholder))
                    // Reducing both sides by their gcd keeps only the ratio. For example, a
                    // 1200x1600 page has a gcd of 400 and gives a 3x4 drawable.
                    val gcd = pageSize.width.toBigInteger().gcd(pageSize.height.toBigInteger()).toInt()
                    d.setSize(pageSize.width / gcd, pageSize.height / gcd)
                    imageView.setImageDrawable(d, imageView.displayMatrix, 1f, 1f)
                }
                // Registered after the placeholder is set. A bitmap that is already loaded is
                // delivered once the activity is active and replaces the placeholder.
                viewModel.getPage(PagerPosition(position)).bitmap.observe(this@YLBookReaderActivity, it)
            }
            imageView.tag = observer
            imageView.setSingleTapListener(ReaderTapListener(this@YLBookReaderActivity))
            imageView.setZoomListener(PageZoomListener(this@YLBookReaderActivity))
            viewPager.addView(view, 0)
            binding.viewPager.pageViews.put(position, view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // A page's key object is its own root view, so identity comparison is enough.
            return view == obj
        }
    }
}
