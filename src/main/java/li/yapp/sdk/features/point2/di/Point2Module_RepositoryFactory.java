/*
 * Dagger factory that builds PointCardRepository through Point2Module. It keeps the module and the
 * Context and YLService providers. get() pulls one value from each provider and passes them to the
 * static repository method, which calls the module and checks the result.
 */
package li.yapp.sdk.features.point2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.PointCardRepository;
import li.yapp.sdk.model.api.YLService;

/**
 * Calls Point2Module.repository on every get(); nothing is cached.
 */
public final class Point2Module_RepositoryFactory implements Factory<PointCardRepository> {
  public final Point2Module module;

  public final Provider<Context> contextProvider;

  public final Provider<YLService> serviceProvider;

  public Point2Module_RepositoryFactory(Point2Module module, Provider<Context> contextProvider,
      Provider<YLService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PointCardRepository get() {
    // Both providers are asked again on every call.
    return repository(module, contextProvider.get(), serviceProvider.get());
  }

  public static Point2Module_RepositoryFactory create(Point2Module module,
      Provider<Context> contextProvider, Provider<YLService> serviceProvider) {
    return new Point2Module_RepositoryFactory(module, contextProvider, serviceProvider);
  }

  public static PointCardRepository repository(Point2Module instance, Context context,
      YLService service) {
    // checkNotNullFromProvides throws if the module's method returns null, rather than passing
    // null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.repository(context, service));
  }
}
