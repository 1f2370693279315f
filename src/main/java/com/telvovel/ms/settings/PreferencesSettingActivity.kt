/*
 * Shows two multi-state toggles, one for the login destination and one for the color theme, and
 * fills each from a private shared-preferences file. Each new selection is written back under its
 * own key. The stored numbers are the toggle positions themselves, so the button order in the
 * layout must match the integer constants defined with the keys. A single editor is created once
 * and shared by both listeners.
 */
package com.telvovel.ms.settings

import android.content.Context
import android.os.Bundle
import android.view.Menu
import com.telvovel.ms.R
import com.telvovel.ms.activity.UserActivity
import org.honorato.multistatetogglebutton.MultiStateToggleButton
import org.honorato.multistatetogglebutton.ToggleButton

class PreferencesSettingActivity : UserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences_setting)

        // Unset keys fall back to the journal destination and the ocean theme, which are both
        // position 0.
        val prefs = applicationContext.getSharedPreferences(USER_PREFERENCE_SETTINGS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val loginGoToToggle = findViewById<MultiStateToggleButton>(R.id.login_go_to_toggle)
        val colorThemeToggle = findViewById<MultiStateToggleButton>(R.id.color_theme_toggle)

        colorThemeToggle.setTextSize(8f)

        loginGoToToggle.value = prefs.getInt(LOGIN_GO_TO, LOGIN_GO_TO_JOURNAL)
        colorThemeToggle.value = prefs.getInt(COLOR_THEME, COLOR_THEME_OCEAN)

        loginGoToToggle.setOnValueChangedListener(object : ToggleButton.OnValueChangedListener {
            override fun onValueChanged(value: Int) {
                // Positions outside the toggle's range are dropped, so only a real button index is
                // ever stored.
                if (value < 0 || value >= loginGoToToggle.size) {
                    return
                }
                editor.putInt(LOGIN_GO_TO, value)
                editor.apply()
            }
        })

        colorThemeToggle.setOnValueChangedListener(object : ToggleButton.OnValueChangedListener {
            override fun onValueChanged(value: Int) {
                if (value < 0 || value >= colorThemeToggle.size) {
                    return
                }
                editor.putInt(COLOR_THEME, value)
                editor.apply()
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is emptied before the parent prepares it, and returning true still lets the
        // now-empty menu show.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
        supportActionBar?.title = getString(R.string.preferences)
        return true
    }
}
