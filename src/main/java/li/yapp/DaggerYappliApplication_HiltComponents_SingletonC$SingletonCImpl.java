/*
 * Builds and holds the application-wide object graph for dependency injection with Dagger and
 * Hilt. The constructor stores seven module objects and creates one provider per binding: a
 * SwitchingProvider that knows only an integer id, wrapped in all but one case by DoubleCheck so
 * the object is built on the first get() and reused afterwards. SwitchingProvider.get maps the id
 * to one construction step and pulls each dependency from other provider fields of the same
 * component, so requesting one object can build a whole chain on demand. Some bindings, such as
 * service(), gson(), orma(), router() and the Resources helper, are built fresh on every call. The
 * inject methods push instances into the application object and the geofence receiver, and the
 * builder methods hand this component to activity-retained and service child components.
 */
package li.yapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;

import androidx.work.WorkerFactory;

import coil.ImageLoader;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.BaseApplication_MembersInjector;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliAnalyticsWorker;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.db.OrmaDatabase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideOrmaDatabaseFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideOrmaFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.WorkerModule;
import li.yapp.sdk.di.WorkerModule_ProvideWorkerFactoryFactory;
import li.yapp.sdk.di.WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.view.builder.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.MainSpaceMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.WrapGroupMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.repository.YLBookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLPdfReaderUseCase;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRemoteDataSource;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectSearchRepository;
import li.yapp.sdk.features.ecconnect.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.AppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ContainerAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.DetailViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.EditTextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.IconImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListBorderAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ListViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.PriceTextBoxAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.RadioButtonAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.SearchViewAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.ThumbnailImageAppearanceMapper;
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase;
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource;
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource;
import li.yapp.sdk.features.music.data.YLMusicRepository;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.shop.data.CheckinRepository;
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLService;

import okhttp3.OkHttpClient;

/**
 * Holds every application-scoped binding as a public Provider field, so SwitchingProvider, the
 * static helpers and the child component builders can read them through the shared singletonCImpl
 * reference. The accessor methods fall into two kinds. Those returning provider.get() hand out one
 * cached instance. Those calling a module factory or constructor directly produce a new object on
 * each call.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl extends YappliApplication_HiltComponents$SingletonC {
    /**
     * Module objects supplied by the constructor and never replaced. The switch cases and the
     * uncached accessor methods pass them to the static module factory methods on every build, so
     * any state a module holds is shared by all the objects it produces.
     */
    public final OkHttpClientModule okHttpClientModule;
    public final ApplicationModule applicationModule;
    public final ApplicationContextModule contextModule;
    public final NetworkModule networkModule;
    public final Point2Module point2Module;
    public final WorkerModule workerModule;
    public final CoroutineModule coroutineModule;
    /**
     * Field initializers run before the constructor body, so this reference already points at the
     * component when the constructor passes it to each SwitchingProvider. The child builders and
     * the static helpers receive the same reference.
     */
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    /**
     * Each Provider field is assigned exactly once, in the constructor. Providers only resolve
     * dependencies when get() is called, and nothing calls get() during construction. So a field
     * may be assigned before the providers it depends on without anything reading a null.
     */
    public Provider<CoroutineScope> applicationCoroutineScopeProvider;
    public Provider<YLAdIDManager> ylAdIDManagerProvider;
    public Provider<WorkerFactory> workerFactoryProvider;
    public Provider<YLNotificationRemoteDataSource> yLNotificationRemoteDataSourceProvider;
    /**
     * The two CoroutineDispatcher providers share one type and differ only by field. This one
     * resolves through id 8 to the IO dispatcher, and providesDefaultDispatcherProvider resolves
     * through id 13 to the default dispatcher. Swapping them in a case would still compile.
     */
    public Provider<CoroutineDispatcher> providesIoDispatcherProvider;
    public Provider<YLNotificationLocalDataSource> yLNotificationLocalDataSourceProvider;
    public Provider<YLNotificationRepository> yLNotificationRepositoryProvider;
    public Provider<YLNotificationUseCase> yLNotificationUseCaseProvider;
    public Provider<YLNotifier> yLNotifierProvider;
    public Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;
    public Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;
    public Provider<ReviewDataStoreDataSource> reviewDataStoreDataSourceProvider;
    public Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;
    public Provider<YappliDataHubProxy> yappliDataHubProxyProvider;
    public Provider<ReviewDialogManager> reviewDialogManagerProvider;
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    public Provider<ImageLoader> provideCoilImageLoaderProvider;
    public Provider<YLEcConnectFreeWordSearchRepository> yLEcConnectFreeWordSearchRepositoryProvider;
    public Provider<FirebaseAnalyticsProxy> firebaseAnalyticsProxyProvider;
    public Provider<BillingClientSecurity> billingClientSecurityProvider;
    public Provider<YLAuthRemoteDataSource> yLAuthRemoteDataSourceProvider;
    public Provider<AuthJSONMapper> authJSONMapperProvider;
    public Provider<YLAuthRepository> yLAuthRepositoryProvider;
    public Provider<YLBarcodeReaderHistoryLocalDataSource> yLBarcodeReaderHistoryLocalDataSourceProvider;
    public Provider<YLBarcodeReaderHistoryRepository> yLBarcodeReaderHistoryRepositoryProvider;
    public Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;
    public Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;
    public Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;
    public Provider<ItemMapper> itemMapperProvider;
    public Provider<GridBlockMapper> gridBlockMapperProvider;
    public Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;
    public Provider<CarouselBlockMapper> carouselBlockMapperProvider;
    public Provider<TitleBlockMapper> titleBlockMapperProvider;
    public Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;
    public Provider<ButtonBlockMapper> buttonBlockMapperProvider;
    public Provider<PointCardBlockMapper> pointCardBlockMapperProvider;
    public Provider<VideoBlockMapper> videoBlockMapperProvider;
    public Provider<BlockMapper> blockMapperProvider;
    public Provider<LayoutMapper> layoutMapperProvider;
    public Provider<AtomPageRepository> atomPageRepositoryProvider;
    public Provider<FetchPageUseCase> fetchPageUseCaseProvider;
    public Provider<MainSpaceMapper> mainSpaceMapperProvider;
    public Provider<WrapGroupMapper> wrapGroupMapperProvider;
    public Provider<UnknownBlockMapper> unknownBlockMapperProvider;
    /**
     * Fields with a 2 suffix hold presentation-layer mappers from
     * atom.presentation.viewmodel.mapper. Their simple names clash with the imported data-layer
     * block mappers, so their types are written fully qualified. Ids 45 to 48 and 61 to 64 build
     * them.
     */
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper> titleBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper> titleButtonBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper> buttonBlockMapper2Provider;
    public Provider<UnknownItemMapper> unknownItemMapperProvider;
    public Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;
    public Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;
    public Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;
    public Provider<VerticalAItemMapper> verticalAItemMapperProvider;
    public Provider<VerticalBItemMapper> verticalBItemMapperProvider;
    public Provider<VerticalCItemMapper> verticalCItemMapperProvider;
    public Provider<VerticalDItemMapper> verticalDItemMapperProvider;
    public Provider<VerticalEItemMapper> verticalEItemMapperProvider;
    public Provider<ImageAItemMapper> imageAItemMapperProvider;
    public Provider<TextAItemMapper> textAItemMapperProvider;
    public Provider<VideoAItemMapper> videoAItemMapperProvider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper> gridBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper> horizontalScrollBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper> carouselBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper> pointCardBlockMapper2Provider;
    public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VideoBlockMapper> videoBlockMapper2Provider;
    public Provider<BasicPageBlueprintMapper> basicPageBlueprintMapperProvider;
    public Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;
    public Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;
    public Provider<CatalogMapper> catalogMapperProvider;
    public Provider<CatalogRepository> catalogRepositoryProvider;
    public Provider<CatalogUseCase> catalogUseCaseProvider;
    public Provider<TextAppearanceMapper> textAppearanceMapperProvider;
    public Provider<YLEcConnectRemoteDataSource> yLEcConnectRemoteDataSourceProvider;
    public Provider<ContainerAppearanceMapper> containerAppearanceMapperProvider;
    public Provider<IconImageAppearanceMapper> iconImageAppearanceMapperProvider;
    public Provider<EditTextAppearanceMapper> editTextAppearanceMapperProvider;
    public Provider<ThumbnailImageAppearanceMapper> thumbnailImageAppearanceMapperProvider;
    public Provider<ListViewAppearanceMapper> listViewAppearanceMapperProvider;
    public Provider<DetailViewAppearanceMapper> detailViewAppearanceMapperProvider;
    public Provider<PriceTextBoxAppearanceMapper> priceTextBoxAppearanceMapperProvider;
    public Provider<RadioButtonAppearanceMapper> radioButtonAppearanceMapperProvider;
    public Provider<SearchViewAppearanceMapper> searchViewAppearanceMapperProvider;
    public Provider<ListBorderAppearanceMapper> listBorderAppearanceMapperProvider;
    public Provider<FreeWordSearchViewAppearanceMapper> freeWordSearchViewAppearanceMapperProvider;
    public Provider<AppearanceMapper> appearanceMapperProvider;
    public Provider<YLEcConnectRepository> yLEcConnectRepositoryProvider;
    public Provider<YLFavoriteRemoteDataSource> yLFavoriteRemoteDataSourceProvider;
    public Provider<YLFavoriteLocalDataSource> yLFavoriteLocalDataSourceProvider;
    public Provider<YLFavoriteRepository> yLFavoriteRepositoryProvider;
    public Provider<YLEcConnectDetailUseCase> yLEcConnectDetailUseCaseProvider;
    public Provider<GetEcConnectAppearanceUseCase> getEcConnectAppearanceUseCaseProvider;
    public Provider<YLEcConnectListUseCase> yLEcConnectListUseCaseProvider;
    public Provider<YLPhotoRemoteDataSource> yLPhotoRemoteDataSourceProvider;
    public Provider<YLPhotoRepository> yLPhotoRepositoryProvider;
    public Provider<YLPhotoUseCase> yLPhotoUseCaseProvider;
    public Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;
    public Provider<CheckinMapper> checkinMapperProvider;
    public Provider<CheckinRepository> checkinRepositoryProvider;
    public Provider<CheckinUseCase> checkinUseCaseProvider;
    public Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;
    public Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;
    public Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;
    public Provider<TextParamsMapper> textParamsMapperProvider;
    public Provider<ImageParamsMapper> imageParamsMapperProvider;
    public Provider<InputTextParamsMapper> inputTextParamsMapperProvider;
    public Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;
    public Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;
    public Provider<DateParamsMapper> dateParamsMapperProvider;
    public Provider<AddressParamsMapper> addressParamsMapperProvider;
    public Provider<NameParamsMapper> nameParamsMapperProvider;
    public Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;
    public Provider<LocationRepository> locationRepositoryProvider;
    public Provider<ScrollMenuRemoteDataSource> scrollMenuRemoteDataSourceProvider;
    public Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;
    public Provider<YLBarcodeReaderHistoryUseCase> yLBarcodeReaderHistoryUseCaseProvider;
    public Provider<YLBookReaderRepository> yLBookReaderRepositoryProvider;
    public Provider<YLBookReaderUseCase> yLBookReaderUseCaseProvider;
    public Provider<YLBookRepository> yLBookRepositoryProvider;
    public Provider<YLBookUseCase> yLBookUseCaseProvider;
    public Provider<YLCouponManager> yLCouponManagerProvider;
    public Provider<SearchItemMapper> searchItemMapperProvider;
    public Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;
    public Provider<YLEcConnectSearchRepository> yLEcConnectSearchRepositoryProvider;
    public Provider<YLMusicRemoteDataSource> yLMusicRemoteDataSourceProvider;
    public Provider<YLMusicLocalDataSource> yLMusicLocalDataSourceProvider;
    public Provider<YLMusicRepository> yLMusicRepositoryProvider;
    public Provider<YLPdfReaderUseCase> yLPdfReaderUseCaseProvider;

    /**
     * Only stores the modules and wraps each binding in a provider. No binding object is built
     * here, so a failure inside a factory shows up at the first get() of that binding, not when
     * the component is constructed.
     */
    public DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule contextModuleParam, ApplicationModule applicationModuleParam, CoroutineModule coroutineModuleParam, NetworkModule networkModuleParam, OkHttpClientModule okHttpClientModuleParam, Point2Module point2ModuleParam, WorkerModule workerModuleParam) {
        this.okHttpClientModule = okHttpClientModuleParam;
        this.applicationModule = applicationModuleParam;
        this.contextModule = contextModuleParam;
        this.networkModule = networkModuleParam;
        this.point2Module = point2ModuleParam;
        this.workerModule = workerModuleParam;
        this.coroutineModule = coroutineModuleParam;
        // DoubleCheck.provider caches the first result of the wrapped SwitchingProvider and
        // returns that same instance on later get() calls from any thread. For example, the first
        // yLNotifierProvider.get() runs case 3, which pulls id 4, which pulls id 5, which pulls
        // ids 6 and 7 and, through 7, id 8. A second call returns the stored notifier without
        // entering the switch.
        this.applicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
        this.ylAdIDManagerProvider = DoubleCheck.provider(new SwitchingProvider<YLAdIDManager>(singletonCImpl, 2));
        // The only provider not wrapped in DoubleCheck. Each get() reruns case 1 and returns a new
        // analytics worker factory, although the YLAdIDManager handed to it is the cached one from
        // id 2.
        this.workerFactoryProvider = new SwitchingProvider<WorkerFactory>(singletonCImpl, 1);
        // Ids follow neither field order nor dependency order; an id only selects a case in
        // SwitchingProvider.get. A new binding therefore needs an id not used elsewhere, a field
        // assignment here and a matching case.
        this.yLNotificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationRemoteDataSource>(singletonCImpl, 6));
        this.providesIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 8));
        this.yLNotificationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationLocalDataSource>(singletonCImpl, 7));
        this.yLNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationRepository>(singletonCImpl, 5));
        this.yLNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLNotificationUseCase>(singletonCImpl, 4));
        this.yLNotifierProvider = DoubleCheck.provider(new SwitchingProvider<YLNotifier>(singletonCImpl, 3));
        this.applicationDesignSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDesignSettingsRepository>(singletonCImpl, 9));
        this.getApplicationDesignSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetApplicationDesignSettingsUseCase>(singletonCImpl, 10));
        this.reviewDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDataStoreDataSource>(singletonCImpl, 12));
        this.providesDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 13));
        this.yappliDataHubProxyProvider = DoubleCheck.provider(new SwitchingProvider<YappliDataHubProxy>(singletonCImpl, 14));
        // The review dialog manager is cached, but its ReviewUseCase comes from the static
        // reviewUseCase helper. That use case and its repository are built when this provider
        // first resolves, and no field here holds them.
        this.reviewDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDialogManager>(singletonCImpl, 11));
        this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 16));
        // Id 15 depends on id 16. The image loader's first get() builds or reuses the OkHttpClient
        // stored in provideOkHttpClientProvider, so the loader and the rest of the app share one
        // client.
        this.provideCoilImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 15));
        this.yLEcConnectFreeWordSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectFreeWordSearchRepository>(singletonCImpl, 17));
        this.firebaseAnalyticsProxyProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsProxy>(singletonCImpl, 18));
        this.billingClientSecurityProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientSecurity>(singletonCImpl, 19));
        this.yLAuthRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLAuthRemoteDataSource>(singletonCImpl, 21));
        this.authJSONMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthJSONMapper>(singletonCImpl, 22));
        this.yLAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLAuthRepository>(singletonCImpl, 20));
        this.yLBarcodeReaderHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryLocalDataSource>(singletonCImpl, 24));
        this.yLBarcodeReaderHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryRepository>(singletonCImpl, 23));
        this.atomLayoutRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomLayoutRemoteDataSource>(singletonCImpl, 27));
        this.atomPropertyRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomPropertyRemoteDataSource>(singletonCImpl, 28));
        this.atomDataRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AtomDataRemoteDataSource>(singletonCImpl, 33));
        // ItemMapper (id 32) is one cached instance, passed to the grid, horizontal-scroll and
        // carousel block mappers (ids 31, 34 and 35).
        this.itemMapperProvider = DoubleCheck.provider(new SwitchingProvider<ItemMapper>(singletonCImpl, 32));
        this.gridBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<GridBlockMapper>(singletonCImpl, 31));
        this.horizontalScrollBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalScrollBlockMapper>(singletonCImpl, 34));
        this.carouselBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<CarouselBlockMapper>(singletonCImpl, 35));
        this.titleBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<TitleBlockMapper>(singletonCImpl, 36));
        this.titleButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<TitleButtonBlockMapper>(singletonCImpl, 37));
        this.buttonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<ButtonBlockMapper>(singletonCImpl, 38));
        this.pointCardBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<PointCardBlockMapper>(singletonCImpl, 39));
        this.videoBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<VideoBlockMapper>(singletonCImpl, 40));
        // BlockMapper (id 30) collects the eight data-layer block mappers assigned just above.
        // LayoutMapper (id 29) takes it, and AtomPageRepository (id 26) takes LayoutMapper, so the
        // first fetchPageUseCaseProvider.get() pulls in the whole chain.
        this.blockMapperProvider = DoubleCheck.provider(new SwitchingProvider<BlockMapper>(singletonCImpl, 30));
        this.layoutMapperProvider = DoubleCheck.provider(new SwitchingProvider<LayoutMapper>(singletonCImpl, 29));
        this.atomPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AtomPageRepository>(singletonCImpl, 26));
        this.fetchPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FetchPageUseCase>(singletonCImpl, 25));
        this.mainSpaceMapperProvider = DoubleCheck.provider(new SwitchingProvider<MainSpaceMapper>(singletonCImpl, 42));
        this.wrapGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<WrapGroupMapper>(singletonCImpl, 43));
        this.unknownBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<UnknownBlockMapper>(singletonCImpl, 44));
        this.titleBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper>(singletonCImpl, 45));
        this.titleButtonBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper>(singletonCImpl, 46));
        this.buttonBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper>(singletonCImpl, 47));
        this.unknownItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<UnknownItemMapper>(singletonCImpl, 49));
        this.horizontalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalAItemMapper>(singletonCImpl, 50));
        this.horizontalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalBItemMapper>(singletonCImpl, 51));
        this.horizontalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<HorizontalCItemMapper>(singletonCImpl, 52));
        this.verticalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalAItemMapper>(singletonCImpl, 53));
        this.verticalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalBItemMapper>(singletonCImpl, 54));
        this.verticalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalCItemMapper>(singletonCImpl, 55));
        this.verticalDItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalDItemMapper>(singletonCImpl, 56));
        this.verticalEItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VerticalEItemMapper>(singletonCImpl, 57));
        this.imageAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageAItemMapper>(singletonCImpl, 58));
        this.textAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextAItemMapper>(singletonCImpl, 59));
        this.videoAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<VideoAItemMapper>(singletonCImpl, 60));
        // Id 48 is assigned after ids 49 to 60. The item mapper map it needs is only built inside
        // case 48 when get() runs, so the order here has no effect.
        this.gridBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper>(singletonCImpl, 48));
        this.horizontalScrollBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper>(singletonCImpl, 61));
        this.carouselBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper>(singletonCImpl, 62));
        this.pointCardBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper>(singletonCImpl, 63));
        this.videoBlockMapper2Provider = DoubleCheck.provider(new SwitchingProvider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VideoBlockMapper>(singletonCImpl, 64));
        // Ids 41, 42 and 43 each get a page mapper map whose values include their own provider.
        // The map stores providers rather than instances, so building one of these mappers does
        // not recurse into building itself.
        this.basicPageBlueprintMapperProvider = DoubleCheck.provider(new SwitchingProvider<BasicPageBlueprintMapper>(singletonCImpl, 41));
        // ExoPlayerInstancePool (id 65) is cached, so every consumer of this provider shares one
        // pool built from the application context.
        this.exoPlayerInstancePoolProvider = DoubleCheck.provider(new SwitchingProvider<ExoPlayerInstancePool>(singletonCImpl, 65));
        this.catalogRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRemoteDataSource>(singletonCImpl, 68));
        this.catalogMapperProvider = DoubleCheck.provider(new SwitchingProvider<CatalogMapper>(singletonCImpl, 69));
        this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(singletonCImpl, 67));
        this.catalogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CatalogUseCase>(singletonCImpl, 66));
        this.textAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextAppearanceMapper>(singletonCImpl, 70));
        this.yLEcConnectRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectRemoteDataSource>(singletonCImpl, 73));
        this.containerAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ContainerAppearanceMapper>(singletonCImpl, 76));
        this.iconImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<IconImageAppearanceMapper>(singletonCImpl, 77));
        this.editTextAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<EditTextAppearanceMapper>(singletonCImpl, 78));
        this.thumbnailImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ThumbnailImageAppearanceMapper>(singletonCImpl, 79));
        this.listViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ListViewAppearanceMapper>(singletonCImpl, 75));
        this.detailViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<DetailViewAppearanceMapper>(singletonCImpl, 80));
        this.priceTextBoxAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<PriceTextBoxAppearanceMapper>(singletonCImpl, 82));
        this.radioButtonAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<RadioButtonAppearanceMapper>(singletonCImpl, 83));
        this.searchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<SearchViewAppearanceMapper>(singletonCImpl, 81));
        this.listBorderAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<ListBorderAppearanceMapper>(singletonCImpl, 85));
        this.freeWordSearchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<FreeWordSearchViewAppearanceMapper>(singletonCImpl, 84));
        // AppearanceMapper (id 74) depends on four view-level mappers. Those share the cached
        // container, icon image, text and edit text mappers (ids 76, 77, 70 and 78), so each of
        // these leaf mappers is built once however many parents use it.
        this.appearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<AppearanceMapper>(singletonCImpl, 74));
        this.yLEcConnectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectRepository>(singletonCImpl, 72));
        this.yLFavoriteRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteRemoteDataSource>(singletonCImpl, 87));
        this.yLFavoriteLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteLocalDataSource>(singletonCImpl, 88));
        this.yLFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLFavoriteRepository>(singletonCImpl, 86));
        // The ecConnect detail, appearance and list use cases (ids 71, 89 and 90) receive the same
        // cached YLEcConnectRepository. The detail and list use cases also share one
        // YLFavoriteRepository.
        this.yLEcConnectDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectDetailUseCase>(singletonCImpl, 71));
        this.getEcConnectAppearanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetEcConnectAppearanceUseCase>(singletonCImpl, 89));
        this.yLEcConnectListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectListUseCase>(singletonCImpl, 90));
        this.yLPhotoRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoRemoteDataSource>(singletonCImpl, 93));
        this.yLPhotoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoRepository>(singletonCImpl, 92));
        this.yLPhotoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoUseCase>(singletonCImpl, 91));
        this.checkinRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CheckinRemoteDataSource>(singletonCImpl, 96));
        this.checkinMapperProvider = DoubleCheck.provider(new SwitchingProvider<CheckinMapper>(singletonCImpl, 97));
        this.checkinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CheckinRepository>(singletonCImpl, 95));
        this.checkinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CheckinUseCase>(singletonCImpl, 94));
        this.inputTextComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputTextComponentValidator>(singletonCImpl, 98));
        this.inputSelectComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputSelectComponentValidator>(singletonCImpl, 99));
        this.inputDateComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<InputDateComponentValidator>(singletonCImpl, 100));
        this.textParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<TextParamsMapper>(singletonCImpl, 102));
        this.imageParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<ImageParamsMapper>(singletonCImpl, 103));
        this.inputTextParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<InputTextParamsMapper>(singletonCImpl, 104));
        this.bottomSheetParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetParamsMapper>(singletonCImpl, 105));
        this.bottomSheetShopParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetShopParamsMapper>(singletonCImpl, 106));
        this.dateParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<DateParamsMapper>(singletonCImpl, 107));
        this.addressParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<AddressParamsMapper>(singletonCImpl, 108));
        this.nameParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<NameParamsMapper>(singletonCImpl, 109));
        // FromLayoutInfoMapper (id 101) takes the eight parameter mappers assigned just above. The
        // bottom sheet mapper (id 105) is also used by the shop and address mappers. The input
        // text mapper (id 104) is also used by the address and name mappers.
        this.fromLayoutInfoMapperProvider = DoubleCheck.provider(new SwitchingProvider<FromLayoutInfoMapper>(singletonCImpl, 101));
        this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 110));
        this.scrollMenuRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ScrollMenuRemoteDataSource>(singletonCImpl, 111));
        this.scrollMenuDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<ScrollMenuDataMapper>(singletonCImpl, 112));
        this.yLBarcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBarcodeReaderHistoryUseCase>(singletonCImpl, 113));
        this.yLBookReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBookReaderRepository>(singletonCImpl, 115));
        // The book reader repository (id 115) is shared by the book reader use case (id 114) and
        // the PDF reader use case (id 125), so both read through one repository instance.
        this.yLBookReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBookReaderUseCase>(singletonCImpl, 114));
        this.yLBookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLBookRepository>(singletonCImpl, 117));
        this.yLBookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLBookUseCase>(singletonCImpl, 116));
        this.yLCouponManagerProvider = DoubleCheck.provider(new SwitchingProvider<YLCouponManager>(singletonCImpl, 118));
        this.searchItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<SearchItemMapper>(singletonCImpl, 120));
        this.childQueryParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<ChildQueryParamsMapper>(singletonCImpl, 121));
        this.yLEcConnectSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLEcConnectSearchRepository>(singletonCImpl, 119));
        this.yLMusicRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicRemoteDataSource>(singletonCImpl, 123));
        this.yLMusicLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicLocalDataSource>(singletonCImpl, 124));
        this.yLMusicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLMusicRepository>(singletonCImpl, 122));
        this.yLPdfReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPdfReaderUseCase>(singletonCImpl, 125));
    }

    /**
     * Builds a new immutable map on every call, from domain page-element classes to the cached
     * presentation mapper providers. Cases 41, 42 and 43 each receive their own map object, but
     * the providers inside are the same shared fields. Because the values are providers, no mapper
     * is built until a consumer calls get() on an entry. buildOrThrow throws
     * IllegalArgumentException if a class key is added twice. The expected size of 12 matches the
     * twelve entries.
     */
    public static Map createPageMapperMap(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
        return ImmutableMap.builderWithExpectedSize(12)
                .put(BasicPage.class, impl.basicPageBlueprintMapperProvider)
                .put(MainSpace.class, impl.mainSpaceMapperProvider)
                .put(WrapGroup.class, impl.wrapGroupMapperProvider)
                .put(UnknownBlock.class, impl.unknownBlockMapperProvider)
                .put(TitleBlock.class, impl.titleBlockMapper2Provider)
                .put(TitleButtonBlock.class, impl.titleButtonBlockMapper2Provider)
                .put(ButtonBlock.class, impl.buttonBlockMapper2Provider)
                .put(GridBlock.class, impl.gridBlockMapper2Provider)
                .put(HorizontalScrollBlock.class, impl.horizontalScrollBlockMapper2Provider)
                .put(CarouselBlock.class, impl.carouselBlockMapper2Provider)
                .put(PointCardBlock.class, impl.pointCardBlockMapper2Provider)
                .put(VideoBlock.class, impl.videoBlockMapper2Provider)
                .buildOrThrow();
    }

    /**
     * Follows the same pattern for item classes: twelve entries, one per item entity including
     * UnknownItem, each mapped to a cached mapper provider. Cases 48, 61 and 62 each receive a
     * fresh map. A new item type needs one more put here, a new provider field and a new switch
     * case.
     */
    public static Map createItemMapperMap(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
        return ImmutableMap.builderWithExpectedSize(12)
                .put(UnknownItem.class, impl.unknownItemMapperProvider)
                .put(HorizontalAItem.class, impl.horizontalAItemMapperProvider)
                .put(HorizontalBItem.class, impl.horizontalBItemMapperProvider)
                .put(HorizontalCItem.class, impl.horizontalCItemMapperProvider)
                .put(VerticalAItem.class, impl.verticalAItemMapperProvider)
                .put(VerticalBItem.class, impl.verticalBItemMapperProvider)
                .put(VerticalCItem.class, impl.verticalCItemMapperProvider)
                .put(VerticalDItem.class, impl.verticalDItemMapperProvider)
                .put(VerticalEItem.class, impl.verticalEItemMapperProvider)
                .put(ImageAItem.class, impl.imageAItemMapperProvider)
                .put(TextAItem.class, impl.textAItemMapperProvider)
                .put(VideoAItem.class, impl.videoAItemMapperProvider)
                .buildOrThrow();
    }

    /**
     * Not cached. Each call goes back to ApplicationModule, and nothing in this class keeps the
     * Resources. The application context passes through Preconditions.checkNotNullFromProvides before use, as in every
     * other read of applicationContext in this class.
     */
    public static Resources provideResources(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The callers are cases 18, 44, 48, 49, 61, 62, 63 and 120. Each of those bindings asks
        // the module for Resources once, when it is first resolved.
        return ApplicationModule_ProvideResourcesFactory.provideResources(impl.applicationModule, context);
    }

    /**
     * Builds a complete tree of atom appearance mappers from scratch on each call, sharing no
     * instance across calls or within the tree. One call creates four BackgroundAppearanceMapper,
     * three BorderAppearanceMapper, three TextAppearanceMapper and two ImageAppearanceMapper
     * objects. Ten switch cases (29, 31, 32 and 34 to 40) each get their own tree. The
     * TextAppearanceMapper here is the atom data one, written fully qualified to keep it apart
     * from the imported ecConnect TextAppearanceMapper of id 70.
     */
    public static LayoutAppearanceMapper createLayoutAppearanceMapper(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
        return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()));
    }

    /**
     * Assembles the review use case from cached parts (the data store source, both dispatchers and
     * the data hub proxy) and from parts built fresh on every call (the remote data source and the
     * repository). Within this class only case 11 calls it. Because id 11 is cached,
     * reviewDialogManagerProvider leads to only one ReviewUseCase.
     */
    public static ReviewUseCase reviewUseCase(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl impl) {
        ReviewDataStoreDataSource dataSource = impl.reviewDataStoreDataSourceProvider.get();
        // service() is not cached in this class, so NetworkModule's service factory runs again
        // here.
        ReviewRemoteDataSource remoteDataSource = new ReviewRemoteDataSource(impl.service());
        ReviewRepository repository = new ReviewRepository(dataSource, remoteDataSource);
        CoroutineDispatcher ioDispatcher = impl.providesIoDispatcherProvider.get();
        CoroutineDispatcher defaultDispatcher = impl.providesDefaultDispatcherProvider.get();
        YappliDataHubProxy yappliDataHubProxy = impl.yappliDataHubProxyProvider.get();
        // The date-time dependency is requested from ApplicationModule once, when this use case is
        // assembled.
        return new ReviewUseCase(repository, ioDispatcher, defaultDispatcher, ApplicationModule_ProvideDateTimeFactory.provideDateTime(impl.applicationModule), yappliDataHubProxy);
    }

    @Override
    public final void injectYappliApplication(YappliApplication yappliApplication) {
        // Fills the application's injected members in a fixed order. On a cached provider, the
        // first get() may build its whole dependency chain, so the first call can create the
        // notifier chain, the review chain and the OkHttp client before this method returns.
        BaseApplication_MembersInjector.injectApplicationCoroutineScope(yappliApplication, applicationCoroutineScopeProvider.get());
        // requestCacheObservable() builds a new RequestCacheObservable on every call, wrapping the
        // shared OkHttpClient.
        BaseApplication_MembersInjector.injectRequestCacheObservable(yappliApplication, requestCacheObservable());
        // The worker factory receives a one-entry map from YappliAnalyticsWorker to the uncached
        // workerFactoryProvider. The map and the factory built from it are new each time this
        // method runs.
        BaseApplication_MembersInjector.injectWorkerFactory(yappliApplication, WorkerModule_ProvideWorkerFactoryFactory.provideWorkerFactory(workerModule, ImmutableMap.<Class<?>, Provider<WorkerFactory>>of(YappliAnalyticsWorker.class, workerFactoryProvider)));
        BaseApplication_MembersInjector.injectNotifier(yappliApplication, yLNotifierProvider.get());
        // The repository injected here and the use case injected next refer to the same repository
        // instance, because id 10 reads applicationDesignSettingsRepositoryProvider.
        BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(yappliApplication, applicationDesignSettingsRepositoryProvider.get());
        BaseApplication_MembersInjector.injectApplicationDesignSettingsUseCase(yappliApplication, getApplicationDesignSettingsUseCaseProvider.get());
        BaseApplication_MembersInjector.injectReviewDialogManager(yappliApplication, reviewDialogManagerProvider.get());
        BaseApplication_MembersInjector.injectImageLoader(yappliApplication, provideCoilImageLoaderProvider.get());
    }

    @Override
    public final void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver) {
        // Gets the same application scope and notifier instances as the application object,
        // because both come from cached providers.
        YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(yLGeoFenceBroadcastReceiver, applicationCoroutineScopeProvider.get());
        YLGeoFenceBroadcastReceiver_MembersInjector.injectNotifier(yLGeoFenceBroadcastReceiver, yLNotifierProvider.get());
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty immutable set on every call, so no Boolean value is contributed for
        // this setting.
        return ImmutableSet.of();
    }

    @Override
    public final OkHttpClient okHttpClient() {
        // Returns one cached client. The Coil image loader (id 15) and every
        // RequestCacheObservable built here use the same client.
        return provideOkHttpClientProvider.get();
    }

    @Override
    public final YLAdIDManager ylAdIdManager() {
        // The same YLAdIDManager instance is passed to the OkHttp client (id 16) and to the
        // analytics worker factory (id 1).
        return ylAdIDManagerProvider.get();
    }

    @Override
    public final Router router() {
        // Not cached: each call creates a new Router with a Gson from ApplicationModule. Case 46
        // calls this when it builds the title-button mapper.
        return new Router(ApplicationModule_ProvideGsonFactory.provideGson(applicationModule));
    }

    @Override
    public final YappliDataHubProxy yappliDataHubProxy() {
        // Returns the same cached proxy that reviewUseCase reads from this provider.
        return yappliDataHubProxyProvider.get();
    }

    @Override
    public final YLEcConnectFreeWordSearchRepository ecConnectFreeWordSearchRepository() {
        // Returns the cached instance built by id 17 over the database from provideOrmaDatabase.
        return yLEcConnectFreeWordSearchRepositoryProvider.get();
    }

    @Override
    public final Gson gson() {
        // Not cached here. Every call asks ApplicationModule again, including the calls from cases
        // 14, 39 and 87 and from router().
        return ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
    }

    @Override
    public final OrmaDatabase orma() {
        // Not cached here; the context is checked before the module sees it. The data hub proxy
        // (id 14), the barcode history source (id 24) and the favorite local source (id 88) each
        // call this once, when they are first resolved.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return ApplicationModule_ProvideOrmaFactory.provideOrma(applicationModule, context);
    }

    @Override
    public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
        // Returns the instance cached by id 18, which is built from Resources and a
        // YLDefaultManager.
        return firebaseAnalyticsProxyProvider.get();
    }

    @Override
    public final RequestCacheObservable requestCacheObservable() {
        // Returns a new observable on every call, around the one shared OkHttpClient. The
        // application receives one through injectYappliApplication.
        return new RequestCacheObservable(provideOkHttpClientProvider.get());
    }

    @Override
    public final YLNotifier notifier() {
        // Returns the same notifier instance that the application and the geofence receiver
        // receive.
        return yLNotifierProvider.get();
    }

    @Override
    public final YLService service() {
        // Not cached: each call runs NetworkModule's service factory with the Application object.
        // Many bindings call this: ids 6, 20, 21, 27, 28, 33, 68, 73, 87, 93, 96, 111, 115, 117,
        // 119 and 123, as well as reviewUseCase. The auth repository (id 20) calls it directly and
        // again through its remote data source when that is first resolved.
        return NetworkModule_ServiceFactory.service(networkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule));
    }

    @Override
    public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
        return getApplicationDesignSettingsUseCaseProvider.get();
    }

    @Override
    public final AuthenticationManager authenticationManager() {
        // Not cached: every call builds a new AuthenticationManager on the checked application
        // context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new AuthenticationManager(context);
    }

    @Override
    public final CookieManager cookieManager() {
        // Not cached here. Case 39 also calls the same factory when it builds the point card block
        // mapper.
        return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule);
    }

    @Override
    public final BillingManager billingManager() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Creates a new BillingManager, BillingUseCase and BillingClientMapper on every call. Only
        // the BillingClientSecurity and the default dispatcher are shared. The main dispatcher is
        // requested from CoroutineModule on each call.
        return new BillingManager(new BillingUseCase(new BillingClientMapper(context, billingClientSecurityProvider.get())), providesDefaultDispatcherProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call, bound to this component so that the child components
        // it builds can read the singleton providers.
        return new DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Likewise for service components: a new builder on each call, bound to this component.
        return new DaggerYappliApplication_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl);
    }

    /** Creates the binding registered under the given id. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The component whose fields and modules the switch cases read. Every provider built in
         * the constructor receives the same component.
         */
        public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        /**
         * Selects the case in get(). The constructor uses ids 0 to 125, each one for exactly one
         * provider field.
         */
        public final int id;

        /**
         * Stores only the component and the id; nothing is built until get().
         */
        public SwitchingProvider(final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, final int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each case builds a new object; any caching comes from the DoubleCheck wrapper around
            // this provider. The (T) casts are unchecked, so a provider created with a type that
            // does not match its id would fail with ClassCastException at the caller, not here.
            switch (id) {
                case 0:
                        // Returns the application scope from CoroutineModule. Id 0 is cached, so
                        // the application and the geofence receiver share this scope.
                        return (T) CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(singletonCImpl.coroutineModule);
                case 1:
                        // Builds the analytics worker factory from the Application and the cached
                        // ad ID manager. Id 1 has no cache, so this case runs on every get().
                        return (T) WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory.provideYappliAnalyticsWorkerFactory(singletonCImpl.workerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.ylAdIDManagerProvider.get());
                case 2:
                        // Has no dependencies; the DoubleCheck around id 2 makes it one shared
                        // instance.
                        return (T) new YLAdIDManager();
                case 3: {
                        // Resolving the use case first can build the repository and both data
                        // sources before the context is read.
                        YLNotificationUseCase notificationUseCase = singletonCImpl.yLNotificationUseCaseProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new YLNotifier(notificationUseCase, context);
                }
                case 4:
                        return (T) new YLNotificationUseCase(singletonCImpl.yLNotificationRepositoryProvider.get());
                case 5:
                        // The repository combines the remote source (id 6), the local source (id
                        // 7) and the Application object.
                        return (T) new YLNotificationRepository(singletonCImpl.yLNotificationRemoteDataSourceProvider.get(), singletonCImpl.yLNotificationLocalDataSourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 6:
                        // The remote notification source gets its own call to service().
                        return (T) new YLNotificationRemoteDataSource(singletonCImpl.service());
                case 7: {
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // A YLDefaultManager is requested from ApplicationModule here, separately
                        // from the one that case 18 requests for the Firebase proxy. The IO
                        // dispatcher is the cached one from id 8.
                        return (T) new YLNotificationLocalDataSource(application, ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(singletonCImpl.applicationModule, context), singletonCImpl.providesIoDispatcherProvider.get());
                }
                case 8:
                        // Returns the IO dispatcher from CoroutineModule. Id 8 caches it, and the
                        // notification, barcode and music local sources and the review use case
                        // all share it.
                        return (T) CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.coroutineModule);
                case 9:
                        return (T) new ApplicationDesignSettingsRepository();
                case 10:
                        // The use case receives the cached repository from id 9, the same one
                        // injected into the application.
                        return (T) new GetApplicationDesignSettingsUseCase(singletonCImpl.applicationDesignSettingsRepositoryProvider.get());
                case 11:
                        // Builds a new ReviewUseCase through the static helper; id 11 is cached,
                        // so this runs once per component.
                        return (T) new ReviewDialogManager(reviewUseCase(singletonCImpl));
                case 12: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new ReviewDataStoreDataSource(context);
                }
                case 13:
                        // Returns the default dispatcher, shared by the review use case and every
                        // BillingManager.
                        return (T) CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(singletonCImpl.coroutineModule);
                case 14: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The data hub proxy takes the checked application context, a Gson from
                        // ApplicationModule and the database returned by orma().
                        return (T) new YappliDataHubProxy(context, ApplicationModule_ProvideGsonFactory.provideGson(singletonCImpl.applicationModule), singletonCImpl.orma());
                }
                case 15: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The Coil image loader is built on the checked context and the cached
                        // OkHttpClient of id 16.
                        return (T) ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(singletonCImpl.applicationModule, context, singletonCImpl.provideOkHttpClientProvider.get());
                }
                case 16: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The OkHttp client takes the context and the cached ad ID manager. For
                        // example, the first image loader request resolves id 2, then this case,
                        // then case 15.
                        return (T) OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.okHttpClientModule, context, singletonCImpl.ylAdIDManagerProvider.get());
                }
                case 17: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Calls ApplicationModule's provideOrmaDatabase, a different factory
                        // method from the provideOrma used by orma().
                        return (T) new YLEcConnectFreeWordSearchRepository(ApplicationModule_ProvideOrmaDatabaseFactory.provideOrmaDatabase(singletonCImpl.applicationModule, context));
                }
                case 18: {
                        // The Resources helper reads and checks the context itself, so this case
                        // reads and checks the context twice.
                        Resources resources = provideResources(singletonCImpl);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new FirebaseAnalyticsProxy(resources, ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(singletonCImpl.applicationModule, context));
                }
                case 19:
                        return (T) new BillingClientSecurity();
                case 20:
                        // The auth repository takes the cached remote source (id 21) and JSON
                        // mapper (id 22), plus a further service() call of its own.
                        return (T) new YLAuthRepository(singletonCImpl.yLAuthRemoteDataSourceProvider.get(), singletonCImpl.authJSONMapperProvider.get(), singletonCImpl.service());
                case 21:
                        return (T) new YLAuthRemoteDataSource(singletonCImpl.service());
                case 22: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new AuthJSONMapper(context);
                }
                case 23:
                        // The repository wraps the cached local source of id 24. The use case of
                        // id 113 reaches the same repository instance.
                        return (T) new YLBarcodeReaderHistoryRepository(singletonCImpl.yLBarcodeReaderHistoryLocalDataSourceProvider.get());
                case 24:
                        // The barcode history source sits over the database from orma() and the
                        // cached IO dispatcher.
                        return (T) new YLBarcodeReaderHistoryLocalDataSource(singletonCImpl.orma(), singletonCImpl.providesIoDispatcherProvider.get());
                case 25:
                        // The page-fetching use case sits over the cached AtomPageRepository.
                        // Resolving it can build the layout, property and data sources and the
                        // whole data-layer mapper chain.
                        return (T) new FetchPageUseCase(singletonCImpl.atomPageRepositoryProvider.get());
                case 26:
                        // The repository joins the layout and property sources with the layout
                        // mapper. The data source of id 33 is not passed here; it reaches the item
                        // and point card mappers instead.
                        return (T) new AtomPageRepository(singletonCImpl.atomLayoutRemoteDataSourceProvider.get(), singletonCImpl.atomPropertyRemoteDataSourceProvider.get(), singletonCImpl.layoutMapperProvider.get());
                case 27:
                        return (T) new AtomLayoutRemoteDataSource(singletonCImpl.service());
                case 28:
                        return (T) new AtomPropertyRemoteDataSource(singletonCImpl.service());
                case 29:
                        // The layout mapper receives its own appearance mapper tree and the shared
                        // BlockMapper.
                        return (T) new LayoutMapper(createLayoutAppearanceMapper(singletonCImpl), singletonCImpl.blockMapperProvider.get());
                case 30:
                        // Passes all eight data-layer block mappers to BlockMapper in a fixed
                        // order: grid, horizontal scroll, carousel, title, title button, button,
                        // point card, video. This order must match the BlockMapper constructor's
                        // parameters.
                        return (T) new BlockMapper(singletonCImpl.gridBlockMapperProvider.get(), singletonCImpl.horizontalScrollBlockMapperProvider.get(), singletonCImpl.carouselBlockMapperProvider.get(), singletonCImpl.titleBlockMapperProvider.get(), singletonCImpl.titleButtonBlockMapperProvider.get(), singletonCImpl.buttonBlockMapperProvider.get(), singletonCImpl.pointCardBlockMapperProvider.get(), singletonCImpl.videoBlockMapperProvider.get());
                case 31:
                        // The grid, horizontal scroll and carousel mappers each get a fresh
                        // appearance tree but the same ItemMapper.
                        return (T) new GridBlockMapper(createLayoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());
                case 32:
                        // ItemMapper gets a new ActionMapper and the cached data source of id 33,
                        // which it shares with the point card mapper.
                        return (T) new ItemMapper(createLayoutAppearanceMapper(singletonCImpl), new ActionMapper(), singletonCImpl.atomDataRemoteDataSourceProvider.get());
                case 33:
                        return (T) new AtomDataRemoteDataSource(singletonCImpl.service());
                case 34:
                        return (T) new HorizontalScrollBlockMapper(createLayoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());
                case 35:
                        return (T) new CarouselBlockMapper(createLayoutAppearanceMapper(singletonCImpl), singletonCImpl.itemMapperProvider.get());
                case 36:
                        return (T) new TitleBlockMapper(createLayoutAppearanceMapper(singletonCImpl));
                case 37:
                        // The title-button and button mappers each get their own ActionMapper. No
                        // ActionMapper is cached in this class; cases 32, 37, 38 and 39 each
                        // create one.
                        return (T) new TitleButtonBlockMapper(createLayoutAppearanceMapper(singletonCImpl), new ActionMapper());
                case 38:
                        return (T) new ButtonBlockMapper(createLayoutAppearanceMapper(singletonCImpl), new ActionMapper());
                case 39:
                        // The point card mapper takes a Gson and a CookieManager from
                        // ApplicationModule, a new appearance tree, a new ActionMapper and the
                        // shared data source.
                        return (T) new PointCardBlockMapper(ApplicationModule_ProvideGsonFactory.provideGson(singletonCImpl.applicationModule), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonCImpl.applicationModule), createLayoutAppearanceMapper(singletonCImpl), new ActionMapper(), singletonCImpl.atomDataRemoteDataSourceProvider.get());
                case 40:
                        return (T) new VideoBlockMapper(createLayoutAppearanceMapper(singletonCImpl));
                case 41:
                        // The three page-structure mappers (ids 41, 42 and 43) each get a
                        // separately built map from createPageMapperMap.
                        return (T) new BasicPageBlueprintMapper(createPageMapperMap(singletonCImpl));
                case 42:
                        return (T) new MainSpaceMapper(createPageMapperMap(singletonCImpl));
                case 43:
                        return (T) new WrapGroupMapper(createPageMapperMap(singletonCImpl));
                case 44:
                        // The unknown block mapper asks provideResources for Resources when it is
                        // first built.
                        return (T) new UnknownBlockMapper(provideResources(singletonCImpl));
                case 45:
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleBlockMapper();
                case 46:
                        // Needs a Router, which router() builds new here, and an analytics manager
                        // requested from ApplicationModule.
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.TitleButtonBlockMapper(singletonCImpl.router(), ApplicationModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.applicationModule));
                case 47:
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ButtonBlockMapper();
                case 48:
                        // The presentation grid mapper gets a fresh item mapper map and Resources;
                        // cases 61 and 62 are built the same way.
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.GridBlockMapper(createItemMapperMap(singletonCImpl), provideResources(singletonCImpl));
                case 49:
                        return (T) new UnknownItemMapper(provideResources(singletonCImpl));
                case 50:
                        // These item mappers take no constructor arguments. Each is still cached
                        // by its DoubleCheck, so the item maps always hand out one instance per
                        // item type.
                        return (T) new HorizontalAItemMapper();
                case 51:
                        return (T) new HorizontalBItemMapper();
                case 52:
                        return (T) new HorizontalCItemMapper();
                case 53:
                        return (T) new VerticalAItemMapper();
                case 54:
                        return (T) new VerticalBItemMapper();
                case 55:
                        return (T) new VerticalCItemMapper();
                case 56:
                        return (T) new VerticalDItemMapper();
                case 57:
                        return (T) new VerticalEItemMapper();
                case 58:
                        return (T) new ImageAItemMapper();
                case 59:
                        return (T) new TextAItemMapper();
                case 60:
                        return (T) new VideoAItemMapper();
                case 61:
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.HorizontalScrollBlockMapper(createItemMapperMap(singletonCImpl), provideResources(singletonCImpl));
                case 62:
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.CarouselBlockMapper(createItemMapperMap(singletonCImpl), provideResources(singletonCImpl));
                case 63:
                        // The point card presentation mapper needs only Resources.
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.PointCardBlockMapper(provideResources(singletonCImpl));
                case 64:
                        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.VideoBlockMapper();
                case 65: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The player pool is built on the checked application context.
                        return (T) new ExoPlayerInstancePool(context);
                }
                case 66:
                        // The catalog use case sits over the cached repository, which combines the
                        // remote source (id 68) and the mapper (id 69).
                        return (T) new CatalogUseCase(singletonCImpl.catalogRepositoryProvider.get());
                case 67:
                        return (T) new CatalogRepository(singletonCImpl.catalogRemoteDataSourceProvider.get(), singletonCImpl.catalogMapperProvider.get());
                case 68:
                        return (T) new CatalogRemoteDataSource(singletonCImpl.service());
                case 69:
                        return (T) new CatalogMapper();
                case 70:
                        // Builds the ecConnect text appearance mapper. It is cached and reused by
                        // ids 75, 78, 81, 82, 84 and 120.
                        return (T) new TextAppearanceMapper();
                case 71:
                        return (T) new YLEcConnectDetailUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get(), singletonCImpl.yLFavoriteRepositoryProvider.get());
                case 72:
                        // The repository pairs the remote source (id 73) with AppearanceMapper (id
                        // 74).
                        return (T) new YLEcConnectRepository(singletonCImpl.yLEcConnectRemoteDataSourceProvider.get(), singletonCImpl.appearanceMapperProvider.get());
                case 73:
                        return (T) new YLEcConnectRemoteDataSource(singletonCImpl.service());
                case 74:
                        // The arguments go in this order: list, detail, search and free-word
                        // search view mappers.
                        return (T) new AppearanceMapper(singletonCImpl.listViewAppearanceMapperProvider.get(), singletonCImpl.detailViewAppearanceMapperProvider.get(), singletonCImpl.searchViewAppearanceMapperProvider.get(), singletonCImpl.freeWordSearchViewAppearanceMapperProvider.get());
                case 75:
                        // The list view mapper takes the container, icon image, text, edit text
                        // and thumbnail mappers. All are cached, so the edit text mapper's own
                        // text mapper is the same object passed here.
                        return (T) new ListViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get(), singletonCImpl.editTextAppearanceMapperProvider.get(), singletonCImpl.thumbnailImageAppearanceMapperProvider.get());
                case 76:
                        return (T) new ContainerAppearanceMapper();
                case 77:
                        return (T) new IconImageAppearanceMapper();
                case 78:
                        // The edit text mapper reuses the cached ecConnect text mapper of id 70.
                        return (T) new EditTextAppearanceMapper(singletonCImpl.textAppearanceMapperProvider.get());
                case 79:
                        return (T) new ThumbnailImageAppearanceMapper();
                case 80:
                        return (T) new DetailViewAppearanceMapper();
                case 81:
                        // The search view mapper shares the container, icon image and text mappers
                        // with the list view mapper and adds the price text box and radio button
                        // mappers.
                        return (T) new SearchViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.priceTextBoxAppearanceMapperProvider.get(), singletonCImpl.radioButtonAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());
                case 82:
                        // The price text box mapper again reuses the cached container and text
                        // mappers.
                        return (T) new PriceTextBoxAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());
                case 83:
                        return (T) new RadioButtonAppearanceMapper();
                case 84:
                        // The free-word search view mapper reuses five cached mappers, among them
                        // the list border mapper of id 85.
                        return (T) new FreeWordSearchViewAppearanceMapper(singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.listBorderAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get(), singletonCImpl.editTextAppearanceMapperProvider.get());
                case 85:
                        return (T) new ListBorderAppearanceMapper();
                case 86:
                        // The favorite repository joins a remote source (id 87), which takes a
                        // service and a Gson, and a local source (id 88) over orma().
                        return (T) new YLFavoriteRepository(singletonCImpl.yLFavoriteRemoteDataSourceProvider.get(), singletonCImpl.yLFavoriteLocalDataSourceProvider.get());
                case 87:
                        return (T) new YLFavoriteRemoteDataSource(singletonCImpl.service(), ApplicationModule_ProvideGsonFactory.provideGson(singletonCImpl.applicationModule));
                case 88:
                        return (T) new YLFavoriteLocalDataSource(singletonCImpl.orma());
                case 89:
                        return (T) new GetEcConnectAppearanceUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get());
                case 90:
                        // Receives the same repository and favorite repository as the detail use
                        // case of id 71.
                        return (T) new YLEcConnectListUseCase(singletonCImpl.yLEcConnectRepositoryProvider.get(), singletonCImpl.yLFavoriteRepositoryProvider.get());
                case 91:
                        return (T) new YLPhotoUseCase(singletonCImpl.yLPhotoRepositoryProvider.get());
                case 92:
                        return (T) new YLPhotoRepository(singletonCImpl.yLPhotoRemoteDataSourceProvider.get());
                case 93:
                        return (T) new YLPhotoRemoteDataSource(singletonCImpl.service());
                case 94:
                        // The check-in chain runs use case, then repository, then the remote
                        // source (id 96) and the mapper (id 97).
                        return (T) new CheckinUseCase(singletonCImpl.checkinRepositoryProvider.get());
                case 95:
                        return (T) new CheckinRepository(singletonCImpl.checkinRemoteDataSourceProvider.get(), singletonCImpl.checkinMapperProvider.get());
                case 96:
                        return (T) new CheckinRemoteDataSource(singletonCImpl.service());
                case 97:
                        return (T) new CheckinMapper();
                case 98:
                        // The three validators take the Application object directly, without the
                        // checkNotNullFromProvides step used wherever a Context is read.
                        return (T) new InputTextComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 99:
                        return (T) new InputSelectComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 100:
                        return (T) new InputDateComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 101:
                        // Passes eight cached parameter mappers after the Application, in a fixed
                        // order that must match the FromLayoutInfoMapper constructor.
                        return (T) new FromLayoutInfoMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.textParamsMapperProvider.get(), singletonCImpl.imageParamsMapperProvider.get(), singletonCImpl.inputTextParamsMapperProvider.get(), singletonCImpl.bottomSheetParamsMapperProvider.get(), singletonCImpl.bottomSheetShopParamsMapperProvider.get(), singletonCImpl.dateParamsMapperProvider.get(), singletonCImpl.addressParamsMapperProvider.get(), singletonCImpl.nameParamsMapperProvider.get());
                case 102:
                        return (T) new TextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 103:
                        return (T) new ImageParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 104:
                        return (T) new InputTextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 105:
                        return (T) new BottomSheetParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 106:
                        // The shop mapper reuses the cached bottom sheet mapper of id 105.
                        return (T) new BottomSheetShopParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.bottomSheetParamsMapperProvider.get());
                case 107:
                        return (T) new DateParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule));
                case 108:
                        // The address mapper reuses the input text mapper (id 104) and the bottom
                        // sheet mapper (id 105).
                        return (T) new AddressParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.inputTextParamsMapperProvider.get(), singletonCImpl.bottomSheetParamsMapperProvider.get());
                case 109:
                        // The name mapper reuses the input text mapper of id 104.
                        return (T) new NameParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.inputTextParamsMapperProvider.get());
                case 110: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The context is read twice, each time through its own Preconditions.checkNotNullFromProvides
                        // call, once for each client.
                        FusedLocationProviderClient locationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(singletonCImpl.applicationModule, context);
                        Context settingsContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(settingsContext);
                        SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(singletonCImpl.applicationModule, settingsContext);
                        // Id 110 is cached, so both location clients are built once per component.
                        return (T) new LocationRepository(locationClient, settingsClient);
                }
                case 111:
                        // The scroll menu source gets its own service() call.
                        return (T) new ScrollMenuRemoteDataSource(singletonCImpl.service());
                case 112: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new ScrollMenuDataMapper(context);
                }
                case 113:
                        // The barcode use case sits over the repository of id 23.
                        return (T) new YLBarcodeReaderHistoryUseCase(singletonCImpl.yLBarcodeReaderHistoryRepositoryProvider.get());
                case 114:
                        return (T) new YLBookReaderUseCase(singletonCImpl.yLBookReaderRepositoryProvider.get());
                case 115:
                        // The book reader repository is built over its own service() call.
                        return (T) new YLBookReaderRepository(singletonCImpl.service());
                case 116:
                        return (T) new YLBookUseCase(singletonCImpl.yLBookRepositoryProvider.get());
                case 117:
                        return (T) new YLBookRepository(singletonCImpl.service());
                case 118: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The coupon manager is built on the checked application context.
                        return (T) new YLCouponManager(context);
                }
                case 119:
                        // The search repository takes a service, the search item mapper (id 120)
                        // and the child query mapper (id 121).
                        return (T) new YLEcConnectSearchRepository(singletonCImpl.service(), singletonCImpl.searchItemMapperProvider.get(), singletonCImpl.childQueryParamsMapperProvider.get());
                case 120:
                        // SearchItemMapper takes Resources plus six cached ecConnect appearance
                        // mappers, shared with the view mappers above.
                        return (T) new SearchItemMapper(provideResources(singletonCImpl), singletonCImpl.containerAppearanceMapperProvider.get(), singletonCImpl.iconImageAppearanceMapperProvider.get(), singletonCImpl.priceTextBoxAppearanceMapperProvider.get(), singletonCImpl.listBorderAppearanceMapperProvider.get(), singletonCImpl.radioButtonAppearanceMapperProvider.get(), singletonCImpl.textAppearanceMapperProvider.get());
                case 121:
                        return (T) new ChildQueryParamsMapper();
                case 122:
                        // The music repository joins a remote source (id 123) and a local source
                        // (id 124).
                        return (T) new YLMusicRepository(singletonCImpl.yLMusicRemoteDataSourceProvider.get(), singletonCImpl.yLMusicLocalDataSourceProvider.get());
                case 123:
                        return (T) new YLMusicRemoteDataSource(singletonCImpl.service());
                case 124: {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The music local source uses the cached IO dispatcher.
                        return (T) new YLMusicLocalDataSource(context, singletonCImpl.providesIoDispatcherProvider.get());
                }
                case 125:
                        // The PDF reader use case reuses the book reader repository of id 115.
                        return (T) new YLPdfReaderUseCase(singletonCImpl.yLBookReaderRepositoryProvider.get());
                default:
                        // Any id outside 0 to 125 reaches this branch. For example, new
                        // SwitchingProvider<>(component, 126).get() throws an AssertionError
                        // carrying 126.
                        throw new AssertionError(this.id);
            }
        }
    }
}
