package li.yapp.sdk.core.presentation.view;

import li.yapp.sdk.core.rx.request.RequestCacheObservable;

/**
 * Sets the injected fields of a RequestCacheFragment that already exists.
 */
public final class RequestCacheFragment_MembersInjector {
  public static void injectRequestCacheObservable(RequestCacheFragment instance, RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }
}
