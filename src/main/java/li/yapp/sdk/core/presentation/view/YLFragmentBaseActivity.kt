package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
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
        // shown the way the main activity shows a tab's, under its navigation bar unless started
        // without one (the "more" list's entries); subclasses (the book reader) lay out their own.
        val entry = intent.getStringExtra("entry")
        navigationTitle = entry?.let { YLGsonUtil.gson().fromJson(it, YLEntry::class.java)?.title }
        if (entry != null && javaClass == YLFragmentBaseActivity::class.java) {
            val content = FrameLayout(this).apply { id = R.id.main_content }
            val bar = FrameLayout(this)
            setContentView(FrameLayout(this).apply { addView(content); addView(bar) })
            val root = supportFragmentManager.findFragmentById(R.id.main_content) as? YLRootFragment
                ?: YLRootFragment().apply { arguments = bundleOf("entry" to entry) }
                    .also { supportFragmentManager.beginTransaction().replace(R.id.main_content, it).commit() }
            if (intent.getStringExtra("NO_NAVIGATION_BAR") != "1") showNavigationBar(root, bar, content)
        }
    }

    /** A short message at the bottom of the activity's content. */
    fun showMessageSnackbar(@StringRes resId: Int) {
        Snackbar.make(findViewById<View>(android.R.id.content), resId, Snackbar.LENGTH_LONG).show()
    }
}
