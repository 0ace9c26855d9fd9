/*
 * Configures a timetable widget when it is placed. It reads the widget id from the launching
 * intent, offers a region dropdown and a station search field, and observes the view model's
 * search results. The layout binding and the view model are both created lazily, and onCreate is
 * the first caller of each. The station last saved for this widget is looked up through MetroDao
 * and shown in the station field. The injected preferences and metroDao are read inside onCreate,
 * so they must be set before it runs.
 */
package com.dormeno.metro.ui.widget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeno.metro.R;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.model.RegionItemKt;

import app.ui.action.ClickHandler;
import app.db.dao.MetroDao;
import com.dormeno.metro.databinding.TimeAppWidgetConfigureBinding;
import rentatec.StationEditorActionListener;
import rentatec.StationItemClickListener;
import lazy.Lazies;
import app.ui.main.StationDropdownAdapter;
import prefs.PreferenceStore;
import app.store.ViewUtils;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import widget.TimeConfigureBase;
import widget.TimeListCallback;
import widget.TimeSearchWatcher;

public final class TimeAppWidgetConfigureActivity extends TimeConfigureBase {

    /**
     * Resolved through this activity's ViewModelStore, so the same instance is returned across
     * configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * Inflation waits for the first getBinding call, because the layout inflater needs the
     * activity to be attached, which is not yet the case in the constructor.
     */
    public final Lazy binding;

    @Inject
    public PreferenceStore preferences;

    @Inject
    public MetroDao metroDao;
    /**
     * Stays 0 when the intent carries no extras, which equals
     * AppWidgetManager.INVALID_APPWIDGET_ID, so onCreate then finishes.
     */
    public int widgetId;
    public static final int DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    public TimeAppWidgetConfigureActivity() {
        super();
        // Inflates the layout and binds its views, failing on the first required view that is missing.
        this.binding = Lazies.create(() -> {
            View view = getLayoutInflater().inflate(R.layout.time_app_widget_configure, null, false);
            // missingId is set to each view's id just before that view is checked, so the
            // exception names the first absent view; if add_widget is found but app_bar is not,
            // the message names app_bar.
            int missingId = R.id.add_widget;
            MaterialButton addWidget = (MaterialButton) ViewUtils.findChildViewById(view, R.id.add_widget);
            if (addWidget != null) {
                missingId = R.id.app_bar;
                // app_bar, choose_region_layout and station_layout are only checked for presence
                // and are not passed into the binding.
                if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.app_bar) != null) {
                    missingId = R.id.choose_region;
                    AutoCompleteTextView chooseRegion = (AutoCompleteTextView) ViewUtils.findChildViewById(view,
                            R.id.choose_region);
                    if (chooseRegion != null) {
                        missingId = R.id.choose_region_layout;
                        if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.choose_region_layout) != null) {
                            missingId = R.id.station_edit;
                            AutoCompleteTextView stationEdit = (AutoCompleteTextView) ViewUtils.findChildViewById(view,
                                    R.id.station_edit);
                            if (stationEdit != null) {
                                missingId = R.id.station_layout;
                                if ((MaterialCardView) ViewUtils.findChildViewById(view, R.id.station_layout) != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(view,
                                            R.id.toolbar);
                                    if (toolbar != null) {
                                        return new TimeAppWidgetConfigureBinding((ConstraintLayout) view, addWidget,
                                                chooseRegion, stationEdit, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null; getResourceName turns the id into its
            // full resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        });
        // The three suppliers run only when the view model is first requested, and they read this
        // activity's store, default factory and default creation extras at that moment.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TimeAppWidgetVm.class), () -> {
                ViewModelStore viewModelStore = this.getViewModelStore();
                return viewModelStore;
            }, () -> {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }, () -> {
                CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            });
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Set first so that finishing early, or the user backing out, reports a cancelled setup
        // and the widget host does not add the widget.
        setResult(RESULT_CANCELED);
        // This first getBinding call inflates the layout and can throw if a required view is
        // missing.
        setContentView(getBinding().getRoot());

        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            widgetId = intentExtras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Without a valid id there is nothing to configure, so the activity closes with the
        // cancelled result already set.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        MaterialToolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.timetable_widget_setting));

        // The same array backs both the dropdown adapter and the text watcher, so both see the
        // regions in the same order.
        RegionItem[] regionList = RegionItemKt.getAllRegion(this).toArray(new RegionItem[0]);
        ArrayAdapter<RegionItem> regionItemAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_list_item, regionList);
        getBinding().chooseRegion.setAdapter(regionItemAdapter);

        AutoCompleteTextView chooseRegion = getBinding().chooseRegion;
        chooseRegion.addTextChangedListener(new TimeSearchWatcher(regionList, this));
        // Preselects the region stored in the preferences, otherwise the first one.
        RegionItem defaultRegion = ArraysKt.first(regionList);
        // The default taken from ArraysKt.first throws on an empty region array. The loop stops at
        // the first region whose code equals the stored code, and areEqual tolerates a null code
        // on either side.
        for (RegionItem region : regionList) {
            if (Intrinsics.areEqual(region.getCode(), preferences.getRegionCode())) {
                defaultRegion = region;
                break;
            }
        }
        // Passing false sets the text without filtering, so the dropdown does not open with a
        // filtered list.
        getBinding().chooseRegion.setText(defaultRegion.toString(), false);

        // Restores the station saved for this widget id. With no saved entry the lookup text is
        // empty, and a null result leaves the station field blank.
        getViewModel().selectedStation = metroDao.findStation(TimeAppWidgetStore.getTimeText(this, widgetId));
        getBinding().stationEdit.setText(getViewModel().selectedStation != null ?
                getViewModel().selectedStation.getName() : "");
        getBinding().addWidget.setOnClickListener(new ClickHandler(this, 16));

        if (getViewModel().selectedStation != null) {
            getBinding().stationEdit.setText(
                    getViewModel().selectedStation != null ?
                            getViewModel().selectedStation.getName() : "");
        }

        // The station dropdown starts with no suggestions, and threshold 1 lets it react from the
        // first typed character.
        getBinding().stationEdit.setAdapter(
                new StationDropdownAdapter(this, EmptyList.INSTANCE));
        getBinding().stationEdit.setThreshold(1);
        getBinding().stationEdit.setOnItemClickListener(new StationItemClickListener(this, 2));
        getBinding().stationEdit.setOnEditorActionListener(new StationEditorActionListener(this, 2));

        // Observed with this activity as lifecycle owner, so results arrive only while the
        // activity is started, and the observer is removed when it is destroyed.
        LiveData result = getViewModel().result;
        TimeListCallback timeListCallback = new TimeListCallback(this);
        result.observe(this, new TimeObserver(timeListCallback));
    }

    public final TimeAppWidgetConfigureBinding getBinding() {
        return (TimeAppWidgetConfigureBinding) binding.getValue();
    }

    /**
     * The first call builds the view model through the suppliers given in the constructor; later
     * calls return the same instance.
     */
    public final TimeAppWidgetVm getViewModel() {
        return (TimeAppWidgetVm) viewModel.getValue();
    }
}
