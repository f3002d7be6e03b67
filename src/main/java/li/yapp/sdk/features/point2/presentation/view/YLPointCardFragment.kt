/*
 * Shows one point card screen driven by YLPointCardViewModel. onViewCreated wires two observers.
 * Background images rebuild the pager and restart the auto-slide loop. The screen state toggles
 * the progress and login views, adds the content child fragment or shows the reload snackbar. The
 * view model is asked to load unless it already holds content, and onResume asks again while the
 * card waits for sign-in. autoSlide reposts itself on slideHandler and reads backgroundPager.
 * onDestroyView stops the loop and drops the pager, so both stay paired with onViewCreated.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pointcard.BackgroundImageScrollRunnable
import app.pointcard.FloatRefAnimationListener
import app.pointcard.PointCardClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.features.point2.data.PointCardRepository
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/**
 * The point card screen: a looping pager of background images that slides on by itself, the
 * card's content (YLPointCardContentFragment) over it, or a login button while the card needs a
 * sign-in, or the reload snackbar when it cannot be loaded.
 */
@AndroidEntryPoint
class YLPointCardFragment : Hilt_YLPointCardFragment() {
    @Inject
    lateinit var repository: PointCardRepository

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var pointCardViewModelAssistedFactory: YLPointCardViewModel.Factory

    /**
     * The factory runs only when this fragment's view-model store holds none yet, so url and
     * isLandscape come from that first creation.
     */
    val viewModel: YLPointCardViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = pointCardViewModelAssistedFactory.create(
                tabbarLink.href,
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            ) as T
        }
    }

    /**
     * Uses the main looper, so slides and fake drags run on the UI thread.
     */
    private val slideHandler = Handler(Looper.getMainLooper())
    /**
     * Set in onViewCreated and cleared in onDestroyView. autoSlide reads it first, so a run after
     * the view is gone stops the loop.
     */
    private var backgroundPager: ViewPager2? = null

    /** Slides the background one page on, with a fake drag, every [SLIDE_INTERVAL] ms. */
    private val autoSlide = object : Runnable {
        override fun run() {
            // Returning here ends the loop, since nothing is reposted.
            val pager = backgroundPager ?: return
            // When a fake drag is already running or cannot start, this slide is skipped but the
            // loop continues.
            if (!pager.isFakeDragging && pager.beginFakeDrag()) {
                val lastValue = Ref.FloatRef()
                // Drags one page width leftward over SLIDE_DURATION; for example, a 1080 px pager
                // animates from 0 to -1080.
                ValueAnimator.ofFloat(0f, -pager.width.toFloat()).apply {
                    duration = SLIDE_DURATION
                    addUpdateListener(FloatRefAnimationListener(lastValue, pager))
                    // Ends the drag only if it is still running, so the pager settles on the page
                    // it reached.
                    doOnEnd { if (pager.isFakeDragging) pager.endFakeDrag() }
                    start()
                }
            }
            // Reposted on every run, so a slide is tried every SLIDE_INTERVAL until the callbacks
            // are removed.
            slideHandler.postDelayed(this, SLIDE_INTERVAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_point_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.point_card_background_pager)
        backgroundPager = pager
        val loginButton = view.findViewById<View>(R.id.point_card_login_button)
        val progress = view.findViewById<View>(R.id.point_card_progress)

        viewModel.backgroundImages.observe(viewLifecycleOwner) { images ->
            slideHandler.removeCallbacks(autoSlide)
            val adapter = BackgroundImageAdapter(images)
            pager.adapter = adapter
            // Posted so that it runs after the pager has taken the new adapter. It is skipped for
            // an empty list.
            if (images.isNotEmpty()) pager.post(BackgroundImageScrollRunnable(adapter, pager))
            // A single image gets no auto-slide.
            if (images.size > 1) slideHandler.postDelayed(autoSlide, SLIDE_INTERVAL)
        }
        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            progress.visibility = if (screen is YLPointCardViewModel.Screen.Loading) View.VISIBLE else View.GONE
            loginButton.visibility = if (screen is YLPointCardViewModel.Screen.NotLoggedIn) View.VISIBLE else View.GONE
            when (screen) {
                is YLPointCardViewModel.Screen.NotLoggedIn -> loginButton.setOnClickListener(PointCardClickListener(this, screen, 1))
                is YLPointCardViewModel.Screen.Content -> if (childFragmentManager.findFragmentById(R.id.point_card_content) == null) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.point_card_content, YLPointCardContentFragment.newInstance())
                        .commit()
                }
                is YLPointCardViewModel.Screen.Error -> showReloadDataErrorSnackbar()
                else -> Unit
            }
        }
        // The view model starts at Loading, so the first view triggers a load. A recreated view
        // whose view model already holds content skips the fetch.
        if (viewModel.screen.value !is YLPointCardViewModel.Screen.Content) viewModel.reload()
    }

    override fun onDestroyView() {
        // Removed before the pager is dropped, so no queued slide runs against the old view.
        slideHandler.removeCallbacks(autoSlide)
        backgroundPager = null
        super.onDestroyView()
    }

    /** Opens the sign-in page the card asks for; the card loads again when this screen shows again. */
    fun transitionToLogin(authInfo: YLPointCardViewModel.AuthInfo) {
        YLRouter.redirectToFakeEntry(requireActivity(), authInfo.loginUrl)
    }

    /** The reload snackbar's retry: loads the card again. */
    override fun reloadData() {
        super.reloadData()
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()
        // While the card waits for sign-in, each resume, such as returning from the sign-in page,
        // fetches it again with the cookies stored by then.
        if (viewModel.screen.value is YLPointCardViewModel.Screen.NotLoggedIn) viewModel.reload()
    }

    /** Pages of the background images, repeated so that the pager seems endless. */
    class BackgroundImageAdapter(val images: List<String>) : RecyclerView.Adapter<BackgroundImageAdapter.ViewHolder>() {
        class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * A non-empty list always gives LOOP_COUNT pages; for example, 3 images give 1000 pages.
         */
        override fun getItemCount(): Int = if (images.isEmpty()) 0 else LOOP_COUNT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position 7 with 3 images shows images[1], since 7 % 3 is 1.
            loadImage(holder.imageView, images[position % images.size])
        }
    }

    companion object {
        private const val LOOP_COUNT = 1000
        private const val SLIDE_INTERVAL = 4000L
        /**
         * Much shorter than SLIDE_INTERVAL, so each slide ends before the next one is tried.
         */
        private const val SLIDE_DURATION = 600L
    }
}
