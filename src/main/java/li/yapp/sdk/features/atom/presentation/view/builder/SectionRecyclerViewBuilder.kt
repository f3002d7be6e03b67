/*
 * Builds a scrollable grid from a sectioned blueprint: a RecyclerView with a FlexboxLayoutManager
 * in which each section's items become Cells placed columnCount to a row. The section's margin,
 * padding, border and corner radius go only to the cells on its outer edges, and dividers are
 * split in halves between neighbours. build attaches an Adapter after the first layout and
 * collects the blueprint's sections through SectionsCollector, which submits the Cells on the main
 * thread. The Adapter records each row's height as cells are laid out and keeps per-section
 * background-image state, so each CellContainer can cut its own slice out of the section's
 * background image. Because a slice's vertical offset depends on every row above it, backgrounds
 * are rebound as rows get measured from the top down.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.doOnDetach
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.flexbox.FlexboxLayoutManager
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.margin
import li.yapp.sdk.core.presentation.extension.padding
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * 入れ子の複数のセルを持つ FlexboxLayoutManager を使用する RecyclerView を構築する [ViewBuilder] の実装です。
 */
class SectionRecyclerViewBuilder(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
    private val backgroundLoader: BackgroundLoader,
    private val coilImageLoader: ImageLoader,
) : ViewBuilder {

    /** 最終行が列数に満たない場合は、空のアイテムを先頭に補って列数の倍数にします。 */
    internal fun fillInBlankItem(
        section: SectionRecyclerViewBlueprint.Section,
    ): List<SectionRecyclerViewBlueprint.Item> =
        if (section.items.size % section.columnCount > 0) {
            // Blanks go in front, so the first row is the partial one. Example: 5 items in 3
            // columns gives 5 % 3 = 2, so 3 - 2 = 1 blank item, and the section has 6 items in 2
            // full rows. columnCount must be above zero, since the remainder operation throws
            // ArithmeticException otherwise.
            List(section.columnCount - section.items.size % section.columnCount) {
                SectionRecyclerViewBlueprint.Item(blueprint = ViewBlueprint.EMPTY)
            } + section.items
        } else {
            // Also taken for an empty item list, because 0 % columnCount is 0.
            section.items
        }

    /** セクション内の一つのセルを表すデータクラスです。 */
    data class Cell(
        /** このオブジェクトが表しているセルがどこに所属しているかを表した [Section] */
        val section: SectionRecyclerViewBlueprint.Section,
        /** このセル自体 */
        val item: SectionRecyclerViewBlueprint.Item,
        /** このセルがセクション内でどこに位置しているか */
        val indexOfSection: Int,
    ) {
        /**
         * Rows and columns come from the position in the blank-filled list. Example:
         * indexOfSection 4 with 3 columns is row 1, column 1. isLastRow compares with
         * section.lineCount, so that count must equal the number of rows after blank-filling.
         */
        val rowIndex = indexOfSection / section.columnCount
        val isFirstRow = rowIndex == 0
        val isLastRow = rowIndex == section.lineCount - 1

        /**
         * In a one-column section, every cell is both the first and the last column. It therefore
         * gets both left and right edge values and no horizontal divider halves.
         */
        val isFirstColumn = indexOfSection % section.columnCount == 0
        val isLastColumn = indexOfSection % section.columnCount == section.columnCount - 1

        /**
         * True only for cells in a corner of the section: a first or last row combined with a
         * first or last column. onBindViewHolder uses it to decide whether to wrap the cell's view
         * in a rounded clip.
         */
        val isOuterCell = (isFirstRow || isLastRow) && (isFirstColumn || isLastColumn)

        /** このセルに与えるセクションのマージン */
        val margin = RectDp(
            left = if (isFirstColumn) section.margin.left else 0.dp,
            top = if (isFirstRow) section.margin.top else 0.dp,
            right = if (isLastColumn) section.margin.right else 0.dp,
            bottom = if (isLastRow) section.margin.bottom else 0.dp,
        )

        /** このセルに与える共通パディング */
        val padding = RectDp(
            left = if (isFirstColumn) section.padding.left else 0.dp,
            top = if (isFirstRow) section.padding.top else 0.dp,
            right = if (isLastColumn) section.padding.right else 0.dp,
            bottom = if (isLastRow) section.padding.bottom else 0.dp,
        )

        /** このセルにセクションの共通の境界線 */
        val border = RectDp(
            left = if (isFirstColumn) section.borderWidth.left else 0.dp,
            top = if (isFirstRow) section.borderWidth.top else 0.dp,
            right = if (isLastColumn) section.borderWidth.right else 0.dp,
            bottom = if (isLastRow) section.borderWidth.bottom else 0.dp,
        )

        /** このセルに与える区切り線の幅の半分。セクションの外周側は 0 になる。 */
        val divider = RectDp(
            left = if (isFirstColumn) 0.dp else section.horizontalDividerWidth / 2,
            top = if (isFirstRow) 0.dp else section.verticalDividerHeight / 2,
            right = if (isLastColumn) 0.dp else section.horizontalDividerWidth / 2,
            bottom = if (isLastRow) 0.dp else section.verticalDividerHeight / 2,
        )

        /** セクションの cornerRadius から、このセルに割り当てるべき cornerRadius を導出したもの。 */
        val cornerRadius = CornerRadius(
            topLeft = if (isFirstRow && isFirstColumn) section.cornerRadius else 0.dp,
            topRight = if (isFirstRow && isLastColumn) section.cornerRadius else 0.dp,
            bottomRight = if (isLastRow && isLastColumn) section.cornerRadius else 0.dp,
            bottomLeft = if (isLastRow && isFirstColumn) section.cornerRadius else 0.dp,
        )

        /** onBindViewHolder で計算した、このセルのピクセル幅 */
        var pixelWidth = -1

        /**
         * Only a corner cell gets the section radius, and only on its outer corner. For example,
         * the top-right cell of a 2x2 section has topRight = cornerRadius and 0 on its other three
         * corners.
         */
        data class CornerRadius(
            val topLeft: Dp,
            val topRight: Dp,
            val bottomRight: Dp,
            val bottomLeft: Dp,
        )
    }

    /**
     * Every map below is keyed by Section, so sections that compare equal share entries.
     * submitList resets the row-height and bitmap state and rebuilds row heights from
     * cellHeightCache.
     */
    inner class Adapter(
        internal val recyclerView: RecyclerView,
        private val coroutineScope: CoroutineScope,
        private val atom: AtomInterface,
    ) : ListAdapter<Cell, ViewHolder>(DiffViewBlueprintCallback()) {
        /** このセクションの特定の行ごとの [CellContainer] の高さの列を保持するマップです。 */
        internal val lineHeights = HashMap<SectionRecyclerViewBlueprint.Section, List<Int>>()

        /** このセクションのうち、[lineHeights] で先頭から高さが把握されている行数を保持するマップです。 */
        internal val calculatedLineNumber = HashMap<SectionRecyclerViewBlueprint.Section, Int>()

        /** セクションごとの背景画像の読み込み状態です。 */
        internal val sectionBitmaps =
            HashMap<SectionRecyclerViewBlueprint.Section, DataLoadingState<Bitmap>>()

        /** セルごとの高さの測定値をキャッシュしておくマップです。 */
        internal val cellHeightCache = HashMap<Cell, Int>()
        /**
         * Holds one child scope per bound holder, which is passed to the inner view's builder. It
         * is cancelled when the holder is bound again or recycled, so coroutines from a previous
         * bind stop.
         */
        private val scopesByHolder = HashMap<ViewHolder, CoroutineScope>()

        /**
         * 表示中の [section] のセルに背景画像 [bitmap] を再バインドします。
         * [lineNumber] より上の行で背景が設定済みのセルは除きます。
         */
        internal fun applySectionBackground(
            section: SectionRecyclerViewBlueprint.Section,
            bitmap: Bitmap,
            lineNumber: Int,
        ) {
            // The cast holds because build installs a FlexboxLayoutManager.
            val flexBoxLayoutManager = this.recyclerView.layoutManager as FlexboxLayoutManager
            // The find*VisiblePosition methods return -1 when no item is visible, so the range
            // filter drops that case. Only cells of this section whose container view exists and
            // has a positive height are kept.
            val visibleSectionCells = (flexBoxLayoutManager.findFirstVisibleItemPosition()..flexBoxLayoutManager.findLastVisibleItemPosition())
                .filter { it in (0 until itemCount) }
                .mapNotNull {
                    val cell = getItem(it)
                    if (cell.section != section) return@mapNotNull null
                    cell to (flexBoxLayoutManager.findViewByPosition(it) as? CellContainer
                        ?: return@mapNotNull null)
                }
                .filter { it.second.height > 0 }
                .filter { (cell, container) ->
                    // lineNumber より上の行で、3 層の背景が設定済みのセルは更新しない。
                    val isSet = if (cell.rowIndex < lineNumber) {
                        // A background counts as fully set when it is an InsetDrawable wrapping a
                        // three-layer LayerDrawable. Only rows above lineNumber are checked for
                        // this, so the changed row and all rows below it are always rebound.
                        val insetDrawable = container.background as? InsetDrawable
                        val layerDrawable = insetDrawable?.drawable as? LayerDrawable
                        layerDrawable != null && layerDrawable.numberOfLayers == 3
                    } else {
                        false
                    }
                    (calculatedLineNumber[cell.section] ?: 0) >= cell.rowIndex && !isSet
                }
                .toList()
            // bindCell rebuilds a background only for containers that have already been laid out.
            visibleSectionCells.forEach { (cell, cellContainer) ->
                cellContainer.bindCell(cell, bitmap)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The width starts at 0 and is set through flexBasisPercent in onBindViewHolder.
            // Clipping is off so elevation shadows and the outward-extended outline are not cut
            // off.
            return CellContainer(context).apply {
                layoutParams = FlexboxLayoutManager.LayoutParams(0, WRAP_CONTENT)
                clipChildren = false
                clipToPadding = false
            }.let {
                val viewHolder = ViewHolder(it)
                // onBindViewHolder の呼び出し時点では viewHolder.itemView の
                // 正確な高さを取得する手段はないことから、ViewHolder の作成段階でリスナーを貼る。
                val onLayoutChangeListener =
                    View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                        val boundCell = (v as? CellContainer)?.cell ?: return@OnLayoutChangeListener
                        // Only the first positive height after a bind is recorded. bound is
                        // cleared again in onViewRecycled.
                        val height = v.height
                        if (viewHolder.bound || height <= 0) return@OnLayoutChangeListener
                        viewHolder.bound = true

                        val section = boundCell.section
                        cellHeightCache[boundCell] = height
                        // A row's height is the tallest height seen among its cells. The list is
                        // copied, so the stored list only changes when a row actually grows.
                        val sectionLineHeights = lineHeights[section]?.toMutableList()
                            ?: MutableList(section.lineCount) { 0 }
                        val rowIndex = boundCell.rowIndex
                        // The indices check ignores a rowIndex beyond lineCount.
                        if (rowIndex in sectionLineHeights.indices && sectionLineHeights[rowIndex] < height) {
                            sectionLineHeights[rowIndex] = height
                            lineHeights[section] = sectionLineHeights
                            // This is the number of rows measured without a gap from the top.
                            // Example: heights [120, 0, 90] give 1, and when no row is 0 the
                            // result is lineCount.
                            val lineNumber =
                                sectionLineHeights.indexOf(0).takeUnless { index -> index == -1 }
                                    ?: section.lineCount
                            calculatedLineNumber[section] = lineNumber
                            val state = sectionBitmaps[section]
                            // Once the image is loaded, cells from this row down are rebound,
                            // because their slice offsets include the height that just changed.
                            if (state is DataLoadingState.Loaded) {
                                applySectionBackground(section, state.data, rowIndex)
                            }
                        }
                    }
                it.addOnLayoutChangeListener(onLayoutChangeListener)
                viewHolder
            }
        }

        /**
         * Each bind sets the container's flex width, binds the section background, builds the
         * inner view with the registered builder, and hands the RecyclerView's tree owners to the
         * cell.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val resources = holder.itemView.resources
            val item = getItem(position)
            val section = item.section
            // Each bind gets its own scope, a child of the adapter's, cancelled in onViewRecycled or
            // when the holder is bound again.
            val scope = CoroutineScope(this.coroutineScope.coroutineContext + SupervisorJob(this.coroutineScope.coroutineContext[Job]))
            // put returns the scope of the holder's previous bind, which is cancelled here.
            scopesByHolder.put(holder, scope)?.cancel()

            // RecyclerView の LifecycleOwner をセルの View にも引き継ぎます。
            val lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
            // The cast holds because onCreateViewHolder only creates CellContainer views.
            val container = holder.itemView as CellContainer
            container.layoutParams =
                (container.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                    // This is all horizontal space in a row that isn't column content: outer
                    // margins, padding and borders, plus a divider between each pair of columns.
                    // Example: 16+16 margin, 8+8 padding, 1+1 border and three columns with a 2
                    // divider make 16+16+8+8+1+1+2*2 = 54 dp.
                    val horizontalSpace =
                        (section.margin.left + section.margin.right
                                + section.padding.left + section.padding.right
                                + section.borderWidth.left + section.borderWidth.right
                                + section.horizontalDividerWidth * (section.columnCount - 1)).toPixel(
                            resources
                        )
                    // Integer division drops the remainder pixels. Example: width 1080 px with 162
                    // px of space and 3 columns gives 306 px per column.
                    val columnWidth =
                        (recyclerView.width - horizontalSpace) / section.columnCount
                    // Adds back this cell's own horizontal margin, padding, border and divider
                    // halves, because all of these sit inside the container. The value is stored
                    // on the Cell so later cells in the row can read it.
                    item.pixelWidth =
                        columnWidth + (item.margin + item.padding + item.border + item.divider).let { rectDp ->
                            (rectDp.left + rectDp.right).toPixel(
                                resources
                            )
                        }
                    // flexBasisPercent is a fraction of the RecyclerView width.
                    flexBasisPercent =
                        if (section.columnCount > 1 && item.isLastColumn) {
                            // 最終列は前の列の残りの幅をすべて使う
                            val columnSpace =
                                recyclerView.width - (1 until section.columnCount).map {
                                    // Reads the pixelWidth stored when the preceding cells of the
                                    // same row were bound. pixelWidth starts at -1.
                                    getItem(position - it).pixelWidth
                                }.reduce { acc, i -> acc + i }
                            columnSpace.toFloat() / recyclerView.width
                        } else {
                            item.pixelWidth
                                .toFloat() / recyclerView.width
                        }
                    // Starting a new flex line at each first column keeps the flex lines aligned
                    // with the section's rows.
                    isWrapBefore = item.isFirstColumn
                }
            container.elevation = section.elevation.toPixel(resources).toFloat()
            var viewCell: View? = null
            var block = item.item

            // Uri.EMPTY means the section has no background image, so the cell gets its background
            // without a bitmap.
            if (section.backgroundImageUri != Uri.EMPTY) {
                // Initial and Error bind nothing here. Loading binds without a bitmap, and the
                // loaded image arrives later through applySectionBackground.
                when (val cellBitmapState = sectionBitmaps[section]) {
                    is DataLoadingState.Initial -> Unit
                    is DataLoadingState.Loaded -> {
                        container.bindCell(item, cellBitmapState.data)
                    }
                    is DataLoadingState.Loading -> {
                        container.bindCell(item, null)
                    }
                    is DataLoadingState.Error -> Unit
                    // 未読み込みの場合は背景画像の読み込みを開始する
                    null -> {
                        container.bindCell(item, null)
                        // Marking the section as Loading before launching makes other cells of the
                        // section bound meanwhile take the Loading branch instead of starting a
                        // second load.
                        sectionBitmaps[section] = DataLoadingState.Loading()
                        coroutineScope.launch {
                            // The load runs again each time the lifecycle re-enters STARTED. The
                            // job is cancelled when the RecyclerView is detached.
                            lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                val bitmap = withContext(Dispatchers.Default) {
                                    loadSectionBackgroundBitmap(item.section)
                                }
                                if (bitmap != null) {
                                    sectionBitmaps[section] = DataLoadingState.Loaded(bitmap)
                                    // With Int.MAX_VALUE every row counts as above lineNumber.
                                    // Visible cells whose background already has three layers are
                                    // skipped, and all others are rebound.
                                    applySectionBackground(
                                        item.section,
                                        bitmap,
                                        Int.MAX_VALUE,
                                    )
                                } else {
                                    // Removing the entry makes the next bind of a cell in this
                                    // section start the load again.
                                    sectionBitmaps.remove(section)
                                }
                            }
                        }.also { job ->
                            recyclerView.doOnDetach { job.cancel() }
                        }
                    }
                }
            } else {
                container.bindCell(item, null)
            }

            // The builder is looked up by the blueprint's exact runtime class. If no builder is
            // registered, viewCell stays null and the container is left empty.
            viewCell = block.blueprint.let {
                builders[it.javaClass]?.get()
                    ?.build(it, recyclerView, position, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT), scope, atom)
            }
            viewCell?.let {
                val margin = item.margin
                val padding = item.padding
                val border = item.border

                // Only corner cells of a rounded section get a clipping wrapper, since only they
                // show a rounded corner.
                if (section.cornerRadius > 0.dp && item.isOuterCell) {
                    val clippingLayout = FrameLayout(container.context).apply {
                        outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View, outline: Outline) {
                                // セクションの外周でない辺は、角丸がかからないよう外側に広げる。
                                val correctedCornerR =
                                    (section.cornerRadius - section.borderWidth.max).toPixel(
                                        resources
                                    )
                                val rect = Rect(
                                    if (item.isFirstColumn) 0 else -correctedCornerR,
                                    if (item.isFirstRow) 0 else -correctedCornerR,
                                    view.width + if (item.isLastColumn) 0 else correctedCornerR,
                                    view.height + if (item.isLastRow) 0 else correctedCornerR,
                                )
                                outline.setRoundRect(rect, correctedCornerR.toFloat())
                            }
                        }
                        clipToOutline = true
                        clipToPadding = false
                        clipChildren = false
                        // Inside the clip go the section padding and the block margin. The
                        // container keeps margin and border outside the clip, so the total inset
                        // matches the unclipped branch.
                        this.padding = padding + block.margin
                        addView(it)
                    }

                    container.addView(clippingLayout)
                    container.padding = margin + border
                } else {
                    container.run {
                        addView(it)
                        this.padding = margin + padding + border + block.margin
                    }
                }

                // fitHeightOfAllCellsInRow の場合は、セルの高さに合わせて中の View の最小の高さを設定する。
                if (section.columnCount > 1 && section.fitHeightOfAllCellsInRow) {
                    // Runs after the container is laid out, when its final height is known.
                    // Example: container height 200 with vertical insets 10 + 10 gives the inner
                    // view a minimumHeight of 180.
                    container.doOnLayout { _ ->
                        val rectPx =
                            (item.margin + item.padding + item.border + block.margin).run {
                                top.toPixel(resources) to bottom.toPixel(resources)
                            }
                        if (it.height < (container.height + rectPx.first + rectPx.second)) {
                            it.minimumHeight = container.height - rectPx.first -
                                    rectPx.second
                        }
                    }
                }
            }
            // These owners are cleared again in onViewRecycled.
            holder.itemView.setViewTreeLifecycleOwner(lifecycleOwner)
            holder.itemView.setViewTreeSavedStateRegistryOwner(
                recyclerView.findViewTreeSavedStateRegistryOwner(),
            )
        }

        /** セクションの背景画像を読み込みます。読み込めなかった場合は `null` を返します。 */
        private suspend fun loadSectionBackgroundBitmap(
            section: SectionRecyclerViewBlueprint.Section,
        ): Bitmap? = suspendCancellableCoroutine { continuation ->
            val request = ImageRequest.Builder(context)
                .data(section.backgroundImageUri.toString())
                .allowHardware(false)
                .target(
                    onError = { continuation.resume(null) },
                    onSuccess = {
                        continuation.resume((it as? BitmapDrawable)?.bitmap)
                    },
                )
                .build()
            val disposable = coilImageLoader.enqueue(request)
            // Cancelling the coroutine disposes of the Coil request.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }

        /**
         * Everything tied to the old Cell is cleared, including the child views, because each bind
         * adds a new inner view. bound is reset so the layout listener records the next bind's
         * height.
         */
        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
            holder.itemView.setViewTreeLifecycleOwner(null)
            holder.itemView.setViewTreeSavedStateRegistryOwner(null)
            scopesByHolder[holder]?.cancel()
            scopesByHolder.remove(holder)
            (holder.itemView as? CellContainer)?.apply {
                cell = null
                cellBitmap = null
                insetBackground = null
                background = null
                removeAllViews()
            }

            holder.bound = false
        }

        /**
         * Measured row heights and loading state are discarded, so every section's image is loaded
         * again. Cached cell heights are kept only for cells equal to cells in the new list.
         */
        override fun submitList(list: List<Cell>?) {
            lineHeights.clear()
            calculatedLineNumber.clear()
            sectionBitmaps.clear()
            list?.let {
                // filterKeys returns a new map, so removing from cellHeightCache while iterating
                // it is allowed.
                cellHeightCache.filterKeys { key -> key !in list }.forEach { (k, _) ->
                    cellHeightCache.remove(k)
                }
                // A section appears once per cell here, and repeating the computation gives the
                // same result each time. Each row's height is the tallest cached height among its
                // cells, or 0 if none is cached.
                list.map { it.section }.forEach { section ->
                    lineHeights[section] = (0 until section.lineCount).map { i ->
                        cellHeightCache.filterKeys { key -> key.section == section && key.rowIndex == i }.maxOfOrNull { (_, value) -> value } ?: 0
                    }
                    calculatedLineNumber[section] = lineHeights[section]!!.indexOf(0).takeUnless { it == -1 } ?: section.lineCount
                }
            }
            super.submitList(list)
        }

        /**
         * A FrameLayout that keeps an InsetDrawable background built from the section's colors,
         * border, corner radii and a slice of its background image. The drawable is removed during
         * measure and restored before draw.
         */
        inner class CellContainer(
            context: Context,
        ) : FrameLayout(context) {
            /** 内部の状態として保持している背景に使用する InsetDrawable  */
            var insetBackground: InsetDrawable? = null

            /** このコンテナにバインドされているセル */
            var cell: Cell? = null

            /** セクションの背景画像。未読み込みまたは不要な場合は `null` を保持します。 */
            var cellBitmap: Bitmap? = null

            /** [Cell] を反映したこのセルの背景用の [InsetDrawable] を生成します。 */
            fun createInsetBackground(cell: Cell, bitmap: Bitmap?): InsetDrawable {
                val margin = cell.margin
                val section = cell.section

                // The section image is scaled to the section's inner width. Example: a 2000 px
                // image, 1000 px real width, a 500 px column and a 300 px row give a 1000 px slice
                // width and a 600 px slice height in the image.
                val resizedBitmap = if (bitmap != null) {
                    val border = cell.border
                    val totalPadding = margin + border

                    val columnWidth =
                        measuredWidth - (totalPadding.left + totalPadding.right).toPixel(resources)
                    val rowHeight =
                        measuredHeight - (totalPadding.top + totalPadding.bottom).toPixel(resources)
                    rowHeight.takeIf { it > 0 }?.let {
                        val recyclerViewRealWidth =
                            recyclerView.width - (section.margin.left + section.margin.right).toPixel(
                                resources
                            )
                        val bitmapScaledColumnWidth =
                            max((bitmap.width * columnWidth) / recyclerViewRealWidth, 1)
                        val bitmapScaledRowHeight =
                            max((rowHeight * bitmapScaledColumnWidth) / columnWidth, 1)

                        // lineTops is the summed height of all rows above this cell. Unmeasured
                        // rows count as 0 until row heights are filled in.
                        val lineTops = lineHeights[section]?.subList(0, cell.rowIndex)?.sum() ?: 0
                        val sectionYOffset = (totalPadding.top - section.margin.top).toPixel(resources)
                        val bitmapYOffset =
                            ((sectionYOffset + lineTops) * bitmapScaledRowHeight) / rowHeight

                        // If the slice would start below the bottom of the image, the cell gets no
                        // bitmap.
                        if (bitmapYOffset >= bitmap.height) {
                            return@let null
                        }

                        // セクションの背景画像から、このセルの位置にあたる部分を切り出す
                        val croppedBitmap =
                            Bitmap.createBitmap(columnWidth, rowHeight, Bitmap.Config.ARGB_8888)
                        Canvas(croppedBitmap).apply {
                            // The container's left position plus its inset beyond the section
                            // margin is mapped into image coordinates.
                            val bitmapXOffset =
                                (bitmap.width * (this@CellContainer.left + (totalPadding.left - section.margin.left).toPixel(
                                    resources
                                ))) / recyclerViewRealWidth
                            // The source is clamped to the bottom of the image, and the
                            // destination height shrinks in the same ratio so the image is not
                            // stretched. The rest of the new ARGB_8888 bitmap stays transparent.
                            val bitmapHeightLimit =
                                min(bitmapYOffset + bitmapScaledRowHeight, bitmap.height)
                            val bitmapScaledBitmapHeight =
                                ((bitmapHeightLimit - bitmapYOffset) * rowHeight) / bitmapScaledRowHeight
                            drawBitmap(
                                bitmap,
                                Rect(
                                    bitmapXOffset,
                                    bitmapYOffset,
                                    bitmapScaledColumnWidth + bitmapXOffset,
                                    bitmapHeightLimit,
                                ),
                                Rect(0, 0, columnWidth, bitmapScaledBitmapHeight),
                                null,
                            )
                            // Detaches the canvas from the cropped bitmap.
                            setBitmap(null)
                        }
                        croppedBitmap
                    }
                } else null
                val resources = this@SectionRecyclerViewBuilder.context.resources
                // The InsetDrawable insets the background by the cell's margin, so it is drawn
                // only inside the margin area.
                return InsetDrawable(
                    backgroundLoader.createBackgroundDrawable(
                        section.backgroundColor,
                        resizedBitmap,
                        section.borderColor,
                        cell.border,
                        cell.cornerRadius.topLeft,
                        cell.cornerRadius.topRight,
                        cell.cornerRadius.bottomRight,
                        cell.cornerRadius.bottomLeft,
                    ),
                    margin.left.toPixel(resources),
                    margin.top.toPixel(resources),
                    margin.right.toPixel(resources),
                    margin.bottom.toPixel(resources),
                )
            }

            /** [cell] とその背景画像 [cellBitmap] をバインドします。 */
            fun bindCell(cell: Cell, bitmap: Bitmap?) {
                // The cell and bitmap are stored even when the container is not laid out yet. In
                // that case onSizeChanged builds the background later.
                this.cell = cell
                this.cellBitmap = bitmap

                if (isLaidOut) {
                    insetBackground = createInsetBackground(cell, bitmap)
                    // Setting a background applies the drawable's padding to the view and requests
                    // a layout. The padding is therefore saved and restored, and requestLayout is
                    // suppressed meanwhile.
                    suppressRequestLayout = true
                    // 背景の Drawable によってパディングが変わらないよう元に戻す
                    val padding = padding
                    background = insetBackground
                    this.padding = padding
                    suppressRequestLayout = false
                    invalidate()
                }
            }

            override fun draw(canvas: Canvas) {
                // Restores the background that onMeasure removed, without triggering a new layout
                // or changing padding.
                if (insetBackground != null && background == null) {
                    // onMeasure で外した背景を描画前に戻す
                    suppressRequestLayout = true
                    val padding = padding
                    background = insetBackground
                    this.padding = padding
                    suppressRequestLayout = false
                }
                super.draw(canvas)
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Without a background, the drawable's minimum size does not count toward the
                // suggested minimum size during measuring.
                if (background != null) {
                    // 計測中は背景を外し、draw で戻す。
                    background = null
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                super.onSizeChanged(w, h, oldw, oldh)
                val cell = cell ?: return
                // A background is only built for a positive size, since the crop needs a positive
                // row height and width.
                insetBackground = if (w > 0 && h > 0) {
                    createInsetBackground(
                        cell,
                        cellBitmap
                    )
                } else {
                    null
                }

                // 同じ背景画像を共有する、同じ行以降のセルを再レイアウトさせる。
                (parent as? RecyclerView)?.children
                    ?.filterIsInstance<CellContainer>()
                    ?.filter { it.cellBitmap === cellBitmap }
                    ?.forEach {
                        val itsCell = it.cell
                        if ((itsCell?.rowIndex ?: -1) >= cell.rowIndex) {
                            it.requestLayout()
                            it.invalidate()
                        }
                    }
            }

            /** 背景の差し替え中は再レイアウトを抑止する。 */
            private var suppressRequestLayout = false
            /**
             * While suppressRequestLayout is set, layout requests are dropped.
             */
            override fun requestLayout() {
                if (!suppressRequestLayout) {
                    super.requestLayout()
                }
            }

            init {
                // ViewGroups skip their own drawing by default; this makes the overridden draw
                // run.
                setWillNotDraw(false)
            }
        }
    }

    /**
     * [Adapter.CellContainer] を保持する ViewHolder です。
     */
    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by the layout listener after the first positive height is recorded, and cleared in
         * onViewRecycled.
         */
        var bound = false
    }

    class DiffViewBlueprintCallback : DiffUtil.ItemCallback<Cell>() {
        /**
         * Cells are matched by section and position, and their contents by item. pixelWidth is not
         * a constructor property, so it plays no part in data-class equality.
         */
        override fun areItemsTheSame(oldItem: Cell, newItem: Cell): Boolean =
            oldItem.section == newItem.section && oldItem.indexOfSection == newItem.indexOfSection

        override fun areContentsTheSame(oldItem: Cell, newItem: Cell): Boolean =
            newItem.item == oldItem.item
    }

    override fun build(
        blueprint: ViewBlueprint,
        container: ViewGroup?,
        index: Int,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // Any other blueprint type throws InvalidParameterException.
        val blueprint = blueprint as? SectionRecyclerViewBlueprint
            ?: throw InvalidParameterException("FlexBoxRecyclerViewBuilder only supports FlexBoxRecyclerViewBlueprint.")
        val view = RecyclerView(context).apply {
            this.layoutParams = layoutParamsHint
            clipChildren = false
            clipToPadding = false
            // No item animator, so updates from a new list are not animated.
            layoutManager = FlexboxLayoutManager(context)
            itemAnimator = null
            // The adapter is created only after the first layout, because column widths are
            // computed from recyclerView.width.
            doOnLayout {
                val adapter = Adapter(this, coroutineScope, atomInterface)
                // Collection starts on Dispatchers.Default. SectionsCollector switches to the main
                // thread to submit the list.
                coroutineScope.launch(Dispatchers.Default) {
                    // Without a tree lifecycle owner, no sections are collected.
                    this@apply.findViewTreeLifecycleOwner()?.run {
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            blueprint.sections.collect(
                                SectionsCollector(
                                    blueprint,
                                    this@SectionRecyclerViewBuilder,
                                    adapter,
                                )
                            )
                        }
                    }
                }
                this.adapter = adapter
            }
        }.run {
            // Only the horizontal padding becomes a wrapper. The vertical padding is added to the
            // first and last section margins in SectionsCollector.
            if (blueprint.padding.isSet) {
                FrameLayout(this@SectionRecyclerViewBuilder.context).apply {
                    padding = blueprint.padding.copy(top = 0.dp, bottom = 0.dp)
                    clipChildren = false
                    clipToPadding = false
                    addView(this@run)
                }
            } else this
        }.apply {
            // The properties apply to the wrapper when there is one, and to the RecyclerView
            // otherwise.
            clipToOutline = true
            margin = blueprint.margin
            elevation = blueprint.elevation.toPixel(resources).toFloat()
        }
        backgroundLoader.loadBackground(
            view,
            coroutineScope,
            blueprint.backgroundColor,
            blueprint.backgroundImageUri,
            blueprint.borderColor,
            blueprint.borderWidth,
            blueprint.cornerRadius,
        )
        return view
    }
}
