/*
 * Runs the settings screen. A lazily inflated view binding supplies every control, and onCreate
 * loads stored preferences into them and attaches listener classes that react to changes. A banner
 * ad comes from one of two networks, chosen from the session's service status; each network's
 * failure handler may load the other one, so a failed banner falls back at most one step. When the
 * activity is started with the "change_lang" extra set, it opens a confirm dialog whose answer
 * comes back through onItemSelected, where confirming relaunches the app.
 */
package com.dormeno.metro.ui.set;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.dormeno.metro.R;
import com.dormeno.metro.model.ServiceStatus;

import activity.BaseActivity;
import activity.LanguageChangeListener;
import activity.SettingClickListener;
import activity.UpDownListener;
import activity.WalkSpeedListener;

import com.dormeno.metro.databinding.ActivitySettingBinding;
import com.dormeno.metro.databinding.StationNameLayoutBinding;

import app.ui.ConfirmDialogFragment;
import app.ui.ItemClickListener;

import handler.MapViewCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.metro.util.MetroLineUtils;

import listener.WeatherSwitchListener;

import logging.AppLog;

import prefs.PreferenceStore;

import session.SessionData;

import app.util.DrawableTintKt;

import views.ViewLookup;

/**
 * Settings activity that also receives button clicks from its confirm dialog through
 * ItemClickListener, matching them by the dialog's fragment tag.
 */
public final class SettingActivity extends BaseActivity implements ItemClickListener {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Holds the BindingInitializer result; the layout is inflated once, on the first getBinding
    * call, and every later call returns the same binding.
    */
   public final Lazy binding$delegate;
   public SessionData sessionData;
   public PreferenceStore preferences;
   /**
    * Set in onCreate when the service status asks for AdFit; the two ad failure handlers read it
    * to decide whether a fallback is still allowed.
    */
   public boolean useAdfit;
   public int lastIndex;

   /**
    * Only the Lazy is created here, so no layout work happens until onCreate first calls
    * getBinding, after the activity is attached.
    */
   public SettingActivity() {
      // Inflates the layout and looks up every view the binding needs
      final class BindingInitializer extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            // The view is inflated without a parent so the root can later be passed to
            // setContentView. Before each lookup, id is set to the view being searched for, so
            // when a lookup fails the nested ifs fall through with id naming that view.
            View view = SettingActivity.this.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
            int id = R.id.ad_layout;
            // Some views, such as this ad container, the app bar, the language label and the two
            // map provider texts, are only checked for presence and are not passed to the binding.
            if(((RelativeLayout)ViewLookup.findChildViewById(view, R.id.ad_layout)) != null) {
               id = R.id.adView;
               AdView adView = (AdView)ViewLookup.findChildViewById(view, R.id.adView);
               if(adView != null) {
                  id = R.id.adfitView;
                  BannerAdView adfitView = (BannerAdView)ViewLookup.findChildViewById(view, R.id.adfitView);
                  if(adfitView != null) {
                     id = R.id.admin_btn;
                     MaterialButton adminBtn = (MaterialButton)ViewLookup.findChildViewById(view, R.id.admin_btn);
                     if(adminBtn != null) {
                        id = R.id.admin_layout;
                        LinearLayout adminLayout = (LinearLayout)ViewLookup.findChildViewById(view, R.id.admin_layout);
                        if(adminLayout != null) {
                           id = R.id.admin_pw_edit;
                           EditText adminPwEdit = (EditText)ViewLookup.findChildViewById(view, R.id.admin_pw_edit);
                           if(adminPwEdit != null) {
                              id = R.id.app_bar;
                              if(((AppBarLayout)ViewLookup.findChildViewById(view, R.id.app_bar)) != null) {
                                 id = R.id.en_lang_btn;
                                 MaterialRadioButton enLangBtn = (MaterialRadioButton)ViewLookup.findChildViewById(view, R.id.en_lang_btn);
                                 if(enLangBtn != null) {
                                    id = R.id.ko_lang_btn;
                                    MaterialRadioButton koLangBtn = (MaterialRadioButton)ViewLookup.findChildViewById(view, R.id.ko_lang_btn);
                                    if(koLangBtn != null) {
                                       id = R.id.lang_radio_group;
                                       RadioGroup langRadioGroup = (RadioGroup)ViewLookup.findChildViewById(view, R.id.lang_radio_group);
                                       if(langRadioGroup != null) {
                                          id = R.id.lang_sel_label;
                                          if(((TextView)ViewLookup.findChildViewById(view, R.id.lang_sel_label)) != null) {
                                             id = R.id.map_provider_label;
                                             if(((TextView)ViewLookup.findChildViewById(view, R.id.map_provider_label)) != null) {
                                                id = R.id.map_provider_summary;
                                                if(((TextView)ViewLookup.findChildViewById(view, R.id.map_provider_summary)) != null) {
                                                   id = R.id.privacy_label;
                                                   TextView privacyLabel = (TextView)ViewLookup.findChildViewById(view, R.id.privacy_label);
                                                   if(privacyLabel != null) {
                                                      id = R.id.show_weather_switch;
                                                      SwitchMaterial showWeatherSwitch = (SwitchMaterial)ViewLookup.findChildViewById(view, R.id.show_weather_switch);
                                                      if(showWeatherSwitch != null) {
                                                         id = R.id.station_indicator_layout;
                                                         View stationIndicatorView = ViewLookup.findChildViewById(view, R.id.station_indicator_layout);
                                                         if(stationIndicatorView != null) {
                                                            StationNameLayoutBinding stationIndicatorLayout = StationNameLayoutBinding.bind(stationIndicatorView);
                                                            id = R.id.system_lang_btn;
                                                            MaterialRadioButton systemLangBtn = (MaterialRadioButton)ViewLookup.findChildViewById(view, R.id.system_lang_btn);
                                                            if(systemLangBtn != null) {
                                                               id = R.id.toolbar;
                                                               MaterialToolbar toolbar = (MaterialToolbar)ViewLookup.findChildViewById(view, R.id.toolbar);
                                                               if(toolbar != null) {
                                                                  id = R.id.up_down_position_switch;
                                                                  SwitchMaterial upDownPositionSwitch = (SwitchMaterial)ViewLookup.findChildViewById(view, R.id.up_down_position_switch);
                                                                  if(upDownPositionSwitch != null) {
                                                                     id = R.id.walk_speed_label;
                                                                     TextView walkSpeedLabel = (TextView)ViewLookup.findChildViewById(view, R.id.walk_speed_label);
                                                                     if(walkSpeedLabel != null) {
                                                                        id = R.id.walk_speed_slider;
                                                                        Slider walkSpeedSlider = (Slider)ViewLookup.findChildViewById(view, R.id.walk_speed_slider);
                                                                        if(walkSpeedSlider != null) {
                                                                           // Reached only when all lookups succeeded; the root
                                                                           // is cast to LinearLayout, so the layout's top
                                                                           // element must be one.
                                                                           return new ActivitySettingBinding((LinearLayout)view, adView, adfitView, adminBtn, adminLayout, adminPwEdit, enLangBtn, koLangBtn, langRadioGroup, privacyLabel, showWeatherSwitch, stationIndicatorLayout, systemLangBtn, toolbar, upDownPositionSwitch, walkSpeedLabel, walkSpeedSlider);
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Example: if admin_btn is absent, id still holds R.id.admin_btn and the exception
            // message carries that resource's full name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         public BindingInitializer() {
            super(0);
         }
      }

      this.binding$delegate = LazyKt.lazy(new BindingInitializer());
   }

   /**
    * Each access goes through the Lazy, so the first call inflates the layout and later calls
    * return the same instance.
    */
   public final ActivitySettingBinding getBinding() {
      return (ActivitySettingBinding)this.binding$delegate.getValue();
   }

   public final PreferenceStore getPreferences() {
      return this.preferences;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // First getBinding call, which triggers inflation; the toolbar on the next line must come
      // from this same binding to be the one on screen.
      this.setContentView(this.getBinding().getRoot());
      this.setSupportActionBar(this.getBinding().toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setTitle(this.getString(R.string.action_setting));
      // The extra defaults to false, so the dialog appears only when a caller set it. The tag
      // given to show must match the one onItemSelected checks.
      if(this.getIntent().getBooleanExtra("change_lang", false)) {
         (new ConfirmDialogFragment(this.getString(R.string.alert), this.getString(R.string.app_restart_change_language), this.getString(R.string.no), this.getString(R.string.yes))).show(this.getSupportFragmentManager(), "ChangeLangDialog");
      }

      // The same SettingClickListener class serves the privacy label (0) and the admin button (1),
      // told apart by the second argument.
      this.getBinding().privacyLabel.setOnClickListener(new SettingClickListener(this, 0));
      // The range and step are set before the stored value, giving the allowed values 1.0, 1.5 and
      // 2.0; a stored walk speed outside that set would not fit the slider.
      this.getBinding().walkSpeedSlider.setValueFrom(1.0F);
      this.getBinding().walkSpeedSlider.setValueTo(2.0F);
      this.getBinding().walkSpeedSlider.setStepSize(0.5F);
      Slider walkSpeedSlider = this.getBinding().walkSpeedSlider;
      WalkSpeedListener walkSpeedListener = new WalkSpeedListener(this);
      walkSpeedSlider.addOnChangeListener(walkSpeedListener);
      this.getBinding().walkSpeedSlider.setValue(this.getPreferences().getWalkSpeed());
      // Stored codes map to radio buttons: 0 system, 1 Korean, 2 English. Any other value leaves
      // none checked.
      switch(this.getPreferences().sharedPreferences.getInt("choose_language", 0)) {
         case 0:
            this.getBinding().systemLangBtn.setChecked(true);
            break;
         case 1:
            this.getBinding().koLangBtn.setChecked(true);
            break;
         case 2:
            this.getBinding().enLangBtn.setChecked(true);
      }

      // Attached after the initial check above, so restoring the saved choice does not go through
      // LanguageChangeListener.
      this.getBinding().langRadioGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
      // Here the listener is attached before setChecked, so the stored value, which defaults to
      // true, reaches WeatherSwitchListener whenever it changes the switch's state.
      this.getBinding().showWeatherSwitch.setOnCheckedChangeListener(new WeatherSwitchListener(this, 1));
      this.getBinding().showWeatherSwitch.setChecked(this.getPreferences().sharedPreferences.getBoolean("show_weather", true));
      this.updateStationIndicator();
      // The switch shows the inverse of the reversed flag: on means not reversed. It is set before
      // its listener exists, so the initial state does not reach UpDownListener.
      this.getBinding().upDownPositionSwitch.setChecked(!this.getPreferences().isUpDownReversed());
      this.getBinding().upDownPositionSwitch.setOnCheckedChangeListener(new UpDownListener(this));
      this.getBinding().upDownPositionSwitch.setChecked(!this.getPreferences().isUpDownReversed());
      this.getBinding().adminLayout.setOnClickListener(new MapViewCallback(this, 5));
      this.getBinding().adminBtn.setOnClickListener(new SettingClickListener(this, 1));
      // sessionData is read without a null check, so it must be assigned before onCreate runs; a
      // missing serviceStatus or any adType other than "adfit" leaves AdMob as the provider.
      SessionData session = this.sessionData;
      ServiceStatus status = session.serviceStatus;
      if(status != null && Intrinsics.areEqual(status.getAdType(), "adfit")) {
         this.useAdfit = true;
      }

      if(this.useAdfit) {
         this.loadAdfitBanner();
      } else {
         this.loadAdMobBanner();
      }

   }

   /**
    * Shows the AdFit banner and binds its resume, pause and destroy to this activity's lifecycle.
    * Trace with useAdfit true: AdFit fails, AdMob loads, and if AdMob also fails its handler sees
    * useAdfit and stops there.
    */
   public final void loadAdfitBanner() {
      this.getBinding().adfitView.setClientId(this.getString(R.string.adfit_unit_id));
      this.getBinding().adfitView.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded() {
            View adView = SettingActivity.this.getBinding().adView;
            // 8 is View.GONE, which hides the AdMob view once AdFit has an ad, so only one banner
            // stays visible.
            adView.setVisibility(8);
         }

         @Override
         public void onAdClicked() {
         }

         @Override
         public void onAdFailed(int errorCode) {
            // Falls back to AdMob when AdFit was the chosen provider
            if(SettingActivity.this.useAdfit) {
               SettingActivity.this.loadAdMobBanner();
            }

         }
      });
      // Each call to loadAdfitBanner registers another observer; all of them forward lifecycle
      // events to the same adfitView.
      this.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onResume(LifecycleOwner owner) {
            SettingActivity.this.getBinding().adfitView.resume();
         }

         @Override
         public void onPause(LifecycleOwner owner) {
            SettingActivity.this.getBinding().adfitView.pause();
         }

         @Override
         public void onDestroy(LifecycleOwner owner) {
            SettingActivity.this.getBinding().adfitView.destroy();
         }

         @Override
         public void onCreate(LifecycleOwner owner) {
         }

         @Override
         public void onStart(LifecycleOwner owner) {
         }

         @Override
         public void onStop(LifecycleOwner owner) {
         }
      });
      BannerAdView adfitView = this.getBinding().adfitView;
      // 0 is View.VISIBLE; the view is shown before loading so a fallback from AdMob makes it
      // appear.
      adfitView.setVisibility(0);
      this.getBinding().adfitView.loadAd();
   }

   /**
    * Loads an AdMob banner. Trace with useAdfit false: AdMob fails, AdFit loads, and an AdFit
    * failure then does nothing because useAdfit is false.
    */
   public final void loadAdMobBanner() {
      AdRequest.Builder builder = new AdRequest.Builder();
      builder.setRequestAgent("android_studio:ad_template");
      AdRequest adRequest = builder.build();
      this.getBinding().adView.setAdListener(new com.google.android.gms.ads.AdListener() {
         @Override
         public void onAdLoaded() {
            super.onAdLoaded();
            // The response info is logged only on a successful load.
            AppLog.Companion.debug("Ad Info: " + SettingActivity.this.getBinding().adView.getResponseInfo());
            View adfitView = SettingActivity.this.getBinding().adfitView;
            // Hides the AdFit view, which may have been made visible by an earlier fallback.
            adfitView.setVisibility(8);
         }

         @Override
         public void onAdFailedToLoad(LoadAdError p0) {
            super.onAdFailedToLoad(p0);
            // Falls back to AdFit when AdMob was the chosen provider
            if(!SettingActivity.this.useAdfit) {
               SettingActivity.this.loadAdfitBanner();
            }

         }
      });
      // Made visible before loading, mirroring the AdFit path, so whichever network loads last
      // decides which view is hidden.
      this.getBinding().adView.setVisibility(0);
      this.getBinding().adView.loadAd(adRequest);
   }

   /**
    * Draws the up/down preview: the indicator background is tinted with the color for line "1",
    * and the reversed flag is read on every call, so calling again after the preference changes
    * updates the preview.
    */
   public final void updateStationIndicator() {
      int lineColor = MetroLineUtils.getLineColor("1");
      Drawable background = this.getBinding().stationIndicatorLayout.stationLayout.getBackground();
      DrawableTintKt.tintDrawable(lineColor, this, background);
      // Both branches keep the same start label and swap only the current and next labels, which
      // shows the effect of the direction setting.
      if(this.getPreferences().isUpDownReversed()) {
         this.getBinding().stationIndicatorLayout.startNameTextTop.setText("서울역");
         this.getBinding().stationIndicatorLayout.currentNameTextTop.setText("시청");
         this.getBinding().stationIndicatorLayout.nextNameTextTop.setText("남영");
      } else {
         this.getBinding().stationIndicatorLayout.startNameTextTop.setText("서울역");
         this.getBinding().stationIndicatorLayout.currentNameTextTop.setText("남영");
         this.getBinding().stationIndicatorLayout.nextNameTextTop.setText("시청");
      }

   }

   @Override
   public final void onItemSelected(View view, String tag) {
      // Only clicks from the language dialog are handled; any other tag or button, including the
      // "no" button, does nothing.
      if(Intrinsics.areEqual(tag, "ChangeLangDialog")) {
         if(view.getId() == R.id.btn_confirm) {
            // Restarts the app so the new language takes effect
            Context context = this.getApplicationContext();
            // Builds the app's own launch intent from the application context so the restart does
            // not depend on this activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
            if(launchIntent != null) {
               // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK.
               // Together they clear the existing task and start fresh, so every screen is rebuilt
               // in the new language.
               launchIntent.addFlags(32768);
            }

            if(launchIntent != null) {
               launchIntent.addFlags(268435456);
            }

            context.startActivity(launchIntent);
            return;
         }
      }

   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow enabled in onCreate acts like the back button; other menu items go to the
      // superclass.
      if(item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
