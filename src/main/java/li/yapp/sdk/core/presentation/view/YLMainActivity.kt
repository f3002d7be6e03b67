package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.ui.clicklisteners.DispatchingClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLPreviewMore

/**
 * The launcher activity: it asks the application for the tab bar and shows one tab per entry, the
 * selected entry's links in a [YLRootFragment]. Entries past the tab bar's room are listed under a
 * "more" tab, each opening in a [YLFragmentBaseActivity].
 */
@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {
    /** Holds what a screen lays over the navigation bar (see YLShopFragment). */
    lateinit var navigationBarContentContainer: ViewGroup
        private set
    private lateinit var tabBar: ComposeView
    private lateinit var navigationBar: ViewGroup
    private lateinit var moreList: LinearLayout
    private var navigationBarJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigationBarContentContainer = findViewById(R.id.navigation_bar_content_container)
        tabBar = findViewById(R.id.main_tab_bar)
        navigationBar = findViewById(R.id.main_navigation_bar)
        moreList = findViewById(R.id.main_more_list)
        YLMarketingCloud.fetchDeepLink(this, intent)
        requestTabbar()
    }

    /** Asks for the tab bar; offline or when the download fails, the network warning's retry asks again. */
    private fun requestTabbar() {
        val application = application as BaseApplication
        application.getAndSetupTabbarJSON(object : BaseApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON) = showTabs(json.feed.entry)

            // Offline, the warning is shown already
            override fun onError(throwable: Throwable) {
                if (!application.isTabbarWarning) showTabbarWarning(application)
            }
        })
        if (application.isTabbarWarning) showTabbarWarning(application)
    }

    private fun showTabbarWarning(application: BaseApplication) {
        makeNetworkWarningSnackbar(application, findViewById(R.id.main_content), SnackbarWarningTarget.TAB_BAR) {
            application.isTabbarWarning = false
            requestTabbar()
        }?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YLMarketingCloud.fetchDeepLink(this, intent)
    }

    private fun showTabs(entries: List<YLTabbarJSON.Entry>) {
        val application = application as BaseApplication
        application.isMore = entries.size > MAX_TABS
        val tabEntries = if (application.isMore) entries.take(MAX_TABS - 1) else entries
        val titles = tabEntries.map { it.title.orEmpty() } + listOfNotNull(getString(R.string.more_tab_title).takeIf { application.isMore })
        val tabs = titles.mapIndexed { index, title -> TabItemBluePrint(index, title) }
        tabBar.setContent {
            StateFullTabBar(tabs, Color(getColor(R.color.main_tab_bar_background)), TabBarAnimationType.NONE) {
                val entry = tabEntries.getOrNull(it)
                if (entry != null) {
                    selectTab(entry)
                } else {
                    showMore(entries.drop(tabEntries.size))
                    true
                }
            }
        }
        entries.firstOrNull()?.let { selectTab(it) }
    }

    /** The "more" list: the entries left out of the tab bar, and what a preview build adds. */
    private fun showMore(entries: List<YLTabbarJSON.Entry>) {
        val application = application as BaseApplication
        navigationBarJob?.cancel()
        navigationBar.removeAllViews()
        supportFragmentManager.findFragmentById(R.id.main_content)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        val items = ArrayList(entries.map { YLPreviewMore.createRootItem(it.title.orEmpty(), entry = it) })
        YLPreviewMore.settingItems(application, items)
        moreList.removeAllViews()
        for (item in items) {
            val cell = layoutInflater.inflate(R.layout.cell_popup_menu, moreList, false)
            cell.findViewById<TextView>(R.id.title).text = item.title
            val entry = item.entry as? YLTabbarJSON.Entry
            cell.setOnClickListener(
                if (entry != null) DispatchingClickListener(1, this, entry) else View.OnClickListener { YLPreviewMore.onItemClick(application, item.title) }
            )
            moreList.addView(cell)
        }
        moreList.visibility = View.VISIBLE
        AnalyticsManager.sendScreenTrackingForMore(this, getString(R.string.more_tab_title))
    }

    /** Shows [entry]'s screen under the tabs; false when it opens over them (its tab is not the one shown). */
    private fun selectTab(entry: YLTabbarJSON.Entry): Boolean {
        // An AR screen closes its own activity: its tab opens it over the tabs, as a link to it does
        val href = entry.link?.firstOrNull()?.href.orEmpty()
        val screen = YLRouter.getFragmentClassWithArgument(this, href)?.first
        if (screen != null && YLARCoreBaseFragment::class.java.isAssignableFrom(screen)) {
            YLRouter.redirectToFakeEntry(this, href)
            return false
        }
        moreList.visibility = View.GONE
        navigationTitle = entry.title
        val root = YLRootFragment().apply { arguments = bundleOf("entry" to YLGsonUtil.gson().toJson(entry)) }
        supportFragmentManager.beginTransaction().replace(R.id.main_content, root).commit()
        navigationBarJob?.cancel()
        navigationBarJob = showNavigationBar(root, navigationBar, findViewById(R.id.main_content))
        return true
    }

    companion object {
        /** The most tabs the tab bar shows; with more entries, the last tab is "more". */
        const val MAX_TABS = 5
    }
}
