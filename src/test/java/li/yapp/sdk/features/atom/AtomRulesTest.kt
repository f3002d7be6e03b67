/*
 * Robolectric tests that pin down the rules of the atom page. They check that the data mappers
 * turn inline JSON into domain appearances, blocks and items, and that the presentation mappers
 * turn a space of wrapped blocks into recycler sections. They also check how the section builder,
 * the AtomText composable and VideoPlayer behave at run time. Every mapper and builder comes from
 * the hand-wired helpers in AtomTesting, not from a DI graph. Runtime tests follow one pattern:
 * change a mutableStateOf or a coroutine scope, idle the main looper until a condition holds, then
 * read the views, the composed texts or the PlayerView's player.
 */
package li.yapp.sdk.features.atom

import android.graphics.Color
import android.graphics.Typeface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.model.AtomAppearanceJSON
import li.yapp.sdk.features.atom.data.api.model.AtomBlockJSON
import li.yapp.sdk.features.atom.data.api.model.AtomDataItemJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.TextViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.SectionRecyclerViewBuilder
import li.yapp.sdk.testing.TestApplication
import com.google.gson.Gson
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.entity.VideoPlayerViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ViewBuilder
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalScrollState
import li.yapp.sdk.features.atom.presentation.view.composable.util.ScrollState
import li.yapp.sdk.features.atom.presentation.view.composable.video.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.idleUntil
import li.yapp.sdk.testing.showCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules of the page mappers and of the grid builder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class AtomRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication
    /**
     * Parses an inline JSON literal into AtomAppearanceJSON, so each case below writes only the
     * fields it is about.
     */
    private fun appearance(json: String) = Gson().fromJson(json, AtomAppearanceJSON::class.java)

    @Test
    fun dataMappersReadTheServersValuesWithDefaults() {
        // Taken from a freshly built LayoutAppearanceMapper, so no state is shared with the item
        // mapper read below.
        val blocks = layoutAppearanceMapper().blockAppearanceMapper
        // colours, per-edge lengths, ratios; absent or malformed values fall back
        val grid = blocks.mapGrid(appearance("""{"backgroundColor":"#ff0000","margin":{"left":4,"top":2},"columnCount":0,"borderColor":"nope"}"""))
        // "#ff0000" becomes Color.RED; the margin gives only left 4 and top 2, so RectDp(4, 2, 0,
        // 0) shows the missing edges as 0 dp; columnCount 0 is raised to 1; the unparsable "nope"
        // border colour becomes transparent.
        assertEquals(Color.RED, grid.box.background.color)
        assertEquals(RectDp(4.dp, 2.dp, 0.dp, 0.dp), grid.box.margin)
        assertEquals(1, grid.columnCount)
        assertEquals(Color.TRANSPARENT, grid.box.border.color)
        val items = layoutAppearanceMapper().itemAppearanceMapper
        // "4:3" gives Ratio(4, 3) and "fit" gives TrimType.Inscribed, while "0:3" has a zero side
        // and gives Ratio.AUTO instead of a ratio.
        assertEquals(Ratio(4f, 3f), items.map(appearance("""{"image":{"ratio":"4:3","trim":"fit"}}""")).image.aspectRatio)
        assertEquals(Image.TrimType.Inscribed, items.map(appearance("""{"image":{"trim":"fit"}}""")).image.trimType)
        assertEquals(Ratio.AUTO, items.map(appearance("""{"image":{"ratio":"0:3"}}""")).image.aspectRatio)
        // a text's style is its typeface; an item's first text falls back to "text"
        assertEquals(Typeface.BOLD_ITALIC, items.map(appearance("""{"text":{"style":"boldItalic"}}""")).text1.font.typeface)
        // an unknown block type is an UnknownBlock; a block without data has no items
        val mapper = blockMapper(app.service)
        // The type "map" has no block mapper, so the result is UnknownBlock and not an exception.
        assertTrue(mapper.map(AtomBlockJSON("x", "map", null, null), null) is UnknownBlock)
        // first() needs one emission, so this passes only because the grid's flow emits an empty
        // list instead of completing with nothing.
        val gridBlock = mapper.map(AtomBlockJSON("g", "grid", "textA", null), null) as GridBlock
        assertEquals(emptyList<Any>(), runBlocking { gridBlock.items.first() })
        // an action without a url does nothing
        assertTrue(!ActionMapper().map(null).hasAction)
    }

    @Test
    fun itemsTakeTheBlocksItemTypeAndUnreadableDataGivesNone() {
        // Wired with the same three parts that blockMapper in AtomTesting gives its item mapper.
        val mapper = ItemMapper(layoutAppearanceMapper(), ActionMapper(), AtomDataRemoteDataSource(app.service))
        // One entry is reused under three type names, so the item class depends only on the
        // block's item type string.
        val entry = AtomDataItemJSON(null, "A", null, null, "https://video.test/a.m3u8", null)
        assertTrue(mapper.mapItem("textA", null, entry) is TextAItem)
        assertTrue(mapper.mapItem("videoA", null, entry) is VideoAItem)
        // An unrecognised item type falls back to UnknownItem instead of failing.
        assertTrue(mapper.mapItem("mystery", null, entry) is UnknownItem)
        // nothing answers at this address: the items are empty, not an error
        TestApplication.server = okhttp3.HttpUrl.Builder().scheme("http").host("127.0.0.1").port(1).build()
        try {
            // The failed fetch still emits, and what it emits is an empty list; no exception
            // leaves runBlocking.
            assertEquals(emptyList<Any>(), runBlocking { mapper.map("textA", null, "api/atom/data/x").first() })
        } finally {
            // Reset even if the assertion fails, so later tests in the same process do not reach
            // the dead address.
            TestApplication.server = null
        }
    }

    @Test
    fun presentationMappersMakeSections() {
        // A map from domain class to mapper provider, built by pageMappers in AtomTesting.
        val pages = pageMappers(app)
        val appearance = layoutAppearanceMapper().blockAppearanceMapper
        // One TextAItem, used twice below as the grid's two cells.
        val item = ItemMapper(layoutAppearanceMapper(), ActionMapper(), AtomDataRemoteDataSource(app.service))
            .mapItem("textA", null, AtomDataItemJSON(null, "A", null, null, null, null))
        // A three-column grid whose items flow emits the same item twice.
        val grid = GridBlock("g", appearance.mapGrid(appearance("""{"columnCount":3}""")), flowOf(listOf(item, item)))
        // The same grid with no items, to reach the empty-grid message.
        val emptyGrid = grid.copy(items = flowOf(emptyList()))
        // A title whose action is Action.EMPTY; the assertion below shows that such an action
        // leaves doAction null.
        val title = li.yapp.sdk.features.atom.domain.entity.block.TitleBlock(
            "t", appearance.mapTitle(null), "Hello",
            li.yapp.sdk.features.atom.domain.entity.action.Action.EMPTY, li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics.EMPTY,
        )
        val groupAppearance = layoutAppearanceMapper().groupAppearanceMapper.map(null)
        // Each block is wrapped in its own WrapGroup with the block's id, in the order grid,
        // title, empty grid, and the sections come out in that same order.
        val space = li.yapp.sdk.features.atom.domain.entity.space.MainSpace(
            "main", layoutAppearanceMapper().spaceAppearanceMapper.map(null),
            listOf(grid, title, emptyGrid).map { li.yapp.sdk.features.atom.domain.entity.group.WrapGroup(it.id, groupAppearance, it) },
        )
        // The lookup by MainSpace's class reaches MainSpaceMapper, which goes on through
        // WrapGroupMapper to the block mappers. getValue throws if the class has no entry.
        val sections = runBlocking { (pages.getValue(space.javaClass).get().map(space) as SectionRecyclerViewBlueprint).sections.first() }
        // a grid keeps its columns; another block is a one-column section; a grid without items shows one message
        assertEquals(listOf(3, 1, 1), sections.map { it.columnCount })
        assertTrue(sections[0].items.all { it.blueprint is TextItemAViewBlueprint })
        assertTrue((sections[1].items.single().blueprint as TextViewBlueprint).doAction == null)
        // The message is the string resource, so the assertion follows the resource text in any
        // locale.
        assertEquals(app.getString(li.yapp.sdk.R.string.atom_message_no_items), (sections[2].items.single().blueprint as EmptyItemViewBlueprint).message)
    }

    @Test
    fun aGridsFirstRowIsFilledUpWithBlanks() {
        // An empty builder map is enough here because only fillInBlankItem is called, and no view
        // is built.
        val builder = SectionRecyclerViewBuilder(app, emptyMap(), li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader(app, app.resources, coil.ImageLoader(app)), coil.ImageLoader(app))
        val items = List(4) { SectionRecyclerViewBlueprint.Item(EmptyItemViewBlueprint("$it")) }
        val section = SectionRecyclerViewBlueprint.Section.of(items, li.yapp.sdk.features.atom.domain.entity.appearance.BlockAppearance.EMPTY, columnCount = 3)
        // Four items in three columns take ceil(4 / 3) = 2 lines. The short line is the first one,
        // padded in front with two EMPTY blueprints: 2 blanks + 4 items = 6, and the blanks sit at
        // indices 0 and 1.
        val filled = builder.fillInBlankItem(section)
        assertEquals(6, filled.size)
        assertSame(ViewBlueprint.EMPTY, filled[0].blueprint)
        assertSame(ViewBlueprint.EMPTY, filled[1].blueprint)
        assertEquals(2, section.lineCount)
    }

    /**
     * An AtomInterface that ignores every callback, for the builders and composables below that
     * require one.
     */
    private val atom = object : AtomInterface {
        override fun onAction(action: Action) = Unit
        override fun doAction(action: Action) = Unit
        override fun event(event: AtomInterface.Event) = Unit
    }

    @Test
    fun aGridCellsScopeEndsWithThePages() {
        var cellScope: CoroutineScope? = null
        // The cell builder records the scope it is handed; container!! relies on the section
        // builder passing a parent when it builds a cell.
        val cell = ViewBuilder { _, container, _, _, scope, _ -> cellScope = scope; View(container!!.context) }
        val coil = coil.ImageLoader(app)
        // Only the cell's blueprint class gets a builder, which is all this one-cell section
        // needs.
        val builder = SectionRecyclerViewBuilder(app, mapOf(EmptyItemViewBlueprint::class.java to Provider { cell }),
            li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader(app, app.resources, coil), coil)
        val section = SectionRecyclerViewBlueprint.Section.of(listOf(SectionRecyclerViewBlueprint.Item(EmptyItemViewBlueprint("x"))), BlockAppearance.EMPTY)
        val grid = SectionRecyclerViewBlueprint(flowOf(listOf(section)), RectDp.EMPTY, RectDp.EMPTY, 0.dp, 0, Uri.EMPTY, 0, RectDp.EMPTY, 0.dp)
        // A page scope on the main dispatcher with its own Job, so cancelling it can be observed
        // from the cell.
        val page = CoroutineScope(Dispatchers.Main + Job())
        // The builder's view must be attached to a set-up activity so the recycler lays out and
        // binds its cell; -1 in the layout params is MATCH_PARENT.
        org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get().setContentView(builder.build(grid, null, -1, ViewGroup.LayoutParams(-1, -1), page, atom))
        // The cell is built only during a layout pass, so the test waits on the looper until the
        // builder has run.
        idleUntil { cellScope != null }
        page.cancel()
        // The cell's scope is no longer active once the page's scope is cancelled, so work a cell
        // launches cannot outlive the page.
        assertFalse(cellScope!!.isActive)
    }

    @Test
    fun anAtomTextShowsItsNewText() {
        // The state is read inside the composition, so writing it later triggers a recomposition.
        val text = mutableStateOf("Old")
        // The last argument 0 is the typeface and equals Typeface.NORMAL, matching the typeface
        // constants checked in the first test.
        val font = Font(Color.BLACK, li.yapp.sdk.core.domain.util.Sp(16f), 0)
        val activity = showCompose { AtomText(appearance = Text(font, 0, Text.Align.START), text = text.value) }
        text.value = "New"
        // The recomposition runs only when the main looper is idled. The failure message lists
        // every composed text.
        idle()
        assertTrue(composeTexts(activity).toString(), "New" in composeTexts(activity))
    }

    @Test
    fun aVideoBlockPlaysItsNewVideo() {
        // The URL points at a closed local port, so the test checks only which media item is set
        // and the player's state, never decoded frames.
        val video = mutableStateOf(VideoPlayerViewBlueprint(layoutAppearanceMapper().blockAppearanceMapper.mapVideo(null), Uri.parse("http://127.0.0.1:1/a.m3u8"), Uri.EMPTY))
        // A 10 000 × 10 000 px container that is never scrolling, given to VideoPlayer through
        // LocalScrollState.
        val shown = object : ScrollState {
            override val containerBoundsInWindow = Rect(0f, 0f, 1e4f, 1e4f)
            override val isScrollInProgress = false
        }
        // A pool of its own per test, so no player from another test is reused.
        val pool = ExoPlayerInstancePool(app)
        val activity = showCompose { CompositionLocalProvider(LocalScrollState provides shown) { VideoPlayer(Modifier, video.value, pool, atom) } }
        // The lambda searches the view tree on every call, because the PlayerView or its player
        // may change after recomposition.
        val player = { activity.window.decorView.descendants().filterIsInstance<PlayerView>().firstOrNull()?.player }
        // The test first waits for playback to be requested for the first URL, so the switch below
        // starts from a playing state.
        idleUntil { player()?.playWhenReady == true }
        // Only videoUri changes; the appearance and the other URI stay the same.
        video.value = video.value.copy(videoUri = Uri.parse("http://127.0.0.1:1/b.m3u8"))
        // The test waits for both conditions, because a new item that has not been prepared yet
        // would still be in STATE_IDLE.
        idleUntil { player()?.currentMediaItem?.localConfiguration?.uri?.lastPathSegment == "b.m3u8" && player()?.playbackState != Player.STATE_IDLE }
        assertEquals("b.m3u8", player()!!.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        assertTrue(player()!!.playWhenReady && player()!!.playbackState != Player.STATE_IDLE)
        // The player is released by hand at the end of the test.
        player()!!.release()
    }
}
