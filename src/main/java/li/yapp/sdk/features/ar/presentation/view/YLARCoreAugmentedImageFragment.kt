/*
 * Shows the AR screen for its link. onCreate starts collecting the view model's actions and, on a
 * fresh start, asks it to load. Any collected action closes the activity, and an error action
 * first shows a toast.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * The AR screen for the link in its "link" argument: it loads the images to recognise and closes
 * when its close button is tapped or when loading fails.
 */
@AndroidEntryPoint
class YLARCoreAugmentedImageFragment : Hilt_YLARCoreAugmentedImageFragment() {
    /**
     * Set during attach, before onCreate first reads viewModel. Read earlier, the lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: YLARCoreAugmentedImageViewModel.Factory

    private val viewModel: YLARCoreAugmentedImageViewModel by viewModels {
        // A missing argument gives a null link, and the url falls back to empty. The url is used
        // only when the store holds no view model yet.
        val link = YLGsonUtil.gson().fromJson(arguments?.getString("link"), YLLink::class.java)
        YLARCoreAugmentedImageViewModel.provideFactory(viewModelFactory, link?.href.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.viewAction.collect { action ->
                if (action is YLARCoreAugmentedImageViewModel.ViewAction.Error) {
                    Toast.makeText(requireContext(), R.string.ar_load_error, Toast.LENGTH_SHORT).show()
                }
                // Runs for every action, so a close click and a load failure both end the screen.
                finish()
            }
        }
        // A restored fragment skips the load, so a configuration change does not repeat the
        // request.
        if (savedInstanceState == null) viewModel.reloadData()
    }

    // The camera's picture is the device's (ARCore): the screen holds the close button over it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            val close = Button(context).apply {
                id = R.id.ar_close_button
                setText(R.string.ar_close)
                // Only notifies the view model; closing happens when an action reaches the
                // collector in onCreate.
                setOnClickListener { viewModel.onCloseButtonClick() }
            }
            // Wraps its text and sits in the top end corner over the camera picture.
            addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
}
