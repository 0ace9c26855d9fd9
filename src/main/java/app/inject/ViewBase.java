package app.inject;

/**
 * Base type for the view-level component. It declares interfaces only and adds no members.
 */
public abstract class ViewBase implements id.a_2, ie.a_2 {}
