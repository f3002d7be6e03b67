/*
 * The fragment component implements this; the base class casts its component to it and calls the
 * method to fill YLMusicFragment's fields.
 */
package li.yapp.sdk.features.music.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = YLMusicFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLMusicFragment_GeneratedInjector {
  void injectYLMusicFragment(YLMusicFragment yLMusicFragment);
}
