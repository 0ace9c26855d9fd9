/*
 * Exercises SettingActivity under Robolectric and checks what its controls write to the shared
 * preference store that other screens read. The language flow is checked end to end: the activity
 * stores choose_language, finishes, restarts itself with change_lang, and the restarted copy's
 * dialog relaunches the app's launcher activity as a new task. Another test checks that the stored
 * choice reaches a different screen's title, and one that the walk speed is what the route finder
 * reads. System properties turn the privacy link and the admin entry on, and clearSettings removes
 * them after each test so none carries into the next.
 */
package com.dormeno.metro.ui.set

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.migration.RentaTecDaoProvider
import com.dormeno.metro.R
import com.dormeno.metro.ui.admin.AdminActivity
import com.dormeno.metro.ui.lost.LostCenterActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings as the main screen's drawer opens them, and the settings other screens read. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value, so each use repeats the entry-point lookup and reads
     * the store the activity writes to.
     */
    private val prefs get() = EntryPointAccessors.fromApplication(app, RentaTecDaoProvider::class.java).preferenceStore

    @After
    fun clearSettings() {
        System.clearProperty("metro.admin.password")
        System.clearProperty("metro.privacy.url")
    }

    @Test
    fun storesTheSettingsAndRestartsForANewLanguage() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals(activity.getString(R.string.action_setting), activity.title)

        // The slider is expected to store 1.5 as the walk speed, which the restarted activity
        // later reads back.
        binding.walkSpeedSlider.value = 1.5f
        binding.showWeatherSwitch.performClick()
        binding.upDownPositionSwitch.performClick()
        // show_weather is read with default true, so false can only come from the click having
        // stored it.
        assertFalse(prefs.sharedPreferences.getBoolean("show_weather", true))
        assertTrue(prefs.isUpDownReversed)
        assertEquals("시청", binding.stationIndicatorLayout.currentNameTextTop.text.toString())
        // 서울역 stays in the highlighted box; its neighbours change sides
        assertEquals("서울역", (binding.stationIndicatorLayout.stationLayout.getChildAt(0) as TextView).text.toString())

        // The English button is expected to store language 2, finish this activity and start a
        // copy of it, read back from the shadow's started-activity queue.
        binding.enLangBtn.performClick()
        assertEquals(2, prefs.sharedPreferences.getInt("choose_language", 0))
        assertTrue(activity.isFinishing)
        val again = shadowOf(activity).nextStartedActivity
        assertTrue(again.getBooleanExtra("change_lang", false))

        // Built from the captured intent, the copy should come up in English with the saved slider
        // value and a ChangeLangDialog already shown for change_lang.
        val restarted = Robolectric.buildActivity(SettingActivity::class.java, again).setup().get()
        assertEquals("Settings", restarted.title)
        assertTrue(restarted.binding.enLangBtn.isChecked)
        assertEquals(1.5f, restarted.binding.walkSpeedSlider.value)
        val dialog = restarted.supportFragmentManager.findFragmentByTag("ChangeLangDialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The relaunch is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, relaunch.component)
        // Masking the flags checks that CLEAR_TASK and NEW_TASK are both set while ignoring any
        // other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, relaunch.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @Test
    fun theChosenLanguageReachesEveryScreen() {
        // commit writes synchronously, so the next activity built already reads the new value: 2
        // is expected to give English titles and 1 Korean ones.
        prefs.sharedPreferences.edit().putInt("choose_language", 2).commit()
        assertEquals("Lost and found", Robolectric.buildActivity(LostCenterActivity::class.java).setup().get().title)
        prefs.sharedPreferences.edit().putInt("choose_language", 1).commit()
        assertEquals("유실물 센터", Robolectric.buildActivity(LostCenterActivity::class.java).setup().get().title)
        // "system" after Korean is the device's language again
        prefs.sharedPreferences.edit().putInt("choose_language", 0).commit()
        assertEquals("Lost and found", Robolectric.buildActivity(LostCenterActivity::class.java).setup().get().title)
    }

    @Test
    fun theWalkSpeedIsTheRouteFindersTransferSpeed() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.walkSpeedSlider.value = 2.0f
        // The route finder's transferSpeed reads the same value the slider stores.
        assertEquals(2.0f, prefs.transferSpeed)
    }

    @Test
    fun thePrivacyPageAndTheAdminEntryOpenOnlyWithTheirSettings() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = activity.binding
        binding.privacyLabel.performClick()
        // With the privacy property unset, the label starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        System.setProperty("metro.privacy.url", "https://example.org/privacy")
        binding.privacyLabel.performClick()
        assertEquals("https://example.org/privacy", shadowOf(activity).nextStartedActivity.dataString)

        // Opening the admin row shows the password field; any password is refused while the
        // property is unset, and afterwards only the matching value starts AdminActivity.
        binding.adminLayout.performClick()
        assertEquals(View.VISIBLE, binding.adminPwEdit.visibility)
        binding.adminPwEdit.setText("secret")
        binding.adminBtn.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        System.setProperty("metro.admin.password", "secret")
        binding.adminPwEdit.setText("wrong")
        binding.adminBtn.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        binding.adminPwEdit.setText("secret")
        binding.adminBtn.performClick()
        assertEquals(AdminActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
