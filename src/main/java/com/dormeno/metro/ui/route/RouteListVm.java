/*
 * A view model that keeps only the MetroDao passed to its constructor, in a final field.
 */
package com.dormeno.metro.ui.route;

import android.app.Application;

import app.locale.BaseViewModel;

import app.db.dao.MetroDao;

public final class RouteListVm extends BaseViewModel {
   public final MetroDao repository;

   public RouteListVm(Application application, MetroDao repository) {
      this.repository = repository;
   }
}
