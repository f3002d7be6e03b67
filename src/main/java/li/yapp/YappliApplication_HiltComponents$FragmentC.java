/*
 * Declares the fragment-level Hilt component for the application. It is an abstract type with an
 * empty body, so every method it has comes from the interfaces it implements, and Dagger supplies
 * the implementation. FragmentComponent marks it as the component Hilt creates per fragment.
 * DefaultViewModelFactories.FragmentEntryPoint lets Hilt fetch the default ViewModel factory for a
 * fragment from it. GeneratedComponent tags it as a component Hilt can look up. Each other
 * interface contributes the inject method for one fragment or dialog class, and that fragment's
 * fields are filled by calling that method on this component.
 */
package li.yapp;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import li.yapp.sdk.core.presentation.view.RequestCacheFragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment_GeneratedInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment_GeneratedInjector;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment_GeneratedInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_GeneratedInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment_GeneratedInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryChildFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment_GeneratedInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog_GeneratedInjector;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment_GeneratedInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment_GeneratedInjector;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_GeneratedInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_GeneratedInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_GeneratedInjector;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment_GeneratedInjector;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_GeneratedInjector;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_GeneratedInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_GeneratedInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_GeneratedInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_GeneratedInjector;

/**
 * The implements clause alone decides which screens this component can inject. A fragment class
 * whose injector interface is absent from the list has no inject method here, so this component
 * cannot serve its injection. A newly injected fragment therefore needs its injector interface
 * added to this list. The order of the interfaces carries no meaning, because Java merges them
 * into one set of abstract methods. The class holds no state or logic, and its bindings come from
 * the modules the component is built with.
 */
public abstract class YappliApplication_HiltComponents$FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, RequestCacheFragment_GeneratedInjector, YappliReviewDialogFragment_GeneratedInjector, FullScreenDialog_GeneratedInjector, YLHomeHorizontalFragment_GeneratedInjector, YLHomeVerticalFragment_GeneratedInjector, YLARCoreAugmentedImageFragment_GeneratedInjector, AtomFragment_GeneratedInjector, YLAuthFragment_GeneratedInjector, YLBarcodeReaderHistoryFragment_GeneratedInjector, YLProductDetailVerticalFragment_GeneratedInjector, YLProductFragment_GeneratedInjector, YLCouponDetailFragment_GeneratedInjector, YLCouponFragment_GeneratedInjector, YLBookFragment_GeneratedInjector, YLEcConnectCategoryChildFragment_GeneratedInjector, YLEcConnectCategoryFragment_GeneratedInjector, YLEcConnectDetailFragment_GeneratedInjector, YLEcConnectFreeWordSearchFragment_GeneratedInjector, YLEcConnectListFragment_GeneratedInjector, YLEcConnectSearchFragment_GeneratedInjector, YLEcConnectSearchMultipleSelectionFragment_GeneratedInjector, YLEcConnectImagePagerDialog_GeneratedInjector, YLFavoriteFragment_GeneratedInjector, Form2Fragment_GeneratedInjector, YLLegalFragment_GeneratedInjector, YLMusicFragment_GeneratedInjector, YLNotificationDialogFragment_GeneratedInjector, YLNotificationFragment_GeneratedInjector, YLPhotoAssetFragment_GeneratedInjector, YLPhotoDetailFragment_GeneratedInjector, YLPhotoFragment_GeneratedInjector, YLPhotoFrameFragment_GeneratedInjector, YLPointCardContentFragment_GeneratedInjector, YLPointCardFragment_GeneratedInjector, YLScrollMenuFragment_GeneratedInjector, GPSCheckinFragment_GeneratedInjector, YLShopFragment_GeneratedInjector, YLShopMapFragment_GeneratedInjector, YLVideoFragment_GeneratedInjector, YLCustomDetailFragment_GeneratedInjector {
}
