package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

/**
 * Sets the injected fields of a YLProductFragment that already exists.
 */
public final class YLProductFragment_MembersInjector {
  public static void injectCatalogUseCase(YLProductFragment instance, CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
