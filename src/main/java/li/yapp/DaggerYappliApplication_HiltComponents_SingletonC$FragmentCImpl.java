/*
 * Supplies the objects that the app's fragments need, one instance per fragment. The constructor
 * keeps the application-wide holder, the activity-wide holder, the fragment and its module, then
 * initialize() fills one Provider field per binding. Every Provider is a SwitchingProvider whose
 * get() builds its object in a numbered case, reading the holders and this object's fields only at
 * that moment. Fields wrapped in SingleCheck or DoubleCheck hand back one cached object, while
 * bare ones build a new object on each get(). The inject methods pull from these Providers and
 * write the results into the given fragment through its members injector; the atom fragment also
 * receives a map from blueprint class to view builder Provider.
 */
package li.yapp;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.di.FragmentComponentModule_ProvideViewLifecycleOwnerFactory;
import li.yapp.sdk.core.presentation.di.FragmentComponentModule_ProvideViewLifecycleScopeFactory;
import li.yapp.sdk.core.presentation.view.RequestCacheFragment;
import li.yapp.sdk.core.presentation.view.RequestCacheFragment_MembersInjector;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_MembersInjector;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_MembersInjector;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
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
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.presentation.entity.ButtonViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.FrameLayoutBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalScrollViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.LinearLayoutBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.PointCardViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.TextViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VideoPlayerViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ButtonViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.CarouselViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.EmptyItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.FrameLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalScrollViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.LinearLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.PointCardViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.SectionRecyclerViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.TextItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.TextViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VideoItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VideoPlayerViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance;
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.ecconnect.presentation.util.EcConnectImageLoader;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryChildFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryChildFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryChildViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_MembersInjector;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_MembersInjector;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_MembersInjector;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_MembersInjector;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;

/**
 * Each instance is bound to the single Fragment stored in its final field, so every fragment-wide
 * object it caches, such as the PermissionManager or the photo frame chain, lives and dies with
 * that one fragment's component.
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl extends YappliApplication_HiltComponents$FragmentC {
  /**
   * Application-wide holder. Its providers supply the shared use cases, the Coil image loader, the
   * router and the service used below. Each SwitchingProvider receives the same object directly,
   * so fragmentCImpl.singletonCImpl and singletonCImpl inside get() are one and the same
   * reference.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Source of the Activity passed as the first argument to every view builder, and of the view
   * model factory object returned by getHiltInternalFactoryFactory(). The loaders below use the
   * application context instead, so only the builders receive the Activity.
   */
  public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Read at get() time to obtain the view lifecycle owner and view lifecycle scope, and handed to
   * the permission manager binding in case 38.
   */
  public final Fragment fragment;

  /**
   * Read only by case 38, where it is passed with the fragment to make the PermissionManager.
   */
  public final FragmentModule fragmentModule;

  /**
   * Cached by SingleCheck, so every get() after the first returns the same factory object. The
   * factory itself still builds a fresh view model and a fresh use case, repository and data
   * source chain on each create call (case 0).
   */
  public Provider<YLARCoreAugmentedImageViewModel.Factory> arCoreAugmentedImageViewModelFactoryProvider;

  /**
   * Also cached by SingleCheck; the single factory builds a new AtomViewModel on each create,
   * pulling its collaborators from the singleton holder at that moment (case 1).
   */
  public Provider<AtomViewModel.Factory> atomViewModelFactoryProvider;

  /**
   * First of the view builder Providers, none of which is wrapped, so each get() constructs a new
   * builder with its own loader objects. They are normally reached in bulk through viewBuilders()
   * and itemBlueprintViewBuilders() rather than one at a time.
   */
  public Provider<ProgressViewBuilder> progressViewBuilderProvider;

  public Provider<ErrorViewBuilder> errorViewBuilderProvider;

  public Provider<FrameLayoutBuilder> frameLayoutBuilderProvider;

  public Provider<LinearLayoutBuilder> linearLayoutBuilderProvider;

  public Provider<TextViewBuilder> textViewBuilderProvider;

  public Provider<ButtonViewBuilder> buttonViewBuilderProvider;

  public Provider<SectionRecyclerViewBuilder> sectionRecyclerViewBuilderProvider;

  public Provider<EmptyItemViewBuilder> emptyItemViewBuilderProvider;

  /**
   * Builders with ids 11 to 21 whose names carry Compose. itemBlueprintViewBuilders() maps eleven
   * item blueprints to these plus the empty item builder, while viewBuilders() uses only the text
   * item and video item ones.
   */
  public Provider<HorizontalItemAComposeViewBuilder> horizontalItemAComposeViewBuilderProvider;

  public Provider<HorizontalItemBComposeViewBuilder> horizontalItemBComposeViewBuilderProvider;

  public Provider<HorizontalItemCComposeViewBuilder> horizontalItemCComposeViewBuilderProvider;

  public Provider<VerticalItemAComposeViewBuilder> verticalItemAComposeViewBuilderProvider;

  public Provider<VerticalItemBComposeViewBuilder> verticalItemBComposeViewBuilderProvider;

  public Provider<VerticalItemCComposeViewBuilder> verticalItemCComposeViewBuilderProvider;

  public Provider<VerticalItemDComposeViewBuilder> verticalItemDComposeViewBuilderProvider;

  public Provider<VerticalItemEComposeViewBuilder> verticalItemEComposeViewBuilderProvider;

  public Provider<ImageItemAComposeViewBuilder> imageItemAComposeViewBuilderProvider;

  public Provider<TextItemAComposeViewBuilder> textItemAComposeViewBuilderProvider;

  public Provider<VideoItemAComposeViewBuilder> videoItemAComposeViewBuilderProvider;

  /**
   * Holds id 9 although its field sits after id 21; the order of fields has no bearing on the id,
   * which is fixed only by the number passed in initialize().
   */
  public Provider<HorizontalScrollViewBuilder> horizontalScrollViewBuilderProvider;

  public Provider<CarouselViewBuilder> carouselViewBuilderProvider;

  public Provider<VideoPlayerViewBuilder> videoPlayerViewBuilderProvider;

  /**
   * Classic item builders with ids 24 to 32, used by viewBuilders() for the horizontal, vertical
   * and image item blueprints. None of these appears in itemBlueprintViewBuilders().
   */
  public Provider<HorizontalItemAViewBuilder> horizontalItemAViewBuilderProvider;

  public Provider<HorizontalItemBViewBuilder> horizontalItemBViewBuilderProvider;

  public Provider<HorizontalItemCViewBuilder> horizontalItemCViewBuilderProvider;

  public Provider<VerticalItemAViewBuilder> verticalItemAViewBuilderProvider;

  public Provider<VerticalItemBViewBuilder> verticalItemBViewBuilderProvider;

  public Provider<VerticalItemCViewBuilder> verticalItemCViewBuilderProvider;

  public Provider<VerticalItemDViewBuilder> verticalItemDViewBuilderProvider;

  public Provider<VerticalItemEViewBuilder> verticalItemEViewBuilderProvider;

  public Provider<ImageItemAViewBuilder> imageItemAViewBuilderProvider;

  public Provider<PointCardViewBuilder> pointCardViewBuilderProvider;

  /**
   * The four ec-connect view model factories (ids 34 to 37) are each cached by SingleCheck. Their
   * create methods take the per-screen arguments and pull any use cases from the singleton holder
   * on every call.
   */
  public Provider<YLEcConnectCategoryChildViewModel.Factory> ylEcConnectCategoryChildViewModelFactoryProvider;

  public Provider<YLEcConnectCategoryViewModel.Factory> ylEcConnectCategoryViewModelFactoryProvider;

  public Provider<YLEcConnectDetailViewModel.Factory> ylEcConnectDetailViewModelFactoryProvider;

  public Provider<YLEcConnectListViewModel.Factory> ylEcConnectListViewModelFactoryProvider;

  /**
   * DoubleCheck keeps one PermissionManager for this component, so the GPS check-in, music and
   * photo frame injections performed through the same component all receive the identical object.
   */
  public Provider<PermissionManager> permissionManagerProvider;

  public Provider<YLPhotoDetailViewModel.Factory> ylPhotoDetailViewModelFactoryProvider;

  public Provider<YLPhotoViewModel.Factory> ylPhotoViewModelFactoryProvider;

  /**
   * The photo frame chain is three DoubleCheck Providers: one remote data source, one repository
   * built on it, and one use case built on that repository, each made at most once per component.
   */
  public Provider<YLPhotoFrameRemoteDataSource> ylPhotoFrameRemoteDataSourceProvider;

  public Provider<YLPhotoFrameRepository> ylPhotoFrameRepositoryProvider;

  public Provider<YLPhotoFrameUseCase> ylPhotoFrameUseCaseProvider;

  public Provider<YLPointCardViewModel.Factory> ylPointCardViewModelFactoryProvider;

  public Provider<YLVideoViewModel.Factory> ylVideoViewModelFactoryProvider;

  /**
   * The four references are stored before initialize() runs because each SwitchingProvider created
   * there keeps this object and later reads fragment, fragmentModule and the Provider fields
   * through it.
   */
  public DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      FragmentModule fragmentModuleParam, Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
    this.fragment = fragmentParam;
    this.fragmentModule = fragmentModuleParam;
    // Called last so that the holders and fragment are already in place; no Provider may be asked
    // for a value before this call returns, since get() reads fields that initialize() assigns.
    initialize();

  }

  /**
   * The number passed to each SwitchingProvider selects its case in get(), so a field and its
   * number must name the same type; a mismatch only shows as a ClassCastException where the value
   * is used. SingleCheck caches the first value without locking, while DoubleCheck caches under a
   * lock so only one instance is ever built.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.arCoreAugmentedImageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLARCoreAugmentedImageViewModel.Factory>(singletonCImpl, activityCImpl, this, 0));
    this.atomViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<AtomViewModel.Factory>(singletonCImpl, activityCImpl, this, 1));
    // From here to id 33 no wrapper is applied, so each get() on these fields makes a brand new
    // builder; a fragment whose layout uses the same blueprint twice gets two separate builders.
    this.progressViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 2);
    this.errorViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 3);
    this.frameLayoutBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 4);
    this.linearLayoutBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 5);
    this.textViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 6);
    this.buttonViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 7);
    this.sectionRecyclerViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 8);
    // Ids 10 to 21 are set here before id 9, which comes after them. Case 9 reaches these fields
    // through itemBlueprintViewBuilders() only inside get(), so once initialize() has returned the
    // order of these assignments changes nothing.
    this.emptyItemViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 10);
    this.horizontalItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 11);
    this.horizontalItemBComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 12);
    this.horizontalItemCComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 13);
    this.verticalItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 14);
    this.verticalItemBComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 15);
    this.verticalItemCComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 16);
    this.verticalItemDComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 17);
    this.verticalItemEComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 18);
    this.imageItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 19);
    this.textItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 20);
    this.videoItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 21);
    this.horizontalScrollViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 9);
    this.carouselViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 22);
    this.videoPlayerViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 23);
    this.horizontalItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 24);
    this.horizontalItemBViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 25);
    this.horizontalItemCViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 26);
    this.verticalItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 27);
    this.verticalItemBViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 28);
    this.verticalItemCViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 29);
    this.verticalItemDViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 30);
    this.verticalItemEViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 31);
    this.imageItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 32);
    this.pointCardViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 33);
    this.ylEcConnectCategoryChildViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLEcConnectCategoryChildViewModel.Factory>(singletonCImpl, activityCImpl, this, 34));
    this.ylEcConnectCategoryViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLEcConnectCategoryViewModel.Factory>(singletonCImpl, activityCImpl, this, 35));
    this.ylEcConnectDetailViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLEcConnectDetailViewModel.Factory>(singletonCImpl, activityCImpl, this, 36));
    this.ylEcConnectListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLEcConnectListViewModel.Factory>(singletonCImpl, activityCImpl, this, 37));
    // DoubleCheck here guarantees a single PermissionManager even under concurrent first calls,
    // unlike the SingleCheck view model factories around it.
    this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionManager>(singletonCImpl, activityCImpl, this, 38));
    this.ylPhotoDetailViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLPhotoDetailViewModel.Factory>(singletonCImpl, activityCImpl, this, 39));
    this.ylPhotoViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLPhotoViewModel.Factory>(singletonCImpl, activityCImpl, this, 40));
    // Assigned in dependency order, data source (43), repository (42), use case (41). Case 41
    // reads the repository field and case 42 the data source field, both at get() time, so each
    // level receives the one cached object of the level below.
    this.ylPhotoFrameRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameRemoteDataSource>(singletonCImpl, activityCImpl, this, 43));
    this.ylPhotoFrameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameRepository>(singletonCImpl, activityCImpl, this, 42));
    this.ylPhotoFrameUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameUseCase>(singletonCImpl, activityCImpl, this, 41));
    this.ylPointCardViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLPointCardViewModel.Factory>(singletonCImpl, activityCImpl, this, 44));
    this.ylVideoViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLVideoViewModel.Factory>(singletonCImpl, activityCImpl, this, 45));
  }

  /**
   * Asks the fragment module helper for the view lifecycle owner of the stored fragment on every
   * call, with no caching, so each builder receives the owner returned at the moment that builder
   * is made.
   */
  public static LifecycleOwner viewLifecycleOwner(
      DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    return FragmentComponentModule_ProvideViewLifecycleOwnerFactory.provideViewLifecycleOwner(fragmentCImpl.fragment
        );
  }

  /**
   * A new BackgroundLoader is made on every call. It uses the application context, not the
   * activity, and wraps whatever singletonCImpl.provideCoilImageLoaderProvider returns.
   */
  public static BackgroundLoader backgroundLoader(
      DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
    // checkNotNullFromProvides throws NullPointerException when the context binding returns null,
    // so a BackgroundLoader is never constructed with a null context.
    Preconditions.checkNotNullFromProvides(context);
    return new BackgroundLoader(context, DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.provideResources(singletonCImpl), singletonCImpl.provideCoilImageLoaderProvider.get());
  }

  /**
   * A new ImageLoader on each call, built from the application context and the shared Coil image
   * loader; unlike backgroundLoader it takes no Resources. The package is spelled out because
   * another ImageLoader type name is in use elsewhere in this code.
   */
  public static li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader(
      DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
    // Same null check as in backgroundLoader, throwing NullPointerException before the loader is
    // built.
    Preconditions.checkNotNullFromProvides(context);
    return new li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader(context, singletonCImpl.provideCoilImageLoaderProvider.get());
  }

  /**
   * Returns a new immutable map on each call, used by the horizontal scroll and carousel builders
   * (cases 9 and 22). Apart from the empty item, every entry points to a builder whose name
   * carries Compose, whereas viewBuilders() maps most of the same keys to classic builders. Only
   * twelve item blueprint keys are present; looking up any other class yields null.
   */
  public static Map itemBlueprintViewBuilders(
      DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    // Twelve is a capacity hint matching the number of put calls below; buildOrThrow throws
    // IllegalArgumentException if any key were put twice.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
    builder.put(EmptyItemViewBlueprint.class, fragmentCImpl.emptyItemViewBuilderProvider);
    builder.put(HorizontalItemAViewBlueprint.class, fragmentCImpl.horizontalItemAComposeViewBuilderProvider);
    builder.put(HorizontalItemBViewBlueprint.class, fragmentCImpl.horizontalItemBComposeViewBuilderProvider);
    builder.put(HorizontalItemCViewBlueprint.class, fragmentCImpl.horizontalItemCComposeViewBuilderProvider);
    builder.put(VerticalItemAViewBlueprint.class, fragmentCImpl.verticalItemAComposeViewBuilderProvider);
    builder.put(VerticalItemBViewBlueprint.class, fragmentCImpl.verticalItemBComposeViewBuilderProvider);
    builder.put(VerticalItemCViewBlueprint.class, fragmentCImpl.verticalItemCComposeViewBuilderProvider);
    builder.put(VerticalItemDViewBlueprint.class, fragmentCImpl.verticalItemDComposeViewBuilderProvider);
    builder.put(VerticalItemEViewBlueprint.class, fragmentCImpl.verticalItemEComposeViewBuilderProvider);
    builder.put(ImageItemAViewBlueprint.class, fragmentCImpl.imageItemAComposeViewBuilderProvider);
    builder.put(TextItemAViewBlueprint.class, fragmentCImpl.textItemAComposeViewBuilderProvider);
    builder.put(VideoItemAViewBlueprint.class, fragmentCImpl.videoItemAComposeViewBuilderProvider);
    return builder.buildOrThrow();
  }

  /**
   * Returns the activity component's object unchanged, so a fragment served by this component gets
   * the same view model factory source as its activity.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * Builds a new map of 23 entries on each call, from every blueprint class the atom screen
   * handles to its builder Provider; only the map is new, the Providers are the shared fields.
   * Frame, linear and section recycler builders receive this map too, and because building it
   * calls no get(), the frame layout entry that points to its own Provider causes no recursion
   * while the map is made.
   */
  public final Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>> viewBuilders() {
    // Twenty-three matches the put calls below; a repeated key would make buildOrThrow throw
    // IllegalArgumentException.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
    builder.put(ProgressViewBlueprint.class, progressViewBuilderProvider);
    builder.put(ErrorViewBlueprint.class, errorViewBuilderProvider);
    builder.put(FrameLayoutBlueprint.class, frameLayoutBuilderProvider);
    builder.put(LinearLayoutBlueprint.class, linearLayoutBuilderProvider);
    builder.put(TextViewBlueprint.class, textViewBuilderProvider);
    builder.put(ButtonViewBlueprint.class, buttonViewBuilderProvider);
    builder.put(SectionRecyclerViewBlueprint.class, sectionRecyclerViewBuilderProvider);
    builder.put(HorizontalScrollViewBlueprint.class, horizontalScrollViewBuilderProvider);
    builder.put(CarouselViewBlueprint.class, carouselViewBuilderProvider);
    builder.put(VideoPlayerViewBlueprint.class, videoPlayerViewBuilderProvider);
    builder.put(EmptyItemViewBlueprint.class, emptyItemViewBuilderProvider);
    builder.put(HorizontalItemAViewBlueprint.class, horizontalItemAViewBuilderProvider);
    builder.put(HorizontalItemBViewBlueprint.class, horizontalItemBViewBuilderProvider);
    builder.put(HorizontalItemCViewBlueprint.class, horizontalItemCViewBuilderProvider);
    builder.put(VerticalItemAViewBlueprint.class, verticalItemAViewBuilderProvider);
    builder.put(VerticalItemBViewBlueprint.class, verticalItemBViewBuilderProvider);
    builder.put(VerticalItemCViewBlueprint.class, verticalItemCViewBuilderProvider);
    builder.put(VerticalItemDViewBlueprint.class, verticalItemDViewBuilderProvider);
    builder.put(VerticalItemEViewBlueprint.class, verticalItemEViewBuilderProvider);
    builder.put(ImageItemAViewBlueprint.class, imageItemAViewBuilderProvider);
    // Text and video items map to the Compose builders here as well, since this component has no
    // classic builder field for either of those blueprints.
    builder.put(TextItemAViewBlueprint.class, textItemAComposeViewBuilderProvider);
    builder.put(VideoItemAViewBlueprint.class, videoItemAComposeViewBuilderProvider);
    builder.put(PointCardViewBlueprint.class, pointCardViewBuilderProvider);
    return builder.buildOrThrow();
  }

  /**
   * Gives the atom fragment the cached view model factory and a freshly built builder map; two
   * injections get two maps over the same Provider fields.
   */
  @Override
  public final void injectAtomFragment(AtomFragment atomFragment) {
    AtomFragment_MembersInjector.injectViewModelFactory(atomFragment, atomViewModelFactoryProvider.get());
    AtomFragment_MembersInjector.injectBuilders(atomFragment, viewBuilders());
  }

  /**
   * Nothing is set on this fragment; the override exists only to satisfy the component type, and
   * the same holds for each of the empty inject methods below.
   */
  @Override
  public final void injectForm2Fragment(Form2Fragment form2Fragment) {
  }

  /**
   * Sets the design settings use case taken from the singleton holder's provider.
   */
  @Override
  public final void injectFullScreenDialog(FullScreenDialog fullScreenDialog) {
    FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(fullScreenDialog, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Receives this component's single PermissionManager, a router obtained from
   * singletonCImpl.router() at injection time, and the check-in use case from the singleton
   * holder.
   */
  @Override
  public final void injectGPSCheckinFragment(GPSCheckinFragment gpsCheckinFragment) {
    GPSCheckinFragment_MembersInjector.injectPermissionManager(gpsCheckinFragment, permissionManagerProvider.get());
    GPSCheckinFragment_MembersInjector.injectRouter(gpsCheckinFragment, singletonCImpl.router());
    GPSCheckinFragment_MembersInjector.injectUseCase(gpsCheckinFragment, singletonCImpl.checkinUseCaseProvider.get());
  }

  /**
   * The request cache observable comes from a method on the singleton holder, called once per
   * injection.
   */
  @Override
  public final void injectRequestCacheFragment(RequestCacheFragment requestCacheFragment) {
    RequestCacheFragment_MembersInjector.injectRequestCacheObservable(requestCacheFragment, singletonCImpl.requestCacheObservable());
  }

  /**
   * Hands over the cached AR factory; the fragment calls create with a url to obtain its view
   * model.
   */
  @Override
  public final void injectYLARCoreAugmentedImageFragment(
      YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment) {
    YLARCoreAugmentedImageFragment_MembersInjector.injectViewModelFactory(yLARCoreAugmentedImageFragment, arCoreAugmentedImageViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYLAuthFragment(YLAuthFragment yLAuthFragment) {
  }

  @Override
  public final void injectYLBarcodeReaderHistoryFragment(
      YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment) {
  }

  @Override
  public final void injectYLBookFragment(YLBookFragment yLBookFragment) {
  }

  @Override
  public final void injectYLCouponDetailFragment(YLCouponDetailFragment yLCouponDetailFragment) {
  }

  @Override
  public final void injectYLCouponFragment(YLCouponFragment yLCouponFragment) {
  }

  /**
   * Sets the ad id manager taken from the singleton holder's provider.
   */
  @Override
  public final void injectYLCustomDetailFragment(YLCustomDetailFragment yLCustomDetailFragment) {
    YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLCustomDetailFragment, singletonCImpl.ylAdIDManagerProvider.get());
  }

  @Override
  public final void injectYLEcConnectCategoryChildFragment(
      YLEcConnectCategoryChildFragment yLEcConnectCategoryChildFragment) {
    YLEcConnectCategoryChildFragment_MembersInjector.injectViewModelFactory(yLEcConnectCategoryChildFragment, ylEcConnectCategoryChildViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYLEcConnectCategoryFragment(
      YLEcConnectCategoryFragment yLEcConnectCategoryFragment) {
    YLEcConnectCategoryFragment_MembersInjector.injectViewModelFactory(yLEcConnectCategoryFragment, ylEcConnectCategoryViewModelFactoryProvider.get());
  }

  /**
   * Sets three members: the shared text appearance mapper, an EcConnectImageLoader created for
   * this injection alone, and the cached detail view model factory.
   */
  @Override
  public final void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment yLEcConnectDetailFragment) {
    YLEcConnectDetailFragment_MembersInjector.injectTextAppearanceMapper(yLEcConnectDetailFragment, singletonCImpl.textAppearanceMapperProvider.get());
    YLEcConnectDetailFragment_MembersInjector.injectImageLoader(yLEcConnectDetailFragment, new EcConnectImageLoader());
    YLEcConnectDetailFragment_MembersInjector.injectViewModelFactory(yLEcConnectDetailFragment, ylEcConnectDetailViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYLEcConnectFreeWordSearchFragment(
      YLEcConnectFreeWordSearchFragment yLEcConnectFreeWordSearchFragment) {
  }

  /**
   * The pager dialog goes through the FullScreenDialog members injector, so it must be of a
   * FullScreenDialog type; it receives the same design settings use case as
   * injectFullScreenDialog.
   */
  @Override
  public final void injectYLEcConnectImagePagerDialog(YLEcConnectImagePagerDialog yLEcConnectImagePagerDialog) {
    FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(yLEcConnectImagePagerDialog, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * A new EcConnectImageLoader per injection, as in the detail fragment, plus the cached list view
   * model factory.
   */
  @Override
  public final void injectYLEcConnectListFragment(YLEcConnectListFragment yLEcConnectListFragment) {
    YLEcConnectListFragment_MembersInjector.injectImageLoader(yLEcConnectListFragment, new EcConnectImageLoader());
    YLEcConnectListFragment_MembersInjector.injectViewModelFactory(yLEcConnectListFragment, ylEcConnectListViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYLEcConnectSearchFragment(YLEcConnectSearchFragment yLEcConnectSearchFragment) {
  }

  /**
   * Only the design settings use case is set; the multiple selection screen takes no view model
   * factory from this component.
   */
  @Override
  public final void injectYLEcConnectSearchMultipleSelectionFragment(
      YLEcConnectSearchMultipleSelectionFragment yLEcConnectSearchMultipleSelectionFragment) {
    YLEcConnectSearchMultipleSelectionFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLEcConnectSearchMultipleSelectionFragment, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  @Override
  public final void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment) {
  }

  @Override
  public final void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment) {
  }

  @Override
  public final void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {
  }

  @Override
  public final void injectYLLegalFragment(YLLegalFragment yLLegalFragment) {
  }

  /**
   * Receives this component's single PermissionManager, the same object the GPS and photo frame
   * injections would get here.
   */
  @Override
  public final void injectYLMusicFragment(YLMusicFragment yLMusicFragment) {
    YLMusicFragment_MembersInjector.injectPermissionManager(yLMusicFragment, permissionManagerProvider.get());
  }

  /**
   * Sets the OkHttp client taken from the singleton holder's provider.
   */
  @Override
  public final void injectYLNotificationDialogFragment(
      YLNotificationDialogFragment yLNotificationDialogFragment) {
    YLNotificationDialogFragment_MembersInjector.injectClient(yLNotificationDialogFragment, singletonCImpl.provideOkHttpClientProvider.get());
  }

  /**
   * Sets the notification use case and the design settings use case, both from the singleton
   * holder.
   */
  @Override
  public final void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment) {
    YLNotificationFragment_MembersInjector.injectUseCase(yLNotificationFragment, singletonCImpl.yLNotificationUseCaseProvider.get());
    YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLNotificationFragment, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Receives the photo detail factory (case 39), the same cached instance that
   * injectYLPhotoDetailFragment hands over on this component.
   */
  @Override
  public final void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment) {
    YLPhotoAssetFragment_MembersInjector.injectViewModelFactory(yLPhotoAssetFragment, ylPhotoDetailViewModelFactoryProvider.get());
  }

  /**
   * Sets the shared Coil image loader and the cached photo detail factory.
   */
  @Override
  public final void injectYLPhotoDetailFragment(YLPhotoDetailFragment yLPhotoDetailFragment) {
    YLPhotoDetailFragment_MembersInjector.injectImageLoader(yLPhotoDetailFragment, singletonCImpl.provideCoilImageLoaderProvider.get());
    YLPhotoDetailFragment_MembersInjector.injectViewModelFactory(yLPhotoDetailFragment, ylPhotoDetailViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment) {
    YLPhotoFragment_MembersInjector.injectViewModelFactory(yLPhotoFragment, ylPhotoViewModelFactoryProvider.get());
  }

  /**
   * The use case comes from the DoubleCheck chain, so it wraps the one repository and data source
   * of this component; the PermissionManager is the component's single instance.
   */
  @Override
  public final void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment) {
    YLPhotoFrameFragment_MembersInjector.injectUseCase(yLPhotoFrameFragment, ylPhotoFrameUseCaseProvider.get());
    YLPhotoFrameFragment_MembersInjector.injectPermissionManager(yLPhotoFrameFragment, permissionManagerProvider.get());
  }

  @Override
  public final void injectYLPointCardContentFragment(
      YLPointCardContentFragment yLPointCardContentFragment) {
  }

  /**
   * Calls the point2 repository factory on each injection with the application context and the
   * service, the same arguments case 44 passes when it builds a view model. The context is
   * null-checked first, throwing NullPointerException if the binding returned null.
   */
  @Override
  public final void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
    Preconditions.checkNotNullFromProvides(context);
    YLPointCardFragment_MembersInjector.injectRepository(yLPointCardFragment, Point2Module_RepositoryFactory.repository(singletonCImpl.point2Module, context, singletonCImpl.service()));
    YLPointCardFragment_MembersInjector.injectCookieManager(yLPointCardFragment, ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonCImpl.applicationModule));
    YLPointCardFragment_MembersInjector.injectPointCardViewModelAssistedFactory(yLPointCardFragment, ylPointCardViewModelFactoryProvider.get());
  }

  /**
   * Sets the catalog use case from the singleton holder; injectYLProductFragment does the same for
   * its fragment.
   */
  @Override
  public final void injectYLProductDetailVerticalFragment(
      YLProductDetailVerticalFragment yLProductDetailVerticalFragment) {
    YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(yLProductDetailVerticalFragment, singletonCImpl.catalogUseCaseProvider.get());
  }

  @Override
  public final void injectYLProductFragment(YLProductFragment yLProductFragment) {
    YLProductFragment_MembersInjector.injectCatalogUseCase(yLProductFragment, singletonCImpl.catalogUseCaseProvider.get());
  }

  @Override
  public final void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment) {
  }

  /**
   * Sets the design settings use case; the map fragment below receives it the same way.
   */
  @Override
  public final void injectYLShopFragment(YLShopFragment yLShopFragment) {
    YLShopFragment_MembersInjector.injectDesignSettingsUseCase(yLShopFragment, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  @Override
  public final void injectYLShopMapFragment(YLShopMapFragment yLShopMapFragment) {
    YLShopMapFragment_MembersInjector.injectDesignSettingsUseCase(yLShopMapFragment, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Sets the design settings use case and the cached video view model factory.
   */
  @Override
  public final void injectYLVideoFragment(YLVideoFragment yLVideoFragment) {
    YLVideoFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLVideoFragment, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());
    YLVideoFragment_MembersInjector.injectViewModelFactory(yLVideoFragment, ylVideoViewModelFactoryProvider.get());
  }

  @Override
  public final void injectYappliReviewDialogFragment(YappliReviewDialogFragment yappliReviewDialogFragment) {
  }

  /**
   * One class serves every binding of this component, the id choosing what get() builds. Holding
   * all three holder references lets each case reach application-wide, activity-wide and
   * fragment-wide objects. Left bare, it builds a new object on each get(); wrapped in SingleCheck
   * or DoubleCheck, it builds once.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    public final DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

    /**
     * Fixed at construction; the cases cover 0 to 45, and any other value reaches the default
     * branch.
     */
    public final int id;

    public SwitchingProvider(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
      this.id = id;
    }

    /**
     * The casts are unchecked: T is whatever type the field holding this provider declares, so
     * only the pairing chosen in initialize() keeps the returned object and T in agreement.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        // Each create builds a new data source over singletonCImpl.service(), a repository on it
        // and a use case on that, then the view model with the Application and the url; nothing in
        // that chain is shared between two create calls.
        case 0: // li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel.Factory
        return (T) new YLARCoreAugmentedImageViewModel.Factory() {
              @Override
              public final YLARCoreAugmentedImageViewModel create(String url) {
                  YLARCoreAugmentedImageUseCase useCase = new YLARCoreAugmentedImageUseCase(new YLARCoreAugmentedImageRepository(new YLARCoreAugmentedImageRemoteDataSource(fragmentCImpl.singletonCImpl.service())));
                  return new YLARCoreAugmentedImageViewModel(useCase, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), url);
              }
        };

        // create reads the Application, turns it into the custom application through the
        // application module, and fetches router, analytics manager, fetch page use case and page
        // mapper map on every call, so each AtomViewModel gets whatever those bindings return at
        // that moment.
        case 1: // li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel.Factory
        return (T) new AtomViewModel.Factory() {
              @Override
              public final AtomViewModel create(String id) {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule);
                  return new AtomViewModel(id, ApplicationModule_CustomApplicationFactory.customApplication(singletonCImpl.applicationModule, application), singletonCImpl.router(), ApplicationModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.applicationModule), singletonCImpl.fetchPageUseCaseProvider.get(), DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.createPageMapperMap(fragmentCImpl.singletonCImpl));
              }
        };

        // Every view builder from here to case 33 receives activityCImpl.activity as its first
        // argument; this one adds only the view lifecycle owner.
        case 2: // li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder 
        return (T) new ProgressViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        // Takes the design settings use case instead of a lifecycle owner.
        case 3: // li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder 
        return (T) new ErrorViewBuilder(activityCImpl.activity, singletonCImpl.getApplicationDesignSettingsUseCaseProvider.get());

        // Receives a new viewBuilders() map that includes its own Provider, so frames can nest
        // frames; each get() on that entry makes another FrameLayoutBuilder.
        case 4: // li.yapp.sdk.features.atom.presentation.view.builder.FrameLayoutBuilder 
        return (T) new FrameLayoutBuilder(activityCImpl.activity, fragmentCImpl.viewBuilders());

        // Like the frame builder but also gets a new BackgroundLoader.
        case 5: // li.yapp.sdk.features.atom.presentation.view.builder.LinearLayoutBuilder 
        return (T) new LinearLayoutBuilder(activityCImpl.activity, fragmentCImpl.viewBuilders(), backgroundLoader(fragmentCImpl));

        // Gets new background and image loaders and no builder map, so it has no way to reach
        // other builders.
        case 6: // li.yapp.sdk.features.atom.presentation.view.builder.TextViewBuilder 
        return (T) new TextViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        // Gets the view lifecycle owner and a new BackgroundLoader.
        case 7: // li.yapp.sdk.features.atom.presentation.view.builder.ButtonViewBuilder 
        return (T) new ButtonViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), backgroundLoader(fragmentCImpl));

        // Besides the builder map and a new BackgroundLoader, receives the shared Coil image
        // loader directly from the singleton holder.
        case 8: // li.yapp.sdk.features.atom.presentation.view.builder.SectionRecyclerViewBuilder 
        return (T) new SectionRecyclerViewBuilder(activityCImpl.activity, fragmentCImpl.viewBuilders(), backgroundLoader(fragmentCImpl), singletonCImpl.provideCoilImageLoaderProvider.get());

        // Receives the item map rather than viewBuilders(), so the builders reachable from it are
        // the twelve item builders only.
        case 9: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalScrollViewBuilder 
        return (T) new HorizontalScrollViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), itemBlueprintViewBuilders(fragmentCImpl));

        // Cases 10 to 19 each take the Activity and the current view lifecycle owner and nothing
        // else.
        case 10: // li.yapp.sdk.features.atom.presentation.view.builder.EmptyItemViewBuilder 
        return (T) new EmptyItemViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 11: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAComposeViewBuilder 
        return (T) new HorizontalItemAComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 12: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBComposeViewBuilder 
        return (T) new HorizontalItemBComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 13: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCComposeViewBuilder 
        return (T) new HorizontalItemCComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 14: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAComposeViewBuilder 
        return (T) new VerticalItemAComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 15: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBComposeViewBuilder 
        return (T) new VerticalItemBComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 16: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCComposeViewBuilder 
        return (T) new VerticalItemCComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 17: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDComposeViewBuilder 
        return (T) new VerticalItemDComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 18: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEComposeViewBuilder 
        return (T) new VerticalItemEComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        case 19: // li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAComposeViewBuilder 
        return (T) new ImageItemAComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        // The text item Compose builder also takes a new BackgroundLoader, unlike its neighbours.
        case 20: // li.yapp.sdk.features.atom.presentation.view.builder.TextItemAComposeViewBuilder 
        return (T) new TextItemAComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), backgroundLoader(fragmentCImpl));

        // Receives the ExoPlayer instance pool from the singleton holder's provider, the same
        // source case 23 uses.
        case 21: // li.yapp.sdk.features.atom.presentation.view.builder.VideoItemAComposeViewBuilder 
        return (T) new VideoItemAComposeViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), singletonCImpl.exoPlayerInstancePoolProvider.get());

        // Gets the item map exactly as case 9 does, each call building a new one.
        case 22: // li.yapp.sdk.features.atom.presentation.view.builder.CarouselViewBuilder 
        return (T) new CarouselViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), itemBlueprintViewBuilders(fragmentCImpl));

        // Uses the same ExoPlayer pool provider as case 21.
        case 23: // li.yapp.sdk.features.atom.presentation.view.builder.VideoPlayerViewBuilder 
        return (T) new VideoPlayerViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl), singletonCImpl.exoPlayerInstancePoolProvider.get());

        // Classic item builders from here to case 32 receive new background and image loaders made
        // for this get() alone.
        case 24: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAViewBuilder 
        return (T) new HorizontalItemAViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        // Cases 25 and 26 take the fragment's view lifecycle scope, requested at get() time, in
        // place of a lifecycle owner.
        case 25: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBViewBuilder 
        return (T) new HorizontalItemBViewBuilder(activityCImpl.activity, FragmentComponentModule_ProvideViewLifecycleScopeFactory.provideViewLifecycleScope(fragmentCImpl.fragment), backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        case 26: // li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCViewBuilder 
        return (T) new HorizontalItemCViewBuilder(activityCImpl.activity, FragmentComponentModule_ProvideViewLifecycleScopeFactory.provideViewLifecycleScope(fragmentCImpl.fragment), backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        case 27: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAViewBuilder 
        return (T) new VerticalItemAViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        case 28: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBViewBuilder 
        return (T) new VerticalItemBViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        case 29: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCViewBuilder 
        return (T) new VerticalItemCViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        // Cases 30 and 31 take only a BackgroundLoader, with no image loader.
        case 30: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDViewBuilder 
        return (T) new VerticalItemDViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl));

        case 31: // li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEViewBuilder 
        return (T) new VerticalItemEViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl));

        case 32: // li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAViewBuilder 
        return (T) new ImageItemAViewBuilder(activityCImpl.activity, backgroundLoader(fragmentCImpl), imageLoader(fragmentCImpl));

        // Takes the Activity and the view lifecycle owner only.
        case 33: // li.yapp.sdk.features.atom.presentation.view.builder.PointCardViewBuilder 
        return (T) new PointCardViewBuilder(activityCImpl.activity, viewLifecycleOwner(fragmentCImpl));

        // create passes the Application and the four caller arguments straight through; no use
        // case is involved.
        case 34: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryChildViewModel.Factory
        return (T) new YLEcConnectCategoryChildViewModel.Factory() {
              @Override
              public final YLEcConnectCategoryChildViewModel create(String bothUrl, QueryParamInfo.SingleSelectionParam params, int layer, YLEcConnectCategoryChildViewModel.Callback callback) {
                  return new YLEcConnectCategoryChildViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), bothUrl, params, layer, callback);
              }
        };

        // The view model is built from the url alone, with no other dependency.
        case 35: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryViewModel.Factory
        return (T) new YLEcConnectCategoryViewModel.Factory() {
              @Override
              public final YLEcConnectCategoryViewModel create(String url) {
                  return new YLEcConnectCategoryViewModel(url);
              }
        };

        // On each create the detail and appearance use cases are fetched from the singleton holder
        // and passed with the caller's four arguments.
        case 36: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel.Factory
        return (T) new YLEcConnectDetailViewModel.Factory() {
              @Override
              public final YLEcConnectDetailViewModel create(Uri uri, String url, DetailViewAppearance appearance, YLEcConnectDetailViewModel.Callback callback) {
                  return new YLEcConnectDetailViewModel(uri, url, appearance, callback, singletonCImpl.yLEcConnectDetailUseCaseProvider.get(), singletonCImpl.getEcConnectAppearanceUseCaseProvider.get());
              }
        };

        // Same pattern as case 36, with the list use case and the appearance use case.
        case 37: // li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel.Factory
        return (T) new YLEcConnectListViewModel.Factory() {
              @Override
              public final YLEcConnectListViewModel create(Uri platformUri, String queryUrl, YLEcConnectListViewModel.Callback callback) {
                  return new YLEcConnectListViewModel(platformUri, queryUrl, callback, singletonCImpl.yLEcConnectListUseCaseProvider.get(), singletonCImpl.getEcConnectAppearanceUseCaseProvider.get());
              }
        };

        // Builds from the fragment module and the stored fragment; only the DoubleCheck around
        // this provider makes the result a single instance.
        case 38: // li.yapp.sdk.core.presentation.PermissionManager 
        return (T) FragmentModule_PermissionManagerFactory.permissionManager(fragmentCImpl.fragmentModule, fragmentCImpl.fragment);

        // Cases 39 and 40 pass the photo use case from the singleton holder together with the
        // caller's strings.
        case 39: // li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel.Factory
        return (T) new YLPhotoDetailViewModel.Factory() {
              @Override
              public final YLPhotoDetailViewModel create(String contentUrl, String photoId) {
                  return new YLPhotoDetailViewModel(singletonCImpl.yLPhotoUseCaseProvider.get(), contentUrl, photoId);
              }
        };

        case 40: // li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel.Factory
        return (T) new YLPhotoViewModel.Factory() {
              @Override
              public final YLPhotoViewModel create(String contentUrl) {
                  return new YLPhotoViewModel(singletonCImpl.yLPhotoUseCaseProvider.get(), contentUrl);
              }
        };

        // Reads the repository through the field, so the DoubleCheck there supplies this
        // component's one repository.
        case 41: // li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase 
        return (T) new YLPhotoFrameUseCase(fragmentCImpl.ylPhotoFrameRepositoryProvider.get());

        // Likewise reads the data source through its DoubleCheck field.
        case 42: // li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository 
        return (T) new YLPhotoFrameRepository(fragmentCImpl.ylPhotoFrameRemoteDataSourceProvider.get());

        // The only level of the photo frame chain that reaches the singleton holder, through
        // service().
        case 43: // li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource 
        return (T) new YLPhotoFrameRemoteDataSource(singletonCImpl.service());

        // On each create, fetches the Application, null-checks the context, calls the point2
        // repository factory and the cookie manager factory, and passes them with the url and
        // orientation flag.
        case 44: // li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Factory
        return (T) new YLPointCardViewModel.Factory() {
              @Override
              public final YLPointCardViewModel create(String url, boolean isLandscape) {
                  Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  return new YLPointCardViewModel(application, Point2Module_RepositoryFactory.repository(singletonCImpl.point2Module, context, singletonCImpl.service()), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonCImpl.applicationModule), url, isLandscape);
              }
        };

        // As in case 0, each create builds a new data source, repository and use case chain, then
        // adds a router from singletonCImpl.router().
        case 45: // li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel.Factory
        return (T) new YLVideoViewModel.Factory() {
              @Override
              public final YLVideoViewModel create(String url) {
                  YLVideoUseCase useCase = new YLVideoUseCase(new YLVideoRepository(new YLVideoRemoteDataSource(fragmentCImpl.singletonCImpl.service())));
                  return new YLVideoViewModel(useCase, singletonCImpl.router(), url);
              }
        };

        // Reached only when a SwitchingProvider was made with an id outside 0 to 45; the
        // AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
