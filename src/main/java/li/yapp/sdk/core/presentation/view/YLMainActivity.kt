package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLMarketingCloud

/**
 * The launcher activity: it asks the application for the tab bar and shows one tab per entry, the
 * selected entry's links in a [YLRootFragment].
 */
@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity() {
    /** Holds what a screen lays over the navigation bar (see YLShopFragment). */
    lateinit var navigationBarContentContainer: ViewGroup
        private set
    private lateinit var tabBar: ComposeView
    private lateinit var navigationBar: ViewGroup
    private var navigationBarJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigationBarContentContainer = findViewById(R.id.navigation_bar_content_container)
        tabBar = findViewById(R.id.main_tab_bar)
        navigationBar = findViewById(R.id.main_navigation_bar)
        YLMarketingCloud.fetchDeepLink(this, intent)
        (application as BaseApplication).getAndSetupTabbarJSON(object : BaseApplication.OnRetrieveTabbarJSONListener {
            override fun onRetrieve(json: YLTabbarJSON) = showTabs(json.feed.entry)
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YLMarketingCloud.fetchDeepLink(this, intent)
    }

    private fun showTabs(entries: List<YLTabbarJSON.Entry>) {
        val tabs = entries.mapIndexed { index, entry -> TabItemBluePrint(index, entry.title.orEmpty()) }
        tabBar.setContent {
            StateFullTabBar(tabs, Color(getColor(R.color.main_tab_bar_background)), TabBarAnimationType.NONE) { selectTab(entries[it]) }
        }
        entries.firstOrNull()?.let { selectTab(it) }
    }

    private fun selectTab(entry: YLTabbarJSON.Entry) {
        val root = YLRootFragment().apply { arguments = bundleOf("entry" to YLGsonUtil.gson().toJson(entry)) }
        supportFragmentManager.beginTransaction().replace(R.id.main_content, root).commit()
        // The shown screen's own navigation bar, which the root forwards (ActionBarCustomize)
        navigationBarJob?.cancel()
        navigationBarJob = lifecycleScope.launch {
            root.customActionBarCreator.collect { creator ->
                navigationBar.removeAllViews()
                creator(navigationBar, emptyList())?.let { navigationBar.addView(it) }
            }
        }
    }
}
