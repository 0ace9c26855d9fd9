/*
 * Builder for activity-level components: it keeps the singleton and retained components it was
 * made from and passes both into each new ActivityComponentImpl that build() returns.
 */
package app.inject;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentBuilder(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // Returns the same builder so that build() can follow in the same chain.
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
