/*
 * Runs the setup screen for a realtime widget. It reads the widget id from the launching intent,
 * restores the saved region and the station stored for that id, and wires the station field to a
 * view model whose result LiveData feeds the dropdown. The view binding is inflated lazily on the
 * first getBinding call. The view model comes from ViewModelLazy using this activity's own store,
 * factory and creation extras. The result is set to cancelled before anything else, so leaving
 * early reports a cancelled setup; pref and metroDao must be assigned before onCreate reaches
 * them.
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

import com.dormeno.metro.databinding.RealtimeConfigureBinding;
import app.db.dao.MetroDao;
import prefs.PreferenceStore;
import app.store.ViewUtils;
import app.ui.clicks.ClickDispatcher;
import app.ui.input.EditorActionListener;
import app.ui.main.SearchItemClickListener;
import app.ui.main.StationDropdownAdapter;
import app.util.LazyUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import widget.RealtimeConfigureBase;
import widget.RealtimeListCallback;
import widget.RealtimeSearchWatcher;

/**
 * The configuration screen for the {@link RealtimeAppWidget RealtimeAppWidget} AppWidget.
 */
public final class RealtimeAppWidgetConfigureActivity extends RealtimeConfigureBase {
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
     * Used in onCreate to look up the station stored for this widget id, so it must be set before
     * then.
     */
    public MetroDao metroDao;

    /**
     * Stays 0 until onCreate reads the "appWidgetId" extra.
     */
    public int appWidgetId = 0;

    /**
     * Wraps the BindingInflater below, so the layout is inflated on the first getValue call rather
     * than at construction.
     */
    public final Lazy binding$delegate;

    public final ViewModelLazy viewModel$delegate;

    static {
        INVALID_ID = 0;
    }

    /**
     * Only builds the two lazy holders; the inflater and the view model store come from the
     * activity, so getBinding and getViewModel work only once the activity is attached.
     */
    public RealtimeAppWidgetConfigureActivity() {
        // Inflates the layout and binds its required views
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated without a parent because the root is handed to setContentView
                // afterwards.
                View view = RealtimeAppWidgetConfigureActivity.this.getLayoutInflater()
                        .inflate(R.layout.realtime_app_widget_configure, null, false);
                // missingId is moved forward before each lookup, so if a lookup fails it still
                // names that view; if choose_region is absent, for example, the chain falls
                // through with missingId equal to R.id.choose_region.
                int missingId = R.id.add_widget;
                MaterialButton addWidget = (MaterialButton) ViewUtils.findChildViewById(view, R.id.add_widget);
                if (addWidget != null) {
                    missingId = R.id.app_bar;
                    // app_bar, choose_region_layout and station_layout are only checked for
                    // presence; the binding keeps no reference to them.
                    if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.app_bar) != null) {
                        missingId = R.id.choose_region;
                        AutoCompleteTextView chooseRegion = (AutoCompleteTextView) ViewUtils.findChildViewById(view,
                                R.id.choose_region);
                        if (chooseRegion != null) {
                            missingId = R.id.choose_region_layout;
                            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.choose_region_layout) != null) {
                                missingId = R.id.station_edit;
                                AutoCompleteTextView stationEdit = (AutoCompleteTextView) ViewUtils.findChildViewById(
                                        view, R.id.station_edit);
                                if (stationEdit != null) {
                                    missingId = R.id.station_layout;
                                    if ((MaterialCardView) ViewUtils.findChildViewById(view, R.id.station_layout)
                                            != null) {
                                        missingId = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(view,
                                                R.id.toolbar);
                                        if (toolbar != null) {
                                            return new RealtimeConfigureBinding((ConstraintLayout) view, addWidget,
                                                    chooseRegion, stationEdit, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null, and getResourceName turns that id
                // into a readable name for the exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding$delegate = LazyUtils.lazy(new BindingInflater());
        // ViewModelLazy calls the three providers when the view model is first requested, so the
        // instance lives in this activity's ViewModelStore and survives configuration changes.
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(
                        TimeAppWidgetVm.class),
                new RealtimeViewModelStoreProvider(this),
                new RealtimeFactoryProvider(this),
                new RealtimeCreationExtrasProvider(this));
    }

    public final RealtimeConfigureBinding getBinding() {
        return (RealtimeConfigureBinding) this.binding$delegate.getValue();
    }

    public final TimeAppWidgetVm getViewModel() {
        return (TimeAppWidgetVm) this.viewModel$delegate.getValue();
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
        setTitle(getString(R.string.realtime_widget_setting));

        // The list holds exactly one region, so the adapter, the watcher and the lookup below all
        // work over that single item.
        final ArrayList<RegionItem> regionList = new ArrayList<>();
        String string = getString(R.string.seoul_region);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.seoul_region)");
        regionList.add(new RegionItem("Se", string));
        ArrayAdapter adapter = new ArrayAdapter<RegionItem>(
                this, R.layout.spinner_list_item, regionList);
        getBinding().chooseRegion.setAdapter(adapter);
        TextView textView = getBinding().chooseRegion;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.chooseRegion");
        // The watcher gets the same list instance that backs the adapter.
        textView.addTextChangedListener(new RealtimeSearchWatcher(regionList, this));

        // 첫번째 item
        RegionItem item = (RegionItem) CollectionsKt.first(regionList);
        // Starts from the first item and replaces it with the entry whose code equals the saved
        // region code; if none matches, the first item stays, and first() cannot throw because the
        // list is never empty.
        for (RegionItem candidate : regionList) {
            if (Intrinsics.areEqual(candidate.getCode(), pref.getSavedRegionCode())) {
                item = candidate;
                break;
            }
        }
        // Passing false suppresses filtering, so restoring the text does not pop up the dropdown.
        getBinding().chooseRegion.setText(item.toString(), false);
        // 역코드, 역이름 가져옴
        getViewModel().selectedStation = metroDao.getStationByCode(RealtimeAppWidgetStore.getRealtimeText(
                this, appWidgetId));
        // The lookup by this widget's stored code may give null, for example on first placement; a
        // null station or a null display name leaves the field empty.
        TextView textView2 = getBinding().stationEdit;
        StationEntity station = getViewModel().selectedStation;
        String str;
        if (station == null || (str = station.getDisplayName()) == null) {
            str = "";
        }
        textView2.setText(str);

        getBinding().addWidget.setOnClickListener(new ClickDispatcher(this, 10));
        // This repeats the assignment above with the same value when a station was found, so the
        // field's text is unchanged.
        if (getViewModel().selectedStation != null) {
            TextView textView3 = getBinding().stationEdit;
            StationEntity station2 = getViewModel().selectedStation;
            if (station2 == null || (str = station2.getDisplayName()) == null) {
                str = "";
            }
            textView3.setText(str);
        }
        // Starts with an empty suggestion list, and a threshold of 1 lets suggestions appear after
        // a single typed character.
        getBinding().stationEdit.setAdapter(new StationDropdownAdapter(this, CollectionsKt.emptyList()));
        getBinding().stationEdit.setThreshold(1);
        // Item picks and the keyboard action each go to a listener built with this activity,
        // alongside the add button's ClickDispatcher.
        getBinding().stationEdit.setOnItemClickListener(new SearchItemClickListener(this, 1));
        getBinding().stationEdit.setOnEditorActionListener(new EditorActionListener(this, 2));
        // Observed with this activity as the lifecycle owner, so delivery stops when it is
        // destroyed; each emitted value is passed to RealtimeListCallback.
        LiveData liveData = getViewModel().result;
        RealtimeListCallback callback = new RealtimeListCallback(this);
        liveData.observe(this, new RealtimeObserver(callback));
    }
}
