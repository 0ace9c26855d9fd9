/*
 * Builder for fragment-level components. It keeps the singleton and activity components and passes
 * them into each FragmentComponentImpl that build() creates.
 */
package app.inject;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;


  public FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // Returns itself so that build() can follow in the same chain.
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    return new FragmentComponentImpl(singletonComponent, activityComponent);
  }
}
