/*
 * Builds the atom page pipeline by hand for tests that run without the DI graph. Layout data flows
 * from the service through the remote data sources, LayoutMapper and BlockMapper into
 * FetchPageUseCase. pageMappers then maps each domain object to a blueprint, and viewBuilders maps
 * each blueprint class to the builder that turns it into a view. Every map value is a Provider
 * that makes a new instance on each get(). The container mappers and builders are handed the very
 * map they are stored in, and that map is finished before any provider runs, so they can look up
 * child entries added after them. The file ends with helpers that walk a view tree for tests.
 */
package li.yapp.sdk.features.atom

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import javax.inject.Provider
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource
import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.item.*
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.*
import li.yapp.sdk.features.atom.presentation.view.builder.*
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.*
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper as ButtonBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper as CarouselBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper as GridBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper as HorizontalScrollBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper as PointCardBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper as TitleBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper as TitleButtonBlockData
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper as VideoBlockData

/*
 * The atom page chain joined by hand the way the DI graph joins it (singleton and fragment
 * components), for tests that run without the graph.
 */

fun layoutAppearanceMapper() = LayoutAppearanceMapper(
    SpaceAppearanceMapper(BackgroundAppearanceMapper()), PageAppearanceMapper(), GroupAppearanceMapper(),
    BlockAppearanceMapper(BackgroundAppearanceMapper(), BorderAppearanceMapper(), TextAppearanceMapper(),
        ButtonAppearanceMapper(BackgroundAppearanceMapper(), BorderAppearanceMapper(), TextAppearanceMapper()), ImageAppearanceMapper()),
    ItemAppearanceMapper(BackgroundAppearanceMapper(), BorderAppearanceMapper(), ImageAppearanceMapper(), TextAppearanceMapper()),
)

/**
 * All block mappers share one appearance mapper and one AtomDataRemoteDataSource; each mapper that
 * takes an ActionMapper gets a new one.
 */
fun blockMapper(service: YLService): BlockMapper {
    val appearance = layoutAppearanceMapper()
    val data = AtomDataRemoteDataSource(service)
    val items = ItemMapper(appearance, ActionMapper(), data)
    return BlockMapper(
        GridBlockData(appearance, items), HorizontalScrollBlockData(appearance, items), CarouselBlockData(appearance, items),
        TitleBlockData(appearance), TitleButtonBlockData(appearance, ActionMapper()), ButtonBlockData(appearance, ActionMapper()),
        PointCardBlockData(Gson(), CookieManager.getInstance(), appearance, ActionMapper(), data), VideoBlockData(appearance),
    )
}

/**
 * Builds its own appearance mapper and block mapper on every call, so two use cases share no
 * mapper instances.
 */
fun fetchPageUseCase(service: YLService) = FetchPageUseCase(
    AtomPageRepository(AtomLayoutRemoteDataSource(service), AtomPropertyRemoteDataSource(service), LayoutMapper(layoutAppearanceMapper(), blockMapper(service)))
)

/**
 * Wraps a factory in a Provider whose get() calls it each time, so nothing is cached between
 * lookups.
 */
private fun <T> p(make: () -> T) = Provider { make() }

/**
 * Keyed by domain item class. The grid, horizontal scroll and carousel block mappers use this map
 * to map their cells; UnknownItemMapper is the only one here that needs resources.
 */
fun itemMappers(app: TestApplication): Map<Class<out Item>, Provider<ItemViewBlueprintMapper>> = mapOf(
    UnknownItem::class.java to p { UnknownItemMapper(app.resources) },
    HorizontalAItem::class.java to p { HorizontalAItemMapper() }, HorizontalBItem::class.java to p { HorizontalBItemMapper() },
    HorizontalCItem::class.java to p { HorizontalCItemMapper() }, VerticalAItem::class.java to p { VerticalAItemMapper() },
    VerticalBItem::class.java to p { VerticalBItemMapper() }, VerticalCItem::class.java to p { VerticalCItemMapper() },
    VerticalDItem::class.java to p { VerticalDItemMapper() }, VerticalEItem::class.java to p { VerticalEItemMapper() },
    ImageAItem::class.java to p { ImageAItemMapper() }, TextAItem::class.java to p { TextAItemMapper() },
    VideoAItem::class.java to p { VideoAItemMapper() },
)

/**
 * The page, space and group mappers capture map before it is filled. Their providers run only on
 * get(), so by then the map is complete: for example MainSpaceMapper reaches WrapGroupMapper,
 * which reaches GridBlockMapper.
 */
fun pageMappers(app: TestApplication): Map<Class<out AtomObject>, Provider<ViewBlueprintMapper>> {
    val map = HashMap<Class<out AtomObject>, Provider<ViewBlueprintMapper>>()
    val items = itemMappers(app)
    map[BasicPage::class.java] = p { BasicPageBlueprintMapper(map) }
    map[MainSpace::class.java] = p { MainSpaceMapper(map) }
    map[WrapGroup::class.java] = p { WrapGroupMapper(map) }
    map[UnknownBlock::class.java] = p { UnknownBlockMapper(app.resources) }
    map[TitleBlock::class.java] = p { TitleBlockMapper() }
    // Each get() makes a new Router with a new Gson; AnalyticsManager is passed as the object
    // itself.
    map[TitleButtonBlock::class.java] = p { TitleButtonBlockMapper(Router(Gson()), AnalyticsManager) }
    map[ButtonBlock::class.java] = p { ButtonBlockMapper() }
    // The grid, horizontal scroll and carousel mappers share one item mapper map built once per
    // pageMappers call.
    map[GridBlock::class.java] = p { GridBlockMapper(items, app.resources) }
    map[HorizontalScrollBlock::class.java] = p { HorizontalScrollBlockMapper(items, app.resources) }
    map[CarouselBlock::class.java] = p { CarouselBlockMapper(items, app.resources) }
    map[PointCardBlock::class.java] = p { PointCardBlockMapper(app.resources) }
    map[VideoBlock::class.java] = p { VideoBlockMapper() }
    return map
}

/**
 * Each call builds a fresh use case and fresh page mappers for the given id.
 */
fun atomViewModel(app: TestApplication, id: String) =
    AtomViewModel(id, app, Router(Gson()), AnalyticsManager, fetchPageUseCase(app.service), pageMappers(app))

/** The fragment component's two builder maps, for [fragment] (its view lifecycle is read when a builder is made). */
fun viewBuilders(fragment: Fragment, context: androidx.fragment.app.FragmentActivity): Map<Class<out ViewBlueprint>, Provider<ViewBuilder>> {
    // Fragment.getViewLifecycleOwner throws when the fragment has no view, so a builder that calls
    // owner() can be made only while the view exists.
    val owner = { fragment.viewLifecycleOwner as LifecycleOwner }
    // One coil ImageLoader is shared by every builder made from this call.
    val coil = coil.ImageLoader(context)
    // Lambdas, so every builder gets a new BackgroundLoader or ImageLoader over the shared coil
    // loader.
    val background = { BackgroundLoader(context.applicationContext, context.resources, coil) }
    val images = { ImageLoader(context, coil) }
    // One player pool is shared by the video item builders and the video player builder.
    val pool = ExoPlayerInstancePool(context)
    val all = HashMap<Class<out ViewBlueprint>, Provider<ViewBuilder>>()
    // The cell builders handed to the horizontal scroll and carousel builders. Each is a
    // ComposableBuilder, whereas most item blueprints in all below map to classic view builders
    // instead.
    val items: Map<Class<out ViewBlueprint>, Provider<ComposableBuilder>> = mapOf(
        EmptyItemViewBlueprint::class.java to p { EmptyItemViewBuilder(context, owner()) },
        HorizontalItemAViewBlueprint::class.java to p { HorizontalItemAComposeViewBuilder(context, owner()) },
        HorizontalItemBViewBlueprint::class.java to p { HorizontalItemBComposeViewBuilder(context, owner()) },
        HorizontalItemCViewBlueprint::class.java to p { HorizontalItemCComposeViewBuilder(context, owner()) },
        VerticalItemAViewBlueprint::class.java to p { VerticalItemAComposeViewBuilder(context, owner()) },
        VerticalItemBViewBlueprint::class.java to p { VerticalItemBComposeViewBuilder(context, owner()) },
        VerticalItemCViewBlueprint::class.java to p { VerticalItemCComposeViewBuilder(context, owner()) },
        VerticalItemDViewBlueprint::class.java to p { VerticalItemDComposeViewBuilder(context, owner()) },
        VerticalItemEViewBlueprint::class.java to p { VerticalItemEComposeViewBuilder(context, owner()) },
        ImageItemAViewBlueprint::class.java to p { ImageItemAComposeViewBuilder(context, owner()) },
        TextItemAViewBlueprint::class.java to p { TextItemAComposeViewBuilder(context, owner(), background()) },
        VideoItemAViewBlueprint::class.java to p { VideoItemAComposeViewBuilder(context, owner(), pool) },
    )
    // all is filled completely before it is returned, so the container builders that receive it
    // can build children of any class listed here.
    all[ProgressViewBlueprint::class.java] = p { ProgressViewBuilder(context, owner()) }
    // The cast requires the activity's application to be TestApplication, as @Config sets it in
    // these tests.
    all[ErrorViewBlueprint::class.java] = p { ErrorViewBuilder(context, (context.application as TestApplication).applicationDesignSettingsUseCase) }
    all[FrameLayoutBlueprint::class.java] = p { FrameLayoutBuilder(context, all) }
    all[LinearLayoutBlueprint::class.java] = p { LinearLayoutBuilder(context, all, background()) }
    all[TextViewBlueprint::class.java] = p { TextViewBuilder(context, background(), images()) }
    all[ButtonViewBlueprint::class.java] = p { ButtonViewBuilder(context, owner(), background()) }
    // The section builder gets all to build each cell by its blueprint class, together with the
    // shared coil loader.
    all[SectionRecyclerViewBlueprint::class.java] = p { SectionRecyclerViewBuilder(context, all, background(), coil) }
    all[HorizontalScrollViewBlueprint::class.java] = p { HorizontalScrollViewBuilder(context, owner(), items) }
    all[CarouselViewBlueprint::class.java] = p { CarouselViewBuilder(context, owner(), items) }
    all[VideoPlayerViewBlueprint::class.java] = p { VideoPlayerViewBuilder(context, owner(), pool) }
    all[EmptyItemViewBlueprint::class.java] = p { EmptyItemViewBuilder(context, owner()) }
    all[HorizontalItemAViewBlueprint::class.java] = p { HorizontalItemAViewBuilder(context, background(), images()) }
    // These two get the view lifecycle's scope, so their coroutines end when the fragment's view
    // is destroyed.
    all[HorizontalItemBViewBlueprint::class.java] = p { HorizontalItemBViewBuilder(context, owner().lifecycleScope, background(), images()) }
    all[HorizontalItemCViewBlueprint::class.java] = p { HorizontalItemCViewBuilder(context, owner().lifecycleScope, background(), images()) }
    all[VerticalItemAViewBlueprint::class.java] = p { VerticalItemAViewBuilder(context, background(), images()) }
    all[VerticalItemBViewBlueprint::class.java] = p { VerticalItemBViewBuilder(context, background(), images()) }
    all[VerticalItemCViewBlueprint::class.java] = p { VerticalItemCViewBuilder(context, background(), images()) }
    all[VerticalItemDViewBlueprint::class.java] = p { VerticalItemDViewBuilder(context, background()) }
    all[VerticalItemEViewBlueprint::class.java] = p { VerticalItemEViewBuilder(context, background()) }
    all[ImageItemAViewBlueprint::class.java] = p { ImageItemAViewBuilder(context, background(), images()) }
    // Text and video items use the same compose builders in both maps, unlike the other item
    // blueprints.
    all[TextItemAViewBlueprint::class.java] = p { TextItemAComposeViewBuilder(context, owner(), background()) }
    all[VideoItemAViewBlueprint::class.java] = p { VideoItemAComposeViewBuilder(context, owner(), pool) }
    all[PointCardViewBlueprint::class.java] = p { PointCardViewBuilder(context, owner()) }
    return all
}


/** Every view under [view], depth first. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

/** The texts of the classic TextViews under [view]. */
fun View.viewTexts(): List<String> = descendants().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
