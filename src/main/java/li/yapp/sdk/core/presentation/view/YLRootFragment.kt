/*
 * Shows a tab bar and a content area whose tabs are built from the JSON entry in the arguments,
 * with one tab per link the router can resolve to a fragment. The path runs from loadTabItems,
 * which fills tabItems, to setupTabs, which inflates one button per item, to selectTab, which
 * swaps the chosen item's fragment into the content container through childFragmentManager.
 * Whenever the fragment in that container changes (after a commit, on attach, or on a back stack
 * change), this fragment re-subscribes to its action bar and scroll menu flows and copies their
 * values into its own StateFlows. A parent observing this fragment therefore always sees the
 * customizations of the screen currently shown. loadTabItems must run before setupTabs, and both
 * need the view that onCreateView creates.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach


import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * タブの描画と、子フラグメントに対するトランザクションを担う
 */
open class YLRootFragment : YLFragment(),
    FragmentContainerFragment, ActionBarCustomize, ScrollMenuCustomize,
    FragmentManager.OnBackStackChangedListener {
    /**
     * Null until onCreateView; it stays GONE unless setupTabs finds more than one tab.
     */
    @JvmField
    var tabBar: LinearLayout? = null

    /**
     * Holds one item per link whose href is non-empty and that the router resolves; an item's
     * position is also its button's tag and its child index in tabBar.
     */
    internal val tabItems = ArrayList<YLRouteitem>()

    /**
     * Starts at 0 and survives changeCurrentFragment, so a reload reselects the same position.
     */
    private var tabIndex = 0
    /**
     * Set to the fragment built by selectTab before its transaction has actually run.
     */
    var currentFragment: Fragment? = null
        private set
    /**
     * Non-null only while the overlay is attached, which keeps addProgress from adding a second
     * one.
     */
    private var progressLayout: FrameLayout? = null
    var onRedirectListener: OnRedirectListener? = null

    /**
     * Only changeCurrentFragment sets this; nothing here resets it.
     */
    var isRedirected = false
        private set

    /**
     * Does nothing if the overlay is already shown or there is no context; otherwise it needs the
     * view to exist, since the cast of view would fail on null.
     */
    fun addProgress() {
        if (progressLayout == null) {
            context?.let { context ->
                progressLayout = FrameLayout(context).also {
                    // Returning true consumes every touch, so the tabs and content underneath
                    // cannot be tapped while the overlay is up.
                    it.setOnTouchListener { _, _ -> true }
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    val progressBar = ProgressBar(context)
                    val res = context.resources
                    val layoutParams = FrameLayout.LayoutParams(
                        res?.getDimension(R.dimen.progress_bar_size)?.toInt() ?: 0,
                        res?.getDimension(R.dimen.progress_bar_size)?.toInt() ?: 0
                    )
                    layoutParams.gravity = Gravity.CENTER
                    progressBar.layoutParams = layoutParams
                    it.addView(progressBar)

                    (view as ViewGroup).addView(it)
                }
            }
        }
    }

    /**
     * Clearing the field after removal is what lets addProgress show the overlay again.
     */
    fun removeProgress() {
        progressLayout?.also {
            (view as ViewGroup).removeView(it)
            progressLayout = null
        }
    }

    private fun loadTabItems() {
        val bundle = arguments
        var inEntry: YLEntry? = null
        if (bundle != null) {
            if (bundle.containsKey("entry") && bundle.getString("entry") != null) {
                inEntry = YLGsonUtil.gson().fromJson(bundle.getString("entry"), YLEntry::class.java)
            }
        }

        // Cleared even when there is no entry, which leaves the list empty and makes setupTabs
        // restart the app.
        tabItems.clear()
        if (inEntry != null) {

            // Links with an empty href, or that the router returns null for, are skipped, so there
            // can be fewer tabs than links; every item keeps the same parent entry.
            inEntry.link
                ?.filter { it.href.isNotEmpty() }
                ?.forEach { link ->
                    YLRouter.getFragmentClassWithArgument(requireActivity(), link.href)?.also {
                        val routeitem = YLRouteitem()
                        routeitem.title = link.title
                        routeitem.clss = it.first
                        routeitem.arguments = it.second
                        routeitem.entry = inEntry
                        routeitem.link = link
                        tabItems.add(routeitem)
                    }
                }
        }
    }

    private fun observeFragmentActionBarCustomize(fragment: Fragment) {
        // Cancelling first means only the latest child's values are forwarded, so an earlier child
        // cannot overwrite them.
        actionBarJob?.cancel()
        actionBarJob = fragment.observeActionBarCustomize(customActionBarCreator::emit, needsActionBarOverlap::emit)
    }

    private fun observeFragmentScrollMenuCustomize(fragment: Fragment) {
        scrollMenuJob?.cancel()
        // A child that does not implement the interface still cancels the old job, and
        // scrollMenuSwipeEnabled keeps its last value.
        val customize = fragment as? ScrollMenuCustomize ?: return
        scrollMenuJob = customize.scrollMenuSwipeEnabled
            .onEach { enabled -> scrollMenuSwipeEnabled.emit(enabled) }
            .launchIn(lifecycleScope)
    }

    interface OnRedirectListener {
        /**
         * Returns true when the receiver handled the link.
         */
        fun onRedirect(link: YLLink): Boolean
    }

    fun notifyRedirect(link: YLLink): Boolean {
        // Returns false when no listener is set.
        return onRedirectListener?.onRedirect(link) ?: false
    }

    fun changeCurrentFragment() {
        isRedirected = true
        loadTabItems()
        // The old buttons must be removed first, or setupTabs would append a second set.
        tabBar?.removeAllViews()
        setupTabs()
        selectTab(tabIndex, true)
    }

    fun selectTab(index: Int, force: Boolean) {

        // Without force, tapping the tab that is already selected does nothing.
        if (!force && index == tabIndex) {
            return
        }

        // With no items, tabIndex keeps its old value.
        if (tabItems.size < 1) {
            return
        }

        // Example: with 3 tabs and tab 0 current, tapping tab 2 deselects buttons 0 and 1, selects
        // button 2, and shows tabItems[2]'s fragment.
        tabIndex = index

        tabBar?.let {
            val count = it.childCount
            for (i in 0 until count) {
                // Each child of tabBar is expected to be a content_tab_indicator holding this
                // button.
                val view = it.getChildAt(i).findViewById<Button>(R.id.content_tab_button)
                view.isSelected = (i == index)
            }
        }

        // The item gets this fragment's arguments, or an empty Bundle when there are none.
        currentFragment = tabItems[index].getFragment(arguments ?: Bundle())
        currentFragment?.let { fragment ->
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            // replace is used without addToBackStack, so switching tabs adds no back stack entry
            // and the tab bar stays visible.
            ft.replace(R.id.content_fragment, fragment)
            ft.setTransition(FragmentTransaction.TRANSIT_NONE)
            ft.setReorderingAllowed(true)
            ft.commit()
            // Follow the customizations of the fragment shown once the transaction runs
            ft.runOnCommit {
                // Looks up the container by id rather than using the local fragment, so it follows
                // whatever actually sits there once the transaction has run.
                childFragmentManager.findFragmentById(R.id.content_fragment)?.let {
                    observeFragmentActionBarCustomize(it)
                    observeFragmentScrollMenuCustomize(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_root, container, false)
        YLCustomView.customFragmentView(this, view)
        tabBar = view.findViewById(R.id.content_tabbar)
        tabBar?.visibility = View.GONE

        // Items that survive a view recreation are kept and not parsed again from the arguments.
        if (tabItems.isEmpty()) {
            loadTabItems()
        }

        // The new view's tabBar is empty, so running this on each onCreateView does not create
        // duplicate buttons.
        setupTabs()

        return view
    }

    private fun setupTabs() {
        val count = tabItems.size
        if (count > 0) {
            tabItems.forEachIndexed { i, item ->
                val tab = LayoutInflater.from(activity).inflate(
                    R.layout.content_tab_indicator, tabBar, false
                )
                tabBar?.addView(tab)
                tab.findViewById<Button>(R.id.content_tab_button).apply {
                    activity?.let { YLCustomView.customContentTab(it, this) }
                    // The tab's index is stored as text and parsed back with toInt in the click
                    // handler.
                    tag = String.format("%d", i)
                    setOnClickListener { selectTab((it.tag as String).toInt(), false) }
                    text = item.title
                    activity?.let { YLCustomView.customListViewCellAccessoryText(it, this) }
                }
            }

            // A single tab never shows the bar or registers this back stack listener.
            if (count > 1) {
                tabBar?.visibility = View.VISIBLE
                childFragmentManager.addOnBackStackChangedListener(this)
            }
        } else {
            // With no tabs there is nothing to show, so the app is restarted and an error toast is
            // shown.
            YLRouter.restartApp(requireActivity())
            Toast.makeText(activity, R.string.app_launch_error_message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener from setupTabs, which changes the visibility of this view's
        // tabBar.
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fm = childFragmentManager
        // These listeners are added once per instance to the child manager, which outlives the
        // view, and work alongside runOnCommit in selectTab.
        fm.addFragmentOnAttachListener { _, fragment ->
            // Only the screen in the content container is followed, not a child of a subclass's own
            // (the shop's map), whose defaults would replace the subclass's own customizations
            if (fragment.id != R.id.content_fragment) return@addFragmentOnAttachListener
            observeFragmentActionBarCustomize(fragment)
            observeFragmentScrollMenuCustomize(fragment)
        }
        // A pop changes which fragment is in the container without a new attach, so the flows are
        // followed again here.
        fm.addOnBackStackChangedListener {
            childFragmentManager.findFragmentById(R.id.content_fragment)?.let {
                observeFragmentActionBarCustomize(it)
                observeFragmentScrollMenuCustomize(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val fm = childFragmentManager
        // The content is forced to reload when the container is empty, and on every resume while
        // this fragment is inside the scroll menu.
        if (fm.findFragmentById(R.id.content_fragment) == null
            || arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true
        ) {
            selectTab(tabIndex, true)
        }
    }

    override fun onBackStackChanged() {
        val tabbar = tabBar ?: return
        val fm = childFragmentManager
        // Hides the tabs while a screen is pushed over a tab and shows them again when the stack
        // is back to 0.
        if (fm.backStackEntryCount >= 1) {
            tabbar.visibility = View.GONE
        } else {
            tabbar.visibility = View.VISIBLE
        }
    }

    /**
     * Tries the nested container first, then the child's own manager, which for a fragment in
     * content_fragment is childFragmentManager. It returns false when nothing was popped, so the
     * caller can handle back itself.
     */
    override fun popFirstBackStack(): Boolean {
        childFragmentManager.findFragmentById(R.id.content_fragment)?.let { fragment ->
            if (fragment is FragmentContainerFragment && fragment.popFirstBackStack()) {
                return true
            }
            if (fragment.fragmentManager != null && fragment.fragmentManager!!.backStackEntryCount > 0) {
                fragment.fragmentManager?.popBackStackImmediate()
                return true
            }
        }
        return false
    }

    private var actionBarJob: Job? = null
    private var scrollMenuJob: Job? = null
    /**
     * Starts from the default creator and then takes the latest value from the followed child; as
     * a StateFlow it gives late collectors the current value.
     */
    override val customActionBarCreator: MutableStateFlow<Function2<ViewGroup, List<YLNavigationBar.NavigationBarButtonData>, View?>> =
        MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)

    override val needsActionBarOverlap: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Swiping stays enabled until a followed child emits otherwise.
     */
    override val scrollMenuSwipeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    companion object
}
