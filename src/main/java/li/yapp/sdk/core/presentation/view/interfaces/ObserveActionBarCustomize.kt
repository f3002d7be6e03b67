/*
 * Subscribes a Fragment to its action-bar settings. One coroutine on lifecycleScope checks whether
 * the fragment is an ActionBarCustomize. For each of its two values, it either launches a child
 * coroutine that collects the value, or calls the callback once with a fallback (false, or the
 * default creator). The returned Job is non-null only when a child collector was launched.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar

/**
 * receiver - 購読対象となるFragment
 * onCustomActionBarChanged - CustomActionBarの生成関数の変更に対応して呼ばれる
 * onActionBarOverlapValueChanged - actionBarOverlapの値変更に対応して呼ばれる
 *
 * @return 呼び出し元Fragmentにて、さらにリスナの購読が必要な場合のみJobを返し、それ以外はnullを返す
 */
fun Fragment.observeActionBarCustomize(
    onCustomActionBarChanged: suspend ((ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?) -> Unit,
    onActionBarOverlapValueChanged: suspend (Boolean) -> Unit,
): Job? {
    val fragment = this
    // lifecycleScope dispatches on Main.immediate, so on the main thread this body runs up to its
    // first suspension before launch returns, letting the children check below see the launched
    // collectors.
    val job = fragment.lifecycleScope.launch {

        val customize = fragment as? ActionBarCustomize

        // actionBarOverlapの値を初期化する処理
        customize?.needsActionBarOverlap?.let {
            // The elvis fallback runs only when the cast failed or needsActionBarOverlap is null,
            // because launch always yields a non-null Job.
            launch {
                // Collection restarts each time the fragment reaches STARTED and is cancelled when
                // it drops below.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.collect { actionBarOverlap ->
                        onActionBarOverlapValueChanged(actionBarOverlap)
                    }
                }
            }
        } ?: onActionBarOverlapValueChanged(false)

        // CustomActionBarの初期化する処理
        customize?.customActionBarCreator?.let {
            launch {
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.collect { customActionBarCreator ->
                        onCustomActionBarChanged(customActionBarCreator)
                    }
                }
            }
        } ?: onCustomActionBarChanged(ActionBarCustomize.defaultActionBarCreator)

    }
    // Only hand the job back while it still has running collectors
    return if (job.children.count() > 0) job else null
}
