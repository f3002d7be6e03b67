/*
 * An entry point in FragmentComponent that Hilt_YLPhotoAssetFragment.inject() casts the component
 * to in order to fill fields.
 */
package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to YLPhotoAssetFragment.
 */
@OriginatingElement(topLevelClass = YLPhotoAssetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoAssetFragment_GeneratedInjector {
  void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment);
}
