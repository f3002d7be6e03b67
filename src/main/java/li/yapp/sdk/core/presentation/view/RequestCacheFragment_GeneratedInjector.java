/*
 * Declares the call through which the fragment component sets a RequestCacheFragment's fields.
 * Hilt_RequestCacheFragment casts its component to this interface and calls it once, on the first
 * attach.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RequestCacheFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestCacheFragment_GeneratedInjector {
  void injectRequestCacheFragment(RequestCacheFragment requestCacheFragment);
}
