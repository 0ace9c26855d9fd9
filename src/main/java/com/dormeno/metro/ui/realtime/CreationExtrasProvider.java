/*
 * Supplies the activity's default view-model creation extras when invoked. It is the last of the
 * lambdas passed to ViewModelLazy, so the extras are read only when the view model is first
 * resolved.
 */
package com.dormeno.metro.ui.realtime;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public CreationExtrasProvider(ComponentActivity activity) {
	  super(0);
	  this.activity = activity;
   }

   @Override
   public final Object invoke() {
	  CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
	  // Throws if the activity returns null extras instead of passing null on to the factory.
	  Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
	  return extras;
   }

   public final ComponentActivity activity;
}
