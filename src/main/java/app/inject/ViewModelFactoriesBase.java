package app.inject;

/**
 * Supertype of ViewModelFactories. It declares interfaces, and the subclass supplies the provider
 * map.
 */
public abstract class ViewModelFactoriesBase implements fe.c_2.b_2, ie.a_2 {}
