package activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.dormeno.metro.R;
import com.dormeno.metro.ui.set.SettingActivity;

/**
 * Stores the language picked in the settings ("choose_language": 0 the system's, 1 Korean, 2
 * English) and opens the settings again with change_lang, so the screen shows in the new language
 * and asks to restart the app.
 */
public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingActivity activity;

    public LanguageChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int language = checkedId == R.id.ko_lang_btn ? 1 : checkedId == R.id.en_lang_btn ? 2 : 0;
        activity.getPreferences().sharedPreferences.edit().putInt("choose_language", language).apply();
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("change_lang", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
