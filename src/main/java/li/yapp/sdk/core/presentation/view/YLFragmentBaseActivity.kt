package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLEntry

/**
 * An activity that shows one detail screen (a coupon, a book's pages) over the tabs, with the
 * messages its screens show at its bottom.
 */
@AndroidEntryPoint
open class YLFragmentBaseActivity : Hilt_YLFragmentBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entry it was started with (a link wrapped as one by YLRouter.redirectToFakeEntry) is
        // shown the way the main activity shows a tab's; subclasses (the book reader) lay out their own.
        val entry = intent.getStringExtra("entry")
        navigationTitle = entry?.let { YLGsonUtil.gson().fromJson(it, YLEntry::class.java)?.title }
        if (savedInstanceState == null && entry != null && javaClass == YLFragmentBaseActivity::class.java) {
            val root = YLRootFragment().apply { arguments = bundleOf("entry" to entry) }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, root).commit()
        }
    }

    /** A short message at the bottom of the activity's content. */
    fun showMessageSnackbar(@StringRes resId: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), resId, Snackbar.LENGTH_LONG).show()
    }
}
