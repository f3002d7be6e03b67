/*
 * A video screen that inflates fragment_video and sets, on its replay view, a ClickHandler built
 * from the layout's PlayerView and the value 6.
 */
package li.yapp.sdk.features.video.presentation.view

import androidx.media3.ui.PlayerView
import ui.click.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

/**
 * A video.
 */
@AndroidEntryPoint
class YLVideoFragment : Hilt_YLVideoFragment() {
    /**
     * Set during onAttach by the base class's inject call, so both are in place before
     * onCreateView runs.
     */
    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var viewModelFactory: YLVideoViewModel.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false).apply {
            findViewById<View>(R.id.video_replay).setOnClickListener(ClickHandler(findViewById<PlayerView>(R.id.video_player), 6))
        }
}
