package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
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
 * when asked to or when loading fails.
 */
@AndroidEntryPoint
class YLARCoreAugmentedImageFragment : Hilt_YLARCoreAugmentedImageFragment() {
    @Inject
    lateinit var viewModelFactory: YLARCoreAugmentedImageViewModel.Factory

    private val viewModel: YLARCoreAugmentedImageViewModel by viewModels {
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
                finish()
            }
        }
        if (savedInstanceState == null) viewModel.reloadData()
    }
}
