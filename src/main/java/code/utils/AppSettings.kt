/*
 * Reads and writes the app's settings through one preferences file, which is looked up on every
 * access, so no value is held here between calls. Writes go through edit, which groups the puts of
 * one block into a single editor. putAny and getAny choose the stored type from the runtime type
 * of the value or the default. Typed wrappers and SettingKey entries bind fixed keys to these
 * calls, while the account and server configuration are kept as Gson JSON strings. Every call
 * reaches the application through AppState.AppProvider.app, so that must be reachable before any
 * setting is touched.
 */
package code.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppFeature
import code.data.BatteryPowerModeSettings
import code.data.RecommendedAction
import code.network.Account
import code.network.AppParams
import code.network.GoogleAds
import code.utils.tools.BatteryTools
import code.utils.tools.VolumeMode
import com.google.gson.Gson

/**
 * The app's stored settings, all in one SharedPreferences file (the one LanguageHelper reads
 * too). A [SettingKey] is stored under its own name.
 */
object AppSettings {

    /**
     * Every reader opens the file by this name, so changing it starts from an empty file where
     * each setting reads as its default.
     */
    const val PREFS_NAME = "antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME"

    /**
     * Android keeps one SharedPreferences instance per name in a process, so repeated calls share
     * the same in-memory values.
     */
    @JvmStatic
    fun getPreferences(): SharedPreferences =
        AppState.AppProvider.app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background. All puts
     * in one block are committed together.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        getPreferences().edit().apply(block).apply()
    }

    /**
     * Example: a Double 0.5 is stored as Float 0.5f and reads back as a Float. An enum is stored
     * as its name, and any other object as its toString().
     */
    private fun putAny(key: String, value: Any?) = edit {
        when (value) {
            // Removing the key makes later reads return their defaults.
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putFloat(key, value.toFloat())
            is String -> putString(key, value)
            is Enum<*> -> putString(key, value.name)
            else -> putString(key, value.toString())
        }
    }

    /**
     * Absent keys return the default. Present keys are read with the getter matching the default's
     * runtime type, and SharedPreferences throws ClassCastException if the stored type differs. A
     * null default, or one of another type, returns the raw stored object cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getAny(key: String, default: T): T {
        val prefs = getPreferences()
        // Without this check the raw-object branch would hand back null for a missing key instead
        // of the default.
        if (!prefs.contains(key)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is String -> prefs.getString(key, default)
            else -> prefs.all[key]
        } as T
    }

    // ---- plain keys ----

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = getPreferences().getLong(key, defaultValue)

    /** The value comes before the key. */
    @JvmStatic
    fun putLong(value: Long, key: String) = edit { putLong(key, value) }

    /**
     * Same as putLong, with the value first.
     */
    @JvmStatic
    fun saveLong(value: Long, key: String) = putLong(value, key)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getPreferences().getBoolean(key, defaultValue)

    /**
     * Unlike putLong, the key comes first here.
     */
    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    /**
     * Key of one battery power mode value: "BATTERY_POWER_MODE_<mode><suffix>_<name>".
     */
    @JvmStatic
    fun getKeyName(name: String, suffix: String, modeName: String): String =
        "BATTERY_POWER_MODE_$modeName${suffix}_$name"

    /**
     * Fills the given settings with the values stored for the mode under the suffix; values never
     * stored keep what the settings hold.
     */
    @JvmStatic
    fun getBatteryPowerModeSettings(
        settings: BatteryPowerModeSettings,
        suffix: String,
        modeName: String
    ): BatteryPowerModeSettings = settings.apply {
        // Example: name "IS_WIFI_ON" with mode "M" and suffix "_S" gives
        // "BATTERY_POWER_MODE_M_S_IS_WIFI_ON".
        fun key(name: String) = getKeyName(name, suffix, modeName)
        // The current value is the default, so its type picks the getter and a value never stored
        // stays unchanged. The save method must write each key with the same type or the read
        // throws.
        isWifiOn = getAny(key("IS_WIFI_ON"), isWifiOn)
        isBluetoothOn = getAny(key("IS_BLUETOOTH_ON"), isBluetoothOn)
        isSyncOn = getAny(key("IS_SYNC_ON"), isSyncOn)
        brightnessPercent = getAny(key("BRIGHTNESS_PERCENT"), brightnessPercent)
        isAutoBrightness = getAny(key("IS_AUTO_BRIGHTNESS"), isAutoBrightness)
        screenOffTimeout = getAny(key("SCREEN_OFF_TIMEOUT"), screenOffTimeout)
        isHapticFeedback = getAny(key("IS_HAPTIC_FEEDBACK"), isHapticFeedback)
        generalVolumePercent = getAny(key("GENERAL_VOLUME_PERCENT"), generalVolumePercent)
        volumeRingPercent = getAny(key("VOLUME_RING_PERCENT"), volumeRingPercent)
        volumeNotificationPercent = getAny(key("VOLUME_NOTIFICATION_PERCENT"), volumeNotificationPercent)
        volumeMusicPercent = getAny(key("VOLUME_MUSIC_PERCENT"), volumeMusicPercent)
        // The mode is stored by name and matched against the VolumeMode entries. An absent or
        // unknown name keeps the current volumeMode.
        volumeMode = getAny(key("VOLUME_MODE"), null as String?)
            ?.let { name -> VolumeMode.entries.firstOrNull { it.name == name } } ?: volumeMode
    }

    /**
     * Stores every value of the settings for the mode under the suffix, for
     * [getBatteryPowerModeSettings] to read back.
     */
    @JvmStatic
    fun saveBatteryPowerModeSettings(settings: BatteryPowerModeSettings, suffix: String, modeName: String) {
        fun key(name: String) = getKeyName(name, suffix, modeName)
        with(settings) {
            // One editor for all values, so a mode's settings are written together.
            edit {
                putBoolean(key("IS_WIFI_ON"), isWifiOn)
                putBoolean(key("IS_BLUETOOTH_ON"), isBluetoothOn)
                putBoolean(key("IS_SYNC_ON"), isSyncOn)
                putInt(key("BRIGHTNESS_PERCENT"), brightnessPercent)
                putBoolean(key("IS_AUTO_BRIGHTNESS"), isAutoBrightness)
                putLong(key("SCREEN_OFF_TIMEOUT"), screenOffTimeout)
                putBoolean(key("IS_HAPTIC_FEEDBACK"), isHapticFeedback)
                putInt(key("GENERAL_VOLUME_PERCENT"), generalVolumePercent)
                putInt(key("VOLUME_RING_PERCENT"), volumeRingPercent)
                putInt(key("VOLUME_NOTIFICATION_PERCENT"), volumeNotificationPercent)
                putInt(key("VOLUME_MUSIC_PERCENT"), volumeMusicPercent)
                // Stored by name, so the stored value follows the entry's name rather than its
                // position.
                putString(key("VOLUME_MODE"), volumeMode.name)
            }
        }
    }

    // ---- typed settings ----

    /**
     * A Boolean setting stored under key.
     */
    class BooleanPref(val key: String, private val defaultValue: Boolean) {
        /**
         * Nothing is cached: every get reads the file and every set applies an edit. Two objects
         * with the same key therefore see each other's writes.
         */
        var value: Boolean
            get() = getPreferences().getBoolean(key, defaultValue)
            set(value) = edit { putBoolean(key, value) }

        /**
         * Same as assigning value.
         */
        fun set(value: Boolean) {
            this.value = value
        }

        /**
         * Same as set.
         */
        fun update(value: Boolean) = set(value)
    }

    /**
     * Reads and writes through to storage on each access, like BooleanPref.
     */
    class IntPref(val key: String, private val defaultValue: Int) {
        var value: Int
            get() = getPreferences().getInt(key, defaultValue)
            set(value) = edit { putInt(key, value) }

        fun update(value: Int) {
            this.value = value
        }
    }

    /**
     * Reads and writes through to storage on each access, like BooleanPref.
     */
    class FloatPref(val key: String, private val defaultValue: Float) {
        var value: Float
            get() = getPreferences().getFloat(key, defaultValue)
            set(value) = edit { putFloat(key, value) }
    }

    /**
     * One time per enum entry, stored under "<prefix>_<name>". update() stores now.
     */
    class TimesPref(private val prefix: String) {
        /**
         * Returns 0 when the entry was never updated. Only the entry name goes into the key, so
         * entries with the same name in different enums share one value.
         */
        operator fun get(type: Enum<*>): Long = getPreferences().getLong(prefix + "_" + type.name, 0L)

        /**
         * Stores wall-clock milliseconds.
         */
        fun update(type: Enum<*>) = edit { putLong(prefix + "_" + type.name, System.currentTimeMillis()) }
    }

    /**
     * A dialog with a "don't show again" box: canShow turns false once the box is checked;
     * showCount counts the times it was shown.
     */
    enum class DialogPref {
        WARNING_ABOUT_DISABLED_PROTECTION_DIALOG,
        MANUAL_STOP_ACCELERATION,
        MANUAL_STOP_BATTERY_OPTIMIZATION,
        ABOUT_ACCELERATION_FORCE_STOP,
        ATTENTION_ACCELERATION_FORCE_STOP,
        ABOUT_BATTERY_OPTIMIZATION_FORCE_STOP,
        ATTENTION_BATTERY_OPTIMIZATION_FORCE_STOP;

        /**
         * Both keys include the entry name, so renaming an entry loses its stored flag and count.
         */
        val canShow = BooleanPref("DIALOG_PREF_CAN_SHOW_$name", true)
        val showCount = IntPref("DIALOG_PREF_SHOW_COUNT_$name", 0)
    }

    /**
     * Keys of single stored values; each is stored under its own name.
     */
    enum class SettingKey {
        /**
         * The accessor used decides the stored type. A value must be read with the type it was
         * written with, or SharedPreferences throws ClassCastException.
         */
        ACCOUNT_AVATAR,
        ACCOUNT_EMAIL,
        ACCOUNT_NAME,
        ADS_LOAD_COUNT_IN_SESSION,
        ADS_SHOW_COUNT_IN_SESSION,
        AFTER_REBOOT_TRASH_TYPE,
        ALARM_TIME_FOR_RUN_UPDATE_CONFIG_BACKGROUND_SERVICE,
        BATTERY_CHARGING_CONSUMPTION_MAX,
        BATTERY_CHARGING_CURRENT_MAX,
        BATTERY_DISCHARGE_CONSUMPTION_MAX,
        BATTERY_DISCHARGE_CURRENT_MAX,
        BATTERY_LAST_CHARGER_CONNECTED_TIME,
        BATTERY_LAST_CHARGER_DISCONNECTED_TIME,
        BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL,
        BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME,
        BATTERY_MAX_CHARGE_NOTIFY_CANCELED,
        BATTERY_MIN_CHARGE_LAST_NOTIFY_LEVEL,
        BATTERY_MIN_CHARGE_LAST_NOTIFY_TIME,
        BATTERY_MIN_CHARGE_NOTIFY_CANCELED,
        BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE,
        BATTERY_OVERCOOL_LAST_NOTIFY_TIME,
        BATTERY_OVERCOOL_NOTIFY_SUSPENDED_TIME,
        BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE,
        BATTERY_OVERHEAT_LAST_NOTIFY_TIME,
        BATTERY_OVERHEAT_NOTIFY_SUSPENDED_TIME,
        BATTERY_POWER_AUTO_MODE_ENABLED,
        BATTERY_POWER_AUTO_MODE_LEVEL,
        BATTERY_POWER_SCHEDULE_MODE_ENABLED,
        BATTERY_SCHEDULE_END_TIME,
        BATTERY_SCHEDULE_START_TIME,
        BATTERY_TEMPERATURE_MAX,
        BATTERY_TURN_OFF_LOW_POWER_MODE_WHEN_CHARGING_ENABLED,
        BATTERY_VOLTAGE_MAX,
        CACHE_DISABLE_ADS_PRICE,
        CAN_ENABLE_AUTOMATICALLY_SMART_PANEL,
        CURRENT_SERVER_DOMAIN,
        IS_APP_ON_FOREGROUND,
        IS_DEVICE_FROM_RUSSIA,
        IS_SHOW_XIAOMI_AUTO_START,
        LAST_CONSENT_RESULT,
        LAST_GOTO_PERMISSION,
        LAST_GOTO_PERMISSION_TIME,
        LAST_SCAN_ALL_APPS_WITH_STATISTICS,
        LAST_TIME_ANTIVIRUS_SCAN_WITH_INTERNET,
        LAST_TIME_AUTO_SHOW_RATING_DIALOG,
        LAST_TIME_NEW_RESULT_RTP,
        LAST_TIME_OPEN_RTP,
        LAST_TIME_REQUEST_SCAN_ALL_APPS,
        LAST_TIME_SCAN_ALL_APPS,
        LAST_TIME_SCAN_ANTIVIRUS,
        LAST_TIME_SHARE_APP,
        LAST_TIME_SHOW_ADVANCED_CLEAN_SUGGESTION_DIALOG,
        LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG,
        LAST_TIME_SHOW_RATING_DIALOG,
        LAST_TIME_SHOW_SHARE_APP_SUGGESTION_DIALOG,
        LAST_TIME_SHOW_SMART_PANEL_TURNED_ON_DIALOG,
        LAST_VPN_SERVER_COUNTRY,
        LAST_VPN_SERVER_ID,
        NEED_FORCE_ACTIVATE_POWER_CHARGED_MODE,
        NUMBER_OF_DONE_CALLS_ACCESSIBILITY_PROGRESS_FUNCTION,
        PREFS_ALARM_TIME_FOR_RUN_NOTIFICATION_BACKGROUND_SERVICE,
        PREFS_IS_FINGERPRINT_ACTIVE,
        PREFS_LOCK_APPS_FIRST_USER_CHOOSE,
        PREFS_SECRET_KEY,
        PREFS_SECRET_QUESTION,
        PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION,
        PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_ACTION,
        PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_SESSION,
        PREF_TIME_START_SHOW_RETENTION_NOTIFICATION,
        PURCHASED_DISABLE_ADS,
        RATING_APP,
        REAL_TIME_PROTECTION_CHECKED_OBJECTS,
        REAL_TIME_PROTECTION_ENABLE,
        REAL_TIME_PROTECTION_FOUND_NEW_THREATS,
        REQUESTED_TO_INSTALL_NEW_APP_PACKAGE_FROM_FILE_DETAILS,
        SAFETY_ANTIVIRUS_STATE,
        SERVER_TOKEN,
        SHOW_PROTECT_APP_AFTER_INSTALL_NOTIFICATION,
        SMART_PANEL_ENABLE,
        START_TIME_FOR_REBOOT,
        STORAGE_PERMISSION_PREVIOUSLY_DENIED,
        TIME_FIRST_RUN_APP,
        TIME_LAST_CLEAR_APP_CACHE,
        TIME_LAST_INCREMENT_SESSION_NUMBER,
        TIME_LAST_RESET_FAKE_APP_FOR_CLEAR_CACHE;

        /**
         * Returns the default when the key is absent.
         */
        fun getLong(defaultValue: Long): Long = getPreferences().getLong(name, defaultValue)
        fun putLong(value: Long) = edit { putLong(name, value) }
        /** null removes the value. */
        fun setLong(value: Long?) = putAny(name, value)
        /**
         * Same as putLong.
         */
        fun saveLong(value: Long) = putLong(value)
        /**
         * Stores the given value as it is, like putLong.
         */
        fun putLongNow(value: Long) = putLong(value)

        fun getInt(defaultValue: Int): Int = getPreferences().getInt(name, defaultValue)
        /** null removes the value. */
        fun setInt(value: Int?) = putAny(name, value)
        /**
         * Same as setInt with a non-null value.
         */
        fun putInt(value: Int) = setInt(value)
        /**
         * Same as setInt with a non-null value.
         */
        fun saveInt(value: Int) = setInt(value)

        fun getBoolean(defaultValue: Boolean): Boolean = getPreferences().getBoolean(name, defaultValue)
        fun setBoolean(value: Boolean) = edit { putBoolean(name, value) }
        /**
         * Same as setBoolean.
         */
        fun putBoolean(value: Boolean) = setBoolean(value)

        fun getFloat(defaultValue: Float): Float = getPreferences().getFloat(name, defaultValue)
        fun putFloat(value: Float) = edit { putFloat(name, value) }
        /**
         * Same as putFloat.
         */
        fun put(value: Float) = putFloat(value)

        fun getString(defaultValue: String? = null): String? = getPreferences().getString(name, defaultValue)
        /** null removes the value. */
        fun setString(value: String?) = putAny(name, value)
        /**
         * A stored string is returned as is. The default is returned when the key is absent.
         */
        fun getValueOrDefault(defaultValue: String): String = getString(defaultValue) ?: defaultValue

        /** Reads the value as the type of the default. */
        fun <T> get(defaultValue: T): T = getAny(name, defaultValue)
        /**
         * Same as get.
         */
        fun <T> value(defaultValue: T): T = get(defaultValue)

        /** Stores the value by its type; null removes it. */
        fun set(value: Any?) = putAny(name, value)
        /**
         * Same as set.
         */
        fun save(value: Any?) = set(value)
        /**
         * Same as set.
         */
        fun setValue(value: Any?) = set(value)
        /**
         * Same as set.
         */
        fun update(value: Any?) = set(value)

        fun remove() = edit { remove(name) }
        /**
         * Removes only this key, not the whole file.
         */
        fun clear() = remove()
    }

    // ---- Boolean settings ----

    /** Whether the "info" title of each optimization screen is hidden. */
    val accelerationPreferences = BooleanPref("INFO_HIDDEN_ACCELERATION", false)
    /**
     * Each of these defaults to false, so its info title shows until it is hidden.
     */
    val batteryOptimizationPrefs = BooleanPref("INFO_HIDDEN_BATTERY_OPTIMIZATION", false)
    val booleanPrefLazy = BooleanPref("INFO_HIDDEN_CLEAR_TRASH_BIN", false)
    val clearUnusedAppsPreference = BooleanPref("INFO_HIDDEN_CLEAR_UNUSED_APPS", false)
    val isUnusedAppsAdvancedModeEnabled = BooleanPref("INFO_HIDDEN_CLEAR_APP_DATA", false)
    val largestFilesPref = BooleanPref("INFO_HIDDEN_CLEAR_LARGEST_FILES", false)
    val screenshotsPref = BooleanPref("INFO_HIDDEN_CLEAR_SCREENSHOTS", false)
    val optimizationState = BooleanPref("INFO_HIDDEN_CLEAR_APK_FILES", false)
    val downloadsPref = BooleanPref("INFO_HIDDEN_CLEAR_DOWNLOADS", false)
    val dialogPref = BooleanPref("INFO_HIDDEN_CLEAR_DUPLICATE_FILES", false)

    /** Advanced (accessibility) optimization switches of acceleration and battery. */
    object PreferenceStore {
        // Only the two entries whose keys end in TURN_ON_DIALOG_NEEDED default to true.
        val accelerationEnabled = BooleanPref("ADVANCED_ACCELERATION_ENABLED", false)
        val accelerationRunOnBoot = BooleanPref("ADVANCED_ACCELERATION_TURN_ON_DIALOG_NEEDED", true)
        val accelerationAutoClose = BooleanPref("ADVANCED_ACCELERATION_AUTO_TURNED_OFF", false)
        val batteryEnabled = BooleanPref("ADVANCED_BATTERY_OPTIMIZATION_ENABLED", false)
        val batteryRunOnBoot = BooleanPref("ADVANCED_BATTERY_OPTIMIZATION_TURN_ON_DIALOG_NEEDED", true)
        val batteryAutoClose = BooleanPref("ADVANCED_BATTERY_OPTIMIZATION_AUTO_TURNED_OFF", false)
    }

    /** Info titles of the notification blocker screens. */
    val historyOptionsPref = BooleanPref("INFO_HIDDEN_NOTIFICATIONS_HISTORY", false)
    /**
     * The BooleanPref is made on first access, but its value is still read from storage each time.
     */
    val groupingPrefLazy: Lazy<BooleanPref> = lazy { BooleanPref("INFO_HIDDEN_NOTIFICATIONS_GROUP", false) }

    /** Whether the notification history is kept. */
    val historySectionPref = BooleanPref("NOTIFICATIONS_HISTORY_ENABLED", false)
    /**
     * Returns the same object as historySectionPref.
     */
    val notificationsHistoryEnabled get() = historySectionPref
    val groupNotificationsHistoryByApp = BooleanPref("NOTIFICATIONS_HISTORY_GROUP_BY_APP", true)
    val closeOnGroupedNotificationsAction = BooleanPref("CLOSE_ON_GROUPED_NOTIFICATIONS_ACTION", true)

    private val groupNotificationsEnabled = BooleanPref("GROUP_NOTIFICATIONS_ENABLED", false)

    @JvmStatic
    fun getGroupNotificationsEnabled(): BooleanPref = groupNotificationsEnabled

    /** The blocker holds back the notifications of the chosen apps while grouping is on. */
    @JvmStatic
    fun isNotificationsBlockerEnabled(): Boolean = groupNotificationsEnabled.value

    /** How many notifications the grouped notification stands for. */
    @JvmStatic
    fun setGroupedNotificationsCount(count: Int) = putAny("GROUPED_NOTIFICATIONS_COUNT", count)

    /** Notifications of hidden apps are left out of the grouped notification. */
    val hideOnDashClock = BooleanPref("HIDE_HIDDEN_APPS_IN_GROUP", true)

    /** Hidden apps are shown in the lists too. */
    val showHiddenPref = BooleanPref("SHOW_HIDDEN_APPS", false)
    /**
     * Built on first access. The value itself is read from storage each time.
     */
    val unusedAppsHiddenPref: Lazy<BooleanPref> = lazy { BooleanPref("SHOW_HIDDEN_UNUSED_APPS", false) }

    /** Whether the confidentiality info panel of the threat lists is hidden. */
    val confidentialityInfoHidden = BooleanPref("CONFIDENTIALITY_INFO_HIDDEN", false)

    private val showSystemApps = BooleanPref("SHOW_SYSTEM_APPS_IN_THREATS", false)

    /** System apps count in the threat lists. */
    @JvmStatic
    fun defaultClearCacheServiceAutoTurnedOff(): BooleanPref = showSystemApps

    /** Locking offers every app, system apps included. */
    val lockAllApps = BooleanPref("LOCK_ALL_APPS", false)

    /**
     * Celsius unless switched off.
     */
    private val celsius = BooleanPref("TEMPERATURE_UNIT_CELSIUS", true)

    @JvmStatic
    fun useCelsius(): BooleanPref = celsius

    /** Threat type switches of the protection settings. */
    @JvmField val KEY_VIRUS_SWITCH = BooleanPref("KEY_VIRUS_SWITCH", true)
    /**
     * All threat type switches default to on.
     */
    @JvmField val KEY_SMS_SWITCH = BooleanPref("KEY_SMS_SWITCH", true)
    @JvmField val KEY_MICROPHONE_SWITCH = BooleanPref("KEY_MICROPHONE_SWITCH", true)
    @JvmField val KEY_CAMERA_SWITCH = BooleanPref("KEY_CAMERA_SWITCH", true)
    @JvmField val KEY_CALENDAR_SWITCH = BooleanPref("KEY_CALENDAR_SWITCH", true)
    @JvmField val KEY_CONTACTS_SWITCH = BooleanPref("KEY_CONTACTS_SWITCH", true)
    @JvmField val KEY_PHONE_SWITCH = BooleanPref("KEY_PHONE_SWITCH", true)
    @JvmField val KEY_LOCATION_SWITCH = BooleanPref("KEY_LOCATION_SWITCH", true)
    @JvmField val KEY_DO_NOT_DISTURB_ACCESS_SWITCH = BooleanPref("KEY_DO_NOT_DISTURB_ACCESS_SWITCH", true)
    @JvmField val KEY_DISPLAY_OVER_OTHER_APPS_SWITCH = BooleanPref("KEY_DISPLAY_OVER_OTHER_APPS_SWITCH", true)
    @JvmField val KEY_DEVICE_ADMIN_SWITCH = BooleanPref("KEY_DEVICE_ADMIN_SWITCH", true)
    @JvmField val KEY_ACCESSIBILITY_SWITCH = BooleanPref("KEY_ACCESSIBILITY_SWITCH", true)
    @JvmField val KEY_NOTIFICATION_ACCESS_SWITCH = BooleanPref("KEY_NOTIFICATION_ACCESS_SWITCH", true)
    @JvmField val KEY_UNKNOWN_SOURCE_SWITCH = BooleanPref("KEY_UNKNOWN_SOURCE_SWITCH", true)

    // ---- battery alerts ----

    val batteryMaxChargeNotifyEnabled = BooleanPref("BATTERY_MAX_CHARGE_NOTIFY_ENABLED", true)
    /**
     * Used until the user stores another level.
     */
    val batteryMaxChargeNotifyLevel = IntPref("BATTERY_MAX_CHARGE_NOTIFY_LEVEL", 90)
    val batteryMinChargeNotifyEnabled = BooleanPref("BATTERY_MIN_CHARGE_NOTIFY_ENABLED", true)
    /**
     * Used until the user stores another level.
     */
    val batteryMinChargeNotifyLevel = IntPref("BATTERY_MIN_CHARGE_NOTIFY_LEVEL", 20)
    val overheatAlertEnabled: Lazy<BooleanPref> = lazy { BooleanPref("BATTERY_OVERHEAT_NOTIFY_ENABLED", true) }
    /**
     * Both temperature thresholds are made on first access and keep default values until changed.
     */
    val overheatAlertThreshold: Lazy<FloatPref> = lazy { FloatPref("BATTERY_OVERHEAT_NOTIFY_TEMPERATURE", 45f) }
    val overcoolAlertEnabled: Lazy<BooleanPref> = lazy { BooleanPref("BATTERY_OVERCOOL_NOTIFY_ENABLED", true) }
    val overcoolAlertThreshold: Lazy<FloatPref> = lazy { FloatPref("BATTERY_OVERCOOL_NOTIFY_TEMPERATURE", 5f) }

    /** The design capacity, read once per process. */
    val batteryCapacityOriginal: Lazy<Int> = lazy { BatteryTools.getOriginalFullCapacity2() }

    @JvmStatic
    fun getBatteryScheduleStartTime(): Long = SettingKey.BATTERY_SCHEDULE_START_TIME.getLong(0L)

    @JvmStatic
    fun getBatteryScheduleEndTime(): Long = SettingKey.BATTERY_SCHEDULE_END_TIME.getLong(0L)

    // ---- smart panel, protection, lock ----

    @JvmStatic
    fun isSmartPanelEnabled(): Boolean = SettingKey.SMART_PANEL_ENABLE.getBoolean(false)

    /**
     * Same key as SettingKey.SMART_PANEL_ENABLE, so isSmartPanelEnabled and this always agree.
     */
    val smartPanelEnabledSetting = BooleanPref(SettingKey.SMART_PANEL_ENABLE.name, false)

    /**
     * Notifications of the app are allowed in the system settings.
     */
    @JvmStatic
    fun isPermissionAllowed(): Boolean =
        NotificationManagerCompat.from(AppState.AppProvider.app).areNotificationsEnabled()

    @JvmStatic
    fun isFingerprintEnabled(): Boolean = SettingKey.PREFS_IS_FINGERPRINT_ACTIVE.getBoolean(false)

    /** The app lock is switched on in its settings (stored by the lock settings screen). */
    @JvmStatic
    fun isLockEnabled(): Boolean = getBoolean("LOCK_APPS_ENABLED", false)

    /** Text of the secret question with the given index. */
    @JvmStatic
    fun getSecretQuestion(index: Int): String {
        val questions = AppState.AppProvider.app.resources.getStringArray(R.array.secret_questions)
        // Example: with three questions, index 5 gives the first question, and an empty array
        // gives "".
        return questions.getOrElse(index) { questions.firstOrNull() ?: "" }
    }

    @JvmStatic
    fun getLockSecretQuestion(defaultValue: String?): String? {
        // -1 means no question was stored, so the caller's default is returned.
        val index = SettingKey.PREFS_SECRET_QUESTION.getInt(-1)
        return if (index < 0) defaultValue else getSecretQuestion(index)
    }

    // ---- rating, features, recommendations ----

    val ratingApp: Int
        get() = SettingKey.RATING_APP.getInt(0)

    @JvmStatic
    fun setLookedTime(feature: AppFeature, time: Long) = putLong(time, "APP_FEATURE_LOOKED_TIME_" + feature.name)

    @JvmStatic
    fun setSelectedTime(feature: AppFeature, time: Long) = putLong(time, "APP_FEATURE_SELECTED_TIME_" + feature.name)

    /**
     * Each prefix gives a separate time per enum entry.
     */
    val openRecommendationTimes = TimesPref("RECOMMENDATION_OPEN_TIME")
    val recommendedTimes = TimesPref("RECOMMENDATION_RECOMMENDED_TIME")
    val dismissTimes = TimesPref("RECOMMENDATION_DISMISS_TIME")
    val hiddenTimes = TimesPref("RECOMMENDATION_HIDDEN_TIME")

    /** Times a permission request of a kind was answered, under "<type>_<code>". */
    @JvmStatic
    fun saveUniquePermissionState(permissionType: String, uniqueCode: String, value: Boolean) =
        saveBoolean("UNIQUE_PERMISSION_STATE_${permissionType}_$uniqueCode", value)

    @JvmStatic
    fun getUniquePermissionState(permissionType: String, uniqueCode: String): Boolean =
        getBoolean("UNIQUE_PERMISSION_STATE_${permissionType}_$uniqueCode", false)

    // ---- account, purchases, server config ----

    private const val KEY_ACCOUNT = "ACCOUNT"
    private const val KEY_APP_PARAMS = "APP_PARAMS"

    /** The stored account; a blank one before any is saved. */
    val account: Account
        get() = getPreferences().getString(KEY_ACCOUNT, null)
            ?.let { runCatching { Gson().fromJson(it, Account::class.java) }.getOrNull() }
            ?: Account()

    @JvmStatic
    fun saveAccount(account: Account) = edit {
        putString(KEY_ACCOUNT, Gson().toJson(account))
        putString(SettingKey.SERVER_TOKEN.name, account.serverToken)
    }

    @JvmStatic
    fun setUserInfo(account: Account) = saveAccount(account)

    /** Requests to the server carry a token. */
    @JvmStatic
    fun isAuthorized(): Boolean = !SettingKey.SERVER_TOKEN.getString("").isNullOrEmpty()

    val isPremiumUser: Boolean
        get() = Account.isVpnActive()

    /** The VPN time ends at the given moment (a bonus moves it on). */
    @JvmStatic
    fun setVpnExpiredTime(time: Long) = AppState.AppProvider.vpnManager.setExpiredTime(time)

    @JvmStatic
    fun setAdsDisabled(disabled: Boolean) = SettingKey.PURCHASED_DISABLE_ADS.setBoolean(disabled)

    @JvmStatic
    fun saveAppParams(config: AppParams) = edit { putString(KEY_APP_PARAMS, Gson().toJson(config)) }

    /** The last configuration received from the server, or an empty one. */
    @JvmStatic
    fun getConfig(): AppParams =
        getPreferences().getString(KEY_APP_PARAMS, null)
            ?.let { runCatching { Gson().fromJson(it, AppParams::class.java) }.getOrNull() }
            ?: AppParams(null, maxTimeShowAnalysisForLoadAd = null, maxTimeShowAnalysisForLoadAdFromNotif = null)

    /**
     * Parses the stored JSON again on every access. Falls back to an empty GoogleAds when the
     * configuration has none.
     */
    val adsSettings: GoogleAds
        get() = getConfig().googleAds ?: GoogleAds()
}
