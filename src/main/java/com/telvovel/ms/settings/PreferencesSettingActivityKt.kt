/*
 * Name of the shared-preferences file, its keys, and the integer values stored under each key,
 * numbered from 0 within each key.
 */
@file:JvmName("PreferencesSettingActivityKt")

package com.telvovel.ms.settings

const val USER_PREFERENCE_SETTINGS = "UserPreferencesSettings"
const val LOGIN_GO_TO = "login_go_to"
const val LOGIN_GO_TO_JOURNAL = 0
const val LOGIN_GO_TO_HOME = 1
const val COLOR_THEME = "color_theme"
const val COLOR_THEME_OCEAN = 0
const val COLOR_THEME_ROSE = 1
const val COLOR_THEME_SILVER = 2
const val COLOR_THEME_FOREST = 3
const val HOME_SCREEN_STYLE = "home_screen_style"
const val HOME_SCREEN_STYLE_MODERN = 0
const val HOME_SCREEN_STYLE_CLASSIC = 1
