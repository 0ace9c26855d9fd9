package app.version;

import android.content.Context;

import components.ComponentSpec;
import components.Requirement;

public final class VersionComponents {

    /** Creates a component that provides a fixed library version. */
    public static ComponentSpec<?> create(String libraryName, String version) {
        // Built once, so null arguments fail here and every request gets this same instance.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builder(VersionComponent.class);
        builder.type = 1;
        builder.factory = container -> libraryVersion;
        return builder.build();
    }

    /** Creates a component whose version is resolved from the Context. */
    public static ComponentSpec<?> createWithContext(
            String libraryName, ContextNameProvider<Context> nameProvider) {
        ComponentSpec.Builder builder = ComponentSpec.builder(VersionComponent.class);
        builder.type = 1;
        // Declaring Context as required lets LibraryVersionComponent fetch it from the container
        // when creating.
        builder.add(Requirement.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, nameProvider);
        return builder.build();
    }

    /** Resolves the version string given a context. */
    public interface ContextNameProvider<T> {
        String resolveName(Context context);
    }
}
