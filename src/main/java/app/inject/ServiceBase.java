/*
 * Abstract type with no members that joins Hilt's ActivityRetainedComponent with entry points for
 * activity component building and the activity-retained lifecycle.
 */
package app.inject;

public abstract class ServiceBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
