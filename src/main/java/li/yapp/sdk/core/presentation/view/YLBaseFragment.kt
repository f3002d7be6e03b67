package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.rx.request.RequestObservable
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import okhttp3.Request

/**
 * The base of the screens a tab-bar link opens: the link (argument "link", YLLink JSON), its
 * title and the screen's request with a progress indicator; the snackbars are YLFragment's.
 */
open class YLBaseFragment : YLFragment() {
    /** The fragment's arguments; empty when it was given none. */
    val args: Bundle
        get() = arguments ?: Bundle()

    private var request: Disposable? = null
    private var progress: View? = null

    /** The title of the navigation bar: the link's title. */
    open fun getNavigationTitle(): String? = tabbarLink.title

    /** Runs [observable]'s request, handing its answer or error to it on the main thread. */
    fun <T> setRequestObservable(observable: RequestObservable<T>) {
        request?.dispose()
        val app = requireActivity().application as BaseApplication
        request = app.requestCacheObservable.create(Request.Builder().url(observable.url))
            .map { response ->
                response.use {
                    if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code}")
                    YLGsonUtil.gson().fromJson(it.body!!.charStream(), observable.clazz)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hideProgressDialog(); observable.onSuccess(it) },
                { hideProgressDialog(); observable.onFailure(it) },
            )
    }

    /** A spinner over the activity's content until [hideProgressDialog]. */
    fun showProgressDialog() {
        if (progress != null) return
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        progress = ProgressBar(content.context).also {
            content.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
    }

    fun hideProgressDialog() {
        progress?.let { (it.parent as? ViewGroup)?.removeView(it) }
        progress = null
    }

    /** Opens [link] as the app opens the links of its screens. */
    fun openLink(link: YLLink) {
        YLRedirectConfig.from(requireActivity()).redirect(link.href)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
        request = null
        hideProgressDialog()
    }

    companion object {
        const val ARGUMENT_LINK = "link"
    }
}
