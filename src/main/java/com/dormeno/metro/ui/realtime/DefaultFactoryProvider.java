/*
 * Returns the activity's default view-model factory each time it is invoked; ViewModelLazy calls
 * it when the view model is first needed and uses the result to create it.
 */
package com.dormeno.metro.ui.realtime;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
   public DefaultFactoryProvider(ComponentActivity activity) {
	  super(0);
	  this.activity = activity;
   }

   @Override
   public final Object invoke() {
	  return this.activity.getDefaultViewModelProviderFactory();
   }

   public final ComponentActivity activity;
}
