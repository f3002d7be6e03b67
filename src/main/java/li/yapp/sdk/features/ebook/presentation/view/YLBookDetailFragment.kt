/*
 * Shows a horizontally paged row of book covers loaded from the tab link, and below it the details
 * of the cover currently selected: title, summary, authors, a category table, and read and buy
 * buttons. reloadData fills entries and the cover views, calls bindEntry(0), and sets padding and
 * page width so each page is one cover. The scroll view's delegate callback then calls bindEntry
 * on every page change. binding lives from onCreateView to onDestroyView, and the view work checks
 * it for null. Screen tracking is sent after each load and again on each resume once a title is
 * known.
 */
package li.yapp.sdk.features.ebook.presentation.view

import app.ui.clicklisteners.MultiActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import kotlin.math.roundToInt
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.rx.request.RequestObservable
import li.yapp.sdk.databinding.FragmentBookDetailBinding
import li.yapp.sdk.databinding.PagerBookBinding
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollViewDelegate
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport

/**
 * EBook詳細画面
 */
class YLBookDetailFragment : YLBaseFragment(), YLHorizontalScrollViewDelegate {

    companion object {
        // Keys
        private const val FRAGMENT_NAVIGATION_TITLE_KEY = "NAVIGATION_TITLE"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. A request that finishes after that sees
     * null and skips its view updates.
     */
    private var binding: FragmentBookDetailBinding? = null
    private var feedId: String? = null
    private var feedTitle: String? = null
    private var navTitle: String? = null
    /**
     * Entries of the last loaded feed, in cover order. The page index from the scroll view indexes
     * into this list in bindEntry and linkEventHandler.
     */
    internal var entries: List<YLBookDetailJSON.Entry>? = null


    /**
     *  バインディングを生成して、viewを返す
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * @inheritDoc
     * @see YLBaseFragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * @inheritDoc
     * @see YLBaseFragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // カスタマイズ
        binding?.let {
            YLCustomView.customListViewCell(requireActivity(), it.cell)
            YLCustomView.customListViewCellText(requireActivity(), it.title)
            YLCustomView.customListViewCellDetailText(requireActivity(), it.summary)
            YLCustomView.customListViewCellDetailText(requireActivity(), it.author)
            YLCustomView.customListViewCellText(requireActivity(), it.authorTitle)
            // Registers this fragment so that onHorizontalScrollPageChanged runs as the user pages
            // through the covers.
            it.scrollView.setDelegate(this)
        }

        // 読み込み
        reloadData()
    }

    /**
     * @inheritDoc
     */
    override fun reloadData() {
        // リクエストの作成
        setRequestObservable(
            RequestObservable(
                tabbarLink.href,
                YLBookDetailJSON::class.java,
                onSuccess = { json: YLBookDetailJSON ->
                    // データクリア
                    if (null != binding) {
                        // Removes the covers of an earlier load, so that a reload does not append
                        // duplicates.
                        binding?.scrollContent?.removeAllViews()
                    }
                    entries = json.feed.entry
                    for (entry in json.feed.entry) {
                        // The view is inflated without attaching. It is added to scrollContent
                        // only after its image and click listener are set.
                        val viewBinding = PagerBookBinding.inflate(
                            layoutInflater,
                            binding?.scrollContent,
                            false
                        )
                        entry.content?.let { content ->
                            YLGlideSupport.with(this).fitCenter(content.src, viewBinding.imageView)
                        }
                        entry.link
                            .firstOrNull {
                                it.rel == "alternate"
                            }
                            ?.let {
                                // The listener is attached only when an alternate link exists. At
                                // click time it looks that link up again and opens it.
                                viewBinding.imageView.setOnClickListener {
                                    entry.link
                                        .firstOrNull { link -> link.rel == "alternate" }
                                        ?.let { link -> openLink(link) }
                                }
                            }
                        binding?.scrollContent?.addView(viewBinding.root)
                    }

                    // バインディング
                    bindEntry(0)

                    // スクロールビュー再サイズ調整
                    // 左右スクロールの幅、1ページ分の設定
                    binding?.scrollContent?.setPadding(0, 0, 0, 0)
                    binding?.scrollView?.enablePaging(0f)
                    binding?.scrollContent?.measure(0, 0)
                    val scrollContentWidth = binding?.scrollContent?.measuredWidth ?: 0
                    val displayWidth = BaseApplication.getDisplayWidth(activity)
                    var scrollViewPageWidth = scrollContentWidth.toFloat()
                    if (!entries.isNullOrEmpty()) {
                        // Padding is cleared and paging is disabled before measuring, so the
                        // measured width covers only the covers. The page width is that width
                        // divided by the entry count, using integer division. Example: content 900
                        // wide with 3 entries gives 300, and a display 1080 wide gives padding
                        // (1080 - 300) / 2 = 390 on each side. With no entries the page width
                        // stays the full content width.
                        scrollViewPageWidth = (scrollContentWidth / entries!!.size).toFloat()
                    }
                    val padding = ((displayWidth - scrollViewPageWidth) / 2).roundToInt()
                    binding?.scrollContent?.setPadding(padding, 0, padding, 0)
                    binding?.scrollView?.enablePaging(scrollViewPageWidth)

                    // ナビゲーションタイトルの更新
                    setNavigationTitle(super.getNavigationTitle())
                    if (getNavigationTitle().isNullOrEmpty()) {
                        // The base class title is copied first. Only when it is null or empty is
                        // the argument stored under NAVIGATION_TITLE used, which defaults to
                        // empty.
                        setNavigationTitle(arguments?.getString(FRAGMENT_NAVIGATION_TITLE_KEY, ""))
                    }

                    // 画面トラッキングのイベントを送信
                    feedTitle = json.feed.title ?: ""
                    feedId = json.feed.id
                    feedTitle?.let { title ->
                        AnalyticsManager.sendScreenTrackingForBookDetail(
                            requireActivity(),
                            title,
                            feedId,
                        )
                    }
                },
                onFailure = {
                    // Progress非表示
                    hideProgressDialog()
                }
            )
        )

        // Progress表示
        showProgressDialog()
    }

    /**
     * @inheritDoc
     * @see YLBaseFragment.onResume
     */
    override fun onResume() {
        // feedTitle stays null until the first successful load, so a resume before then sends
        // nothing. After that, every resume repeats the tracking sent at load time.
        super.onResume()

        // BookDetailを開いたことをトラッキング
        feedTitle?.let { title ->
            AnalyticsManager.sendScreenTrackingForBookDetail(
                requireActivity(),
                title,
                feedId,
            )
        }
    }

    /**
     * @inheritDoc
     * @see YLHorizontalScrollViewDelegate.onHorizontalScrollPageChanged
     */
    override fun onHorizontalScrollPageChanged(page: Int) {
        // The page comes from the scroll view. getOrNull in bindEntry turns an out-of-range page
        // into empty fields and hidden buttons.
        bindEntry(page)
    }

    /**
     * With entries null or empty every field is cleared and both buttons are hidden.
     */
    private fun bindEntry(page: Int) {
        val context = requireActivity()
        val viewBinding = binding ?: return
        val entry = entries?.getOrNull(page)

        // Title
        viewBinding.title.text = entry?.title

        // Summary
        viewBinding.summary.text = entry?.summary

        // Author
        val author = entry?.authorsWithComma(context)
        // The author label and value are shown or hidden together, depending on whether the
        // comma-joined author string has text.
        if (!author.isNullOrEmpty()) {
            viewBinding.author.text = author
            viewBinding.author.visibility = View.VISIBLE
            viewBinding.authorTitle.visibility = View.VISIBLE
        } else {
            viewBinding.author.visibility = View.GONE
            viewBinding.authorTitle.visibility = View.GONE
        }

        // Category
        val tableLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // One row per category: the label goes in the key cell with 15px right padding and the
        // term in the value cell. The rows of the book shown before go first.
        viewBinding.infoTable.removeAllViews()
        entry?.category?.forEach { category ->
            val tableRowLayout = TableRow(context)
            val rowParams = TableRow.LayoutParams().apply {
                span = 1
            }
            val key = TextView(context).apply {
                text = category.label
                layoutParams = tableLayoutParams
                setPadding(0, 0, 15, 0)
            }

            YLCustomView.customListViewCellText(context, key)

            tableRowLayout.addView(key, rowParams)
            val value = TextView(context).apply {
                text = category.term
                layoutParams = tableLayoutParams
            }

            YLCustomView.customListViewCellDetailText(context, value)

            tableRowLayout.addView(value, rowParams)
            viewBinding.infoTable.addView(tableRowLayout)
        }

        // Links
        val link = entry?.link ?: emptyList()
        // The read link is the first link whose rel is anything other than via. The buy link is
        // the first link with rel via. One entry can show both buttons.
        val linkRead = link.firstOrNull { it.rel != "via" }
        val linkBuy = link.firstOrNull { it.rel == "via" }

        if (null != linkRead) {
            // ボタンの表示
            viewBinding.buttonRead.visibility = View.VISIBLE
            viewBinding.buttonRead.text = linkRead.title
            // The read button's listener is given this fragment, the page index and the link,
            // together with the value 1.
            viewBinding.buttonRead.setOnClickListener(MultiActionClickListener(this, page, linkRead, 1))
        } else {
            viewBinding.buttonRead.visibility = View.GONE
        }

        // 購入ボタン
        if (null != linkBuy) {
            // ボタンの表示
            viewBinding.buttonBuy.visibility = View.VISIBLE
            viewBinding.buttonBuy.text = linkBuy.title
            // The buy button opens its link directly, without sending the read event.
            viewBinding.buttonBuy.setOnClickListener {
                openLink(linkBuy)
            }
        } else {
            viewBinding.buttonBuy.visibility = View.GONE
        }
    }

    /**
     * Sends the read event with the title of the entry at this page, the link's href and the link
     * title (empty when null), then opens the link.
     */
    private fun linkEventHandler(page: Int, link: YLLink) {
        val contentTitle = link.title ?: ""
        AnalyticsManager.sendEventForBookDetailRead(
            requireActivity(),
            entries?.get(page)?.title ?: "",
            link.href,
            contentTitle
        )

        openLink(link)
    }

    /**
     * @inheritDoc
     * @see YLBaseFragment.getNavigationTitle
     */
    override fun getNavigationTitle(): String? {
        // Returns the local navTitle rather than the base class value. reloadData reads the base
        // value through super before it overwrites this one.
        return navTitle
    }

    /**
     * Called from reloadData after each load. A null argument clears the title.
     */
    fun setNavigationTitle(navTitle: String?) {
        this.navTitle = navTitle
    }
}
