/*
 * Factory that builds a LibraryVersion on demand. It takes the Context from the dependency
 * container and asks the name provider for the version string.
 */
package app.version;

import android.content.Context;

import components.DependencyContainer;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {

    /** The library name. */
    public final String libraryName;

    /** The component that provides the version. */
    public final VersionComponents.ContextNameProvider nameProvider;

    public LibraryVersionComponent(String libraryName,
                                   VersionComponents.ContextNameProvider nameProvider) {

        this.libraryName = libraryName;
        this.nameProvider = nameProvider;
    }

    @Override
    public Object create(DependencyContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        String version = this.nameProvider.resolveName(context);
        // The constructor does not check for nulls, so a null name or a null resolved version
        // throws NullPointerException here, from the LibraryVersion constructor.
        return new LibraryVersion(libraryName, version);
    }
}
