/*
 * Runs the setup screen for a route widget. It reads the widget id from the launching intent,
 * restores the saved region, and loads the start and end stations stored for that id. Two station
 * fields each get their own dropdown, item listener and editor listener, and both feed a view
 * model whose stations LiveData supplies the suggestions. The binding is inflated lazily on the
 * first getBinding call. The view model comes from ViewModelLazy using the activity's store,
 * factory and extras. The result is set to cancelled first, and pref and metroDao must be assigned
 * before onCreate uses them.
 */
package com.dormeno.metro.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.model.RegionItemKt;

import com.dormeno.metro.databinding.RouteConfigureBinding;
import app.db.dao.MetroDao;
import app.rentatec.EndEditorActionListener;
import app.rentatec.EndItemClickListener;
import app.rentatec.StartEditorActionListener;
import app.rentatec.StartItemClickListener;
import prefs.PreferenceStore;
import app.store.ViewUtils;
import app.ui.action.ClickHandler;
import app.ui.main.StationDropdownAdapter;
import app.util.LazyUtils;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import widget.RouteConfigureBase;
import widget.RouteListCallback;
import widget.RouteSearchWatcher;

/**
 * The configuration screen for the {@link RouteAppWidget RouteAppWidget} AppWidget.
 */
public final class RouteAppWidgetConfigureActivity extends RouteConfigureBase {
    /**
     * Zero is also the default of appWidgetId and the fallback of the intent lookup, so an absent
     * extra counts as invalid.
     */
    public static final int INVALID_ID;

    /**
     * Read in onCreate for the saved region code; if it is still null there, onCreate throws
     * NullPointerException.
     */
    public PreferenceStore pref;

    /**
     * Used in onCreate to look up both stored stations, so it must be set before then.
     */
    public MetroDao metroDao;

    /**
     * Stays 0 until onCreate reads the "appWidgetId" extra.
     */
    public int appWidgetId = 0;

    /**
     * Wraps the BindingInflater below, so the layout is inflated on the first getValue call.
     */
    public final Lazy binding$delegate;

    public final ViewModelLazy viewModel$delegate;

    static {
        INVALID_ID = 0;
    }

    /**
     * Only builds the two lazy holders; getBinding and getViewModel work only once the activity is
     * attached, because the inflater and the view model store come from it.
     */
    public RouteAppWidgetConfigureActivity() {
        // Inflates the layout and binds its required views
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated without a parent because the root is handed to setContentView
                // afterwards.
                View view = RouteAppWidgetConfigureActivity.this.getLayoutInflater()
                        .inflate(R.layout.route_app_widget_configure, null, false);
                // missingId is moved forward before each lookup, so when one fails the exception
                // below names that view; if start_station_edit is absent, for example, the message
                // carries its resource name.
                int missingId = R.id.add_widget;
                MaterialButton addWidget = (MaterialButton) ViewUtils.findChildViewById(view, R.id.add_widget);
                if (addWidget != null) {
                    missingId = R.id.app_bar;
                    // app_bar, choose_region_layout, end_station_layout and start_station_layout
                    // are only checked for presence and are not kept in the binding.
                    if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.app_bar) != null) {
                        missingId = R.id.choose_region;
                        AutoCompleteTextView chooseRegion = (AutoCompleteTextView) ViewUtils.findChildViewById(view,
                                R.id.choose_region);
                        if (chooseRegion != null) {
                            missingId = R.id.choose_region_layout;
                            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.choose_region_layout) != null) {
                                missingId = R.id.end_station_edit;
                                AutoCompleteTextView endStationEdit = (AutoCompleteTextView) ViewUtils
                                        .findChildViewById(view, R.id.end_station_edit);
                                if (endStationEdit != null) {
                                    missingId = R.id.end_station_layout;
                                    if ((MaterialCardView) ViewUtils.findChildViewById(view, R.id.end_station_layout)
                                            != null) {
                                        missingId = R.id.start_station_edit;
                                        AutoCompleteTextView startStationEdit = (AutoCompleteTextView) ViewUtils
                                                .findChildViewById(view, R.id.start_station_edit);
                                        if (startStationEdit != null) {
                                            missingId = R.id.start_station_layout;
                                            if ((MaterialCardView) ViewUtils.findChildViewById(view,
                                                    R.id.start_station_layout) != null) {
                                                missingId = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewUtils
                                                        .findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // The binding takes the end field before the start
                                                    // field, matching RouteConfigureBinding's
                                                    // constructor order.
                                                    return new RouteConfigureBinding((ConstraintLayout) view,
                                                            addWidget, chooseRegion, endStationEdit,
                                                            startStationEdit, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null, and getResourceName turns that id
                // into a readable name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding$delegate = LazyUtils.lazy(new BindingInflater());
        // ViewModelLazy calls the three providers when the view model is first requested, so the
        // instance survives configuration changes in this activity's ViewModelStore.
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(
                        RouteAppWidgetVm.class),
                new RouteViewModelStoreProvider(this),
                new RouteFactoryProvider(this),
                new RouteCreationExtrasProvider(this));
    }

    public final RouteConfigureBinding getBinding() {
        return (RouteConfigureBinding) this.binding$delegate.getValue();
    }

    public final RouteAppWidgetVm getViewModel() {
        return (RouteAppWidgetVm) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 캔슬시 Activity 종료
        setResult(RESULT_CANCELED);

        // This first getBinding call is what triggers inflation.
        setContentView(getBinding().getRoot());

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, appWidgetId stays 0 and the check below closes the screen.
        if (extras != null) {
            appWidgetId = extras.getInt("appWidgetId", 0);
        }
        // The host receives the cancelled result that was set above when the screen exits here.
        if (appWidgetId == INVALID_ID) {
            finish();
            return;
        }
        setToolbar(getBinding().toolbar);
        setTitle(getString(R.string.route_widget_setting));

        // The region collection is copied into an array, which backs the adapter, the watcher and
        // the saved-region search below.
        final RegionItem[] regionList = (RegionItem[]) ((Collection) RegionItemKt.getAllRegion(this))
                .toArray(new RegionItem[0]);
        ArrayAdapter adapter = new ArrayAdapter<RegionItem>(
                this, R.layout.spinner_list_item, regionList);
        getBinding().chooseRegion.setAdapter(adapter);
        TextView textView = getBinding().chooseRegion;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.chooseRegion");
        // The watcher gets the same array instance that backs the adapter.
        textView.addTextChangedListener(new RouteSearchWatcher(regionList, this));

        // 첫번째 item
        RegionItem firstItem = ArraysKt.first(regionList);
        RegionItem regionItem = null;
        int i = 0;
        int length = regionList.length;
        // Linear search for the first region whose code equals the saved code; with regions A, B,
        // C and saved code B, the loop stops at index 1, and with no match regionItem stays null.
        while (true) {
            if (i >= length) {
                break;
            }
            RegionItem it = regionList[i];
            if (Intrinsics.areEqual(it.getCode(), pref.getSavedRegionCode())) {
                regionItem = it;
                break;
            }
            i++;
        }
        RegionItem item = regionItem;
        if (item == null) {
            item = firstItem;
        }
        // Passing false suppresses filtering, so restoring the text does not pop up the dropdown.
        getBinding().chooseRegion.setText(item.toString(), false);
        // 출발역 역코드, 역이름, 도착역 역코드 가져옴
        getViewModel().startStation = metroDao.getStationByCode(
                RouteAppWidgetStore.getRouteStart(this, appWidgetId));
        getViewModel().endStation = metroDao.getStationByCode(
                RouteAppWidgetStore.getRouteEnd(this, appWidgetId));
        // Either lookup may give null, for example on first placement; a null station or a null
        // display name leaves its field empty.
        TextView textView2 = getBinding().startStationEdit;
        StationEntity startStation = getViewModel().startStation;
        String str;
        if (startStation == null || (str = startStation.getDisplayName()) == null) {
            str = "";
        }
        textView2.setText(str);
        TextView textView3 = getBinding().endStationEdit;
        StationEntity endStation = getViewModel().endStation;
        String str2;
        if (endStation == null || (str2 = endStation.getDisplayName()) == null) {
            str2 = "";
        }
        textView3.setText(str2);

        // The add button gets a ClickHandler built with this activity.
        getBinding().addWidget.setOnClickListener(new ClickHandler(this, 15));
        // This repeats the start field's assignment above with the same value when a start station
        // exists.
        if (getViewModel().startStation != null) {
            TextView textView4 = getBinding().startStationEdit;
            StationEntity startStation2 = getViewModel().startStation;
            if (startStation2 == null || (str = startStation2.getDisplayName()) == null) {
                str = "";
            }
            textView4.setText(str);
        }
        // Each field gets its own adapter starting empty, and a threshold of 1 lets suggestions
        // appear after a single character.
        getBinding().startStationEdit.setAdapter(new StationDropdownAdapter(this, CollectionsKt.emptyList()));
        getBinding().startStationEdit.setThreshold(1);
        // The start field's listeners are separate classes from the end field's, so a pick is
        // routed to the matching station.
        getBinding().startStationEdit.setOnItemClickListener(new StartItemClickListener(this, 1));
        getBinding().startStationEdit.setOnEditorActionListener(new StartEditorActionListener(this, 1));

        // This repeats the end field's assignment above with the same value when an end station
        // exists.
        if (getViewModel().endStation != null) {
            TextView textView5 = getBinding().endStationEdit;
            StationEntity endStation2 = getViewModel().endStation;
            if (endStation2 == null || (str2 = endStation2.getDisplayName()) == null) {
                str2 = "";
            }
            textView5.setText(str2);
        }
        getBinding().endStationEdit.setAdapter(new StationDropdownAdapter(this, CollectionsKt.emptyList()));
        getBinding().endStationEdit.setThreshold(1);
        getBinding().endStationEdit.setOnItemClickListener(new EndItemClickListener(this, 1));
        getBinding().endStationEdit.setOnEditorActionListener(new EndEditorActionListener(this, 1));

        // Observed with this activity as the lifecycle owner; each emitted station list goes to
        // RouteListCallback, which receives this activity.
        LiveData liveData = getViewModel().stations;
        RouteListCallback callback = new RouteListCallback(this);
        liveData.observe(this, new RouteObserver(callback));
    }
}
