/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, and onChanged hands each new
 * value to it. equals and hashCode go by the wrapped function, so two adapters around the same
 * function compare equal.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class RouteObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public RouteObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual = false;
      // Any object that is both an Observer and a FunctionAdapter can match, not only a
      // RouteObserver, as long as its delegate equals this function.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         isEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
      }
      return isEqual;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
