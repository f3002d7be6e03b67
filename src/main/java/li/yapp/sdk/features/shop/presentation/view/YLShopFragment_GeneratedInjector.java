/*
 * Entry point installed in the FragmentComponent through which YLShopFragment's fields are
 * injected once it is attached.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YLShopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShopFragment_GeneratedInjector {
  void injectYLShopFragment(YLShopFragment yLShopFragment);
}
