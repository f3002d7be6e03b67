/*
 * A dialog fragment whose Hilt_ base injects an OkHttpClient into it on first attach; its view is
 * an empty FrameLayout built from the inflater's context.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * A notification shown as a dialog.
 */
@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {
    /**
     * lateinit, so reading it before the first onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var client: OkHttpClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
