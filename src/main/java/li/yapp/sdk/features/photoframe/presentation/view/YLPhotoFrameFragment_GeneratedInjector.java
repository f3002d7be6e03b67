/*
 * Entry point in the fragment component. The fragment's base class casts its component to this
 * interface and calls its one method to fill YLPhotoFrameFragment's injected fields.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated-style entry point through which the fragment component injects YLPhotoFrameFragment.
 */
@OriginatingElement(
    topLevelClass = YLPhotoFrameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoFrameFragment_GeneratedInjector {
  void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment);
}
