/*
 * Hands the activity's ViewModelStore to ViewModelLazy when invoked, so the realtime view model is
 * kept in, and retained with, that activity's store.
 */
package com.dormeno.metro.ui.realtime;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public ViewModelStoreProvider(ComponentActivity activity) {
	  super(0);
	  this.activity = activity;
   }

   @Override
   public final Object invoke() {
	  return this.activity.getViewModelStore();
   }

   public final ComponentActivity activity;
}
