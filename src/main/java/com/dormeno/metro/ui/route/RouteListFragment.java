/*
 * Shows timed routes between the start, optional via and arrival stations held in RouteVm, and
 * offers bookmark and update actions in the options menu. onCreateView inflates the layout, checks
 * that every required child view exists and stores the binding. onViewCreated then calls W, which
 * sets the action bar title, wires the day tabs and time buttons, starts a first load if no route
 * lists exist yet, and observes the view model's LiveData. Time picks and the update action write
 * a new Calendar into selectedCalendar and ask the view model to refresh. The binding must be set
 * before W runs.
 */
package com.dormeno.metro.ui.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.DelegatingRunnable;
import androidx.activity.h_2;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.locale.LocaleActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dormeno.metro.data.db.entity.StationEntity;

import app.coroutines.CoroutineLaunchers;

import app.db.dao.MetroDao;
import app.db.dao.RentaTecDao;

import com.dormeno.metro.databinding.RouteListBinding;

import app.store.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;

import kotlin.LazyKt;

import androidx.core.view.MenuProvider;

import app.ui.TimeSetListener;

import app.route2.BaseRouteListFragment;
import app.route2.DayTabSelectedListener;
import app.route2.DayTimeFormatter;
import app.route2.RouteListClick;
import app.route2.RouteListLoader;
import app.route2.RouteListPickerClick;
import app.route2.RouteListObserver;
import app.route2.TimedRouteRenderer;

import shared.SharedClickListener;

public final class RouteListFragment extends BaseRouteListFragment implements TimeSetListener, MenuProvider {
   public static final int $stable = 0;
   /**
    * Assigned in onCreateView and read throughout W and onMenuItemSelected, so it is null before
    * the view is created.
    */
   public RouteListBinding binding;
   public MetroDao metroDao;
   public RentaTecDao scheduleDao;
   /**
    * RouteVm is built lazily from StoreProducer, ExtrasProducer and FactoryProducer, so its
    * factory is the hosting activity's default factory.
    */
   public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteVm.class), new StoreProducer(this), new ExtrasProducer(this), new FactoryProducer(this));

   public RouteListFragment() {
      // The owner here is this fragment itself, so RouteListVm is scoped to the fragment rather
      // than to the activity.
      // The list view model is created for this fragment, but the result is not kept.
      OwnerProducer ownerProducer = new OwnerProducer(this);
      Lazy ownerDelegate = LazyKt.lazy(new OwnerCastProducer(ownerProducer));
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteListVm.class), new ViewModelStoreProducer(ownerDelegate),
            new ExtrasFromOwnerProducer(ownerDelegate), new FactoryFromOwnerProducer(this, ownerDelegate));
   }

   /**
    * The first call creates the view model through the lazy, and later calls return that same
    * instance.
    */
   public final RouteVm getViewModel() {
      return (RouteVm)this.viewModelDelegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = getLayoutInflater().inflate(com.dormeno.metro.R.layout.route_list, container, false);
      // missingId always holds the id currently being looked up, so the exception names the first
      // absent view. For example, if base_time_btn exists but minus_time_btn does not, missingId
      // is minus_time_btn when the throw is reached.
      int missingId = com.dormeno.metro.R.id.base_time_btn;
      MaterialButton baseTimeBtn = (MaterialButton)ViewUtils.findChildViewById(view, com.dormeno.metro.R.id.base_time_btn);
      if (baseTimeBtn != null) {
         missingId = com.dormeno.metro.R.id.minus_time_btn;
         MaterialButton minusTimeBtn = (MaterialButton)ViewUtils.findChildViewById(view, com.dormeno.metro.R.id.minus_time_btn);
         if (minusTimeBtn != null) {
            missingId = com.dormeno.metro.R.id.plus_time_btn;
            MaterialButton plusTimeBtn = (MaterialButton)ViewUtils.findChildViewById(view, com.dormeno.metro.R.id.plus_time_btn);
            if (plusTimeBtn != null) {
               missingId = com.dormeno.metro.R.id.route_list_layout;
               LinearLayout routeListLayout = (LinearLayout)ViewUtils.findChildViewById(view, com.dormeno.metro.R.id.route_list_layout);
               if (routeListLayout != null) {
                  missingId = com.dormeno.metro.R.id.week_tab_layout;
                  TabLayout weekTabLayout = (TabLayout)ViewUtils.findChildViewById(view, com.dormeno.metro.R.id.week_tab_layout);
                  if (weekTabLayout != null) {
                     // The layout root must be a LinearLayout, or this cast throws.
                     LinearLayout root = (LinearLayout)view;
                     this.binding = RouteListBinding.bind(root);
                     return root;
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Runs from onViewCreated after the binding is set, and reads the stations, dayType and
    * LiveData fields from the same RouteVm instance.
    */
   public final void W(Bundle savedInstanceState, View view) {
      ActionBar actionBar = ((LocaleActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         // Title is "start•end", or "start•via•end" when a via station is set.
         StringBuilder stringBuilder = new StringBuilder();
         StationEntity startStation = this.getViewModel().startStation;
         String startName;
         // A missing station or name becomes an empty string, so the separators stay in place. A
         // start of "A", no via and a null end give the title "A•".
         if (startStation == null || (startName = startStation.getName()) == null) {
            startName = "";
         }
         stringBuilder.append(startName);
         stringBuilder.append('\u2022');
         StationEntity viaStation = this.getViewModel().transitStation;
         if (viaStation != null) {
            String viaName = viaStation.getName();
            if (viaName == null) {
               viaName = "";
            }
            stringBuilder.append(viaName);
            stringBuilder.append('\u2022');
         }
         StationEntity endStation = this.getViewModel().arrivalStation;
         String endName;
         if (endStation == null || (endName = endStation.getName()) == null) {
            endName = "";
         }
         actionBar.setTitle(stringBuilder.append(endName).toString());
      }

      // Outside Korean locales the title uses the stations' English names.
      if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
         // This second title replaces the one set above, built the same way but from English
         // names.
         ActionBar localizedActionBar = ((LocaleActivity)this.requireActivity()).getSupportActionBar();
         if (localizedActionBar != null) {
            StringBuilder stringBuilder = new StringBuilder();
            StationEntity startStation = this.getViewModel().startStation;
            String startName;
            if (startStation == null || (startName = startStation.getEnglishName()) == null) {
               startName = "";
            }
            stringBuilder.append(startName);
            stringBuilder.append('\u2022');
            StationEntity viaStation = this.getViewModel().transitStation;
            if (viaStation != null) {
               String viaName = viaStation.getEnglishName();
               if (viaName == null) {
                  viaName = "";
               }
               stringBuilder.append(viaName);
               stringBuilder.append('\u2022');
            }
            StationEntity endStation = this.getViewModel().arrivalStation;
            String endName;
            if (endStation == null || (endName = endStation.getEnglishName()) == null) {
               endName = "";
            }
            localizedActionBar.setTitle(stringBuilder.append(endName).toString());
         }
      }

      // dayType counts from 1 while tab indices count from 0, so dayType 1 selects the first tab.
      int dayIndex = this.getViewModel().dayType - 1;
      TabLayout.Tab dayTab = this.binding.weekTabLayout.getTabAt(dayIndex);
      // The tab is selected before the listener is added, so this initial selection does not reach
      // DayTabSelectedListener.
      this.binding.weekTabLayout.selectTab(dayTab, true);
      this.binding.weekTabLayout.addOnTabSelectedListener(new DayTabSelectedListener(this));
      this.binding.minusTimeBtn.setOnClickListener(new RouteListClick(this, 0));
      this.binding.baseTimeBtn.setOnClickListener(new RouteListPickerClick(this, 0));
      this.binding.plusTimeBtn.setOnClickListener(new SharedClickListener(this, 4));
      // Clears any rows in the list layout before the observers below render into it.
      this.binding.routeListLayout.removeAllViews();
      // A load starts only when no lists exist yet, so a recreated view reuses lists already held
      // by the view model.
      if (this.getViewModel().routeLists.getValue() == null) {
         RouteVm vm = this.getViewModel();
         // The loader runs in a scope taken from the view model rather than from this fragment.
         CoroutineLaunchers.launch(ViewUtils.viewModelScope(vm), null, new RouteListLoader(vm, null), 3);
      }

      LiveData selectedCalendar = this.getViewModel().selectedCalendar;
      // Each observer is bound to the view lifecycle, so it is removed when the view is destroyed
      // and is not stacked up when the view is recreated.
      selectedCalendar.observe(this.getViewLifecycleOwner(), new RouteObserver(new DayTimeFormatter(this)));
      LiveData routeLists = this.getViewModel().routeLists;
      routeLists.observe(this.getViewLifecycleOwner(), new RouteObserver(new TimedRouteRenderer(this)));
      LiveData status = this.getViewModel().status;
      status.observe(this.getViewLifecycleOwner(), new RouteObserver(new RouteListObserver(this)));
      // The menu provider is tied to the view lifecycle, so its items are added only while it is
      // at least RESUMED and are removed once the view is destroyed.
      this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
   }

   @Override
   public final void onTimeSelected(int hour, int minute) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, hour);
      calendar.set(Calendar.MINUTE, minute);
      this.getViewModel().selectedCalendar.setValue(calendar);
      // setValue on LiveData stores the value at once, so reading it back here returns the
      // calendar just set.
      Calendar selected = this.getViewModel().selectedCalendar.getValue();
      if (selected != null) {
         this.getViewModel().refreshTimedRouteList(true, selected);
      }
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      int itemId = menuItem.getItemId();
      Runnable runnable;
      if (itemId == com.dormeno.metro.R.id.action_add_bookmark) {
         StationEntity startStation = this.getViewModel().startStation;
         if (startStation != null) {
            StationEntity endStation = this.getViewModel().arrivalStation;
            if (endStation != null) {
               ((RouteActivity)this.requireActivity()).insertFavoriteBookmark(startStation, this.getViewModel().transitStation, endStation);
            }
         }
         runnable = new DelegatingRunnable(this, 27);
      } else if (itemId == com.dormeno.metro.R.id.action_remove_bookmark) {
         StationEntity startStation = this.getViewModel().startStation;
         if (startStation != null) {
            StationEntity endStation = this.getViewModel().arrivalStation;
            if (endStation != null) {
               ((RouteActivity)this.requireActivity()).deleteFavoriteBookmark(startStation, this.getViewModel().transitStation, endStation);
            }
         }
         runnable = new h_2(this, 24);
      } else if (itemId == com.dormeno.metro.R.id.action_update) {
         this.getViewModel().selectedCalendar.setValue(Calendar.getInstance());
         Calendar calendar = this.getViewModel().selectedCalendar.getValue();
         if (calendar != null) {
            this.getViewModel().refreshTimedRouteList(true, calendar);
         }
         // The update action returns here, so it posts no runnable.
         return true;
      } else {
         // Returning false leaves an item that is not handled here to other menu handlers.
         return false;
      }

      this.binding.routeListLayout.post(runnable);
      return true;
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(com.dormeno.metro.R.menu.menu_route_list, menu);
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
      StationEntity startStation = this.getViewModel().startStation;
      if (startStation != null) {
         StationEntity endStation = this.getViewModel().arrivalStation;
         if (endStation != null) {
            if (((RouteActivity)this.requireActivity()).isBookmarked(startStation, this.getViewModel().transitStation, endStation)) {
               MenuItem addItem = menu.findItem(com.dormeno.metro.R.id.action_add_bookmark);
               if (addItem != null) {
                  addItem.setVisible(false);
               }

               MenuItem removeItem = menu.findItem(com.dormeno.metro.R.id.action_remove_bookmark);
               if (removeItem != null) {
                  removeItem.setVisible(true);
               }
            } else {
               MenuItem addItem = menu.findItem(com.dormeno.metro.R.id.action_add_bookmark);
               if (addItem != null) {
                  addItem.setVisible(true);
               }

               MenuItem removeItem = menu.findItem(com.dormeno.metro.R.id.action_remove_bookmark);
               if (removeItem != null) {
                  removeItem.setVisible(false);
               }
            }
         }
      }
   }

   @Override
   public final void onMenuClosed(Menu menu) {
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // All view setup lives in W, which assumes onCreateView has already set the binding.
      W(savedInstanceState, view);
   }
}
