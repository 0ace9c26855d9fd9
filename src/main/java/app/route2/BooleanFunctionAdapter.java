/*
 * Adapts a Kotlin no-argument function to the u1.b_2.a_2 interface: b() invokes the wrapped
 * function and unboxes its result. Equality and hashing are defined by the wrapped function.
 */
package app.route2;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanFunctionAdapter implements u1.b_2.a_2, FunctionAdapter {

    public final Function0 function;

    @Override
    public final boolean b() {
        // The result is cast to Boolean and unboxed, so a function returning null or a non-Boolean
        // fails here.
        return (Boolean) function.invoke();
    }

    public BooleanFunctionAdapter(RouteActivityRefreshAction booleanProvider) {
        this.function = booleanProvider;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Equal only to objects implementing both interfaces whose delegate equals this function.
        // hashCode uses the same delegate, keeping the two consistent.
        if (!(obj instanceof u1.b_2.a_2) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
        if (Intrinsics.areEqual(this.function, delegate)) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
