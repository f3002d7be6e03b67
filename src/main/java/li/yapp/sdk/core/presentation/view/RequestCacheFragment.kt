/*
 * Holds a RequestCacheObservable that its base class injects on attach, and builds an empty
 * FrameLayout as its view, so it shows nothing of its own.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.rx.request.RequestCacheObservable

/**
 * A screen holding the request observable that falls back to the client's cache.
 */
@AndroidEntryPoint
class RequestCacheFragment : Hilt_RequestCacheFragment() {
    /**
     * lateinit: reading this before onAttach has run inject throws, because the field is still
     * unset.
     */
    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
