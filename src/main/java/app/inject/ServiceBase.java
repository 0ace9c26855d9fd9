package app.inject;

/**
 * Base type for the service-level component. It declares interfaces only and adds no members.
 */
public abstract class ServiceBase implements ce.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, ie.a_2 {}
