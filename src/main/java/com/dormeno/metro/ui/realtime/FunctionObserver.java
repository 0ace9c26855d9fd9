/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each change is passed to the
 * function, and its return value is ignored. Equality and hashing follow the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
package com.dormeno.metro.ui.realtime;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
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
	  boolean result;
	  // Any other observer that also exposes a function delegate is equal when that delegate
	  // equals this wrapper's function.
	  if (other instanceof Observer && other instanceof FunctionAdapter) {
		 Function<?> delegate = ((FunctionAdapter)other).getFunctionDelegate();
		 result = Intrinsics.areEqual(this.function, delegate);
	  } else {
		 result = false;
	  }

	  return result;
   }

   @Override
   public final int hashCode() {
	  // Hashing the function keeps hashCode consistent with equals, which compares only the
	  // function.
	  return this.function.hashCode();
   }
}
