package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

/**
 * Sets the injected fields of a YLProductDetailVerticalFragment that already exists.
 */
public final class YLProductDetailVerticalFragment_MembersInjector {
  public static void injectCatalogUseCase(YLProductDetailVerticalFragment instance, CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
