/*
 * Supplies Hilt's service component manager with a builder whose build wraps the singleton
 * component, given at construction, in a new ArriveSubwayAlarmServiceInjector.
 */
package app.inject;

import android.app.Service;

/**
 * Builds the service-level component (ArriveSubwayAlarmServiceInjector) for Hilt's
 * ServiceComponentManager.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // The service is not stored, so the built injector gets only the singleton component.
    return this;
  }

  @Override
  public ArriveSubwayAlarmServiceInjector build() {
    return new ArriveSubwayAlarmServiceInjector(singletonComponent);
  }
}
