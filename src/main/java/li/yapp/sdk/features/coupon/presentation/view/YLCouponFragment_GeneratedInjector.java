/*
 * Declares the single method, installed in the fragment component, that fills YLCouponFragment;
 * Hilt_YLCouponFragment.inject casts generatedComponent() to this interface to call it.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated-style entry point through which the fragment component injects YLCouponFragment.
 */
@OriginatingElement(
    topLevelClass = YLCouponFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLCouponFragment_GeneratedInjector {
  void injectYLCouponFragment(YLCouponFragment yLCouponFragment);
}
