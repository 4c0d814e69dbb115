/*
 * Preference DataStore keys for user account data, notification counters and timestamps, and UI
 * state. Each key pairs a stored name with a value type; boolean, string, long and int keys appear
 * here. A key matches a stored value only when both name and type agree, so changing either makes
 * older stored data unreachable through that key.
 */
package com.zalmevex.database.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferencesKeys {
     /**
      * Boolean flag stored under INITIAL_LAUNCH.
      */
     public static final Preferences.Key<Boolean> initialLaunchKey = PreferencesKeys.booleanKey("INITIAL_LAUNCH");
     public static final Preferences.Key<String> wifiListKey = PreferencesKeys.stringKey("WIFI_LIST");
     public static final Preferences.Key<String> userDataKey = PreferencesKeys.stringKey("USER_DATA");
     public static final Preferences.Key<String> userInfoKey = PreferencesKeys.stringKey("USER_INFO");
     public static final Preferences.Key<String> encUserInfoKey = PreferencesKeys.stringKey("ENC_USER_INFO");
     /**
      * Long keys like this one hold counts or times; their unit is set by whatever code writes
      * them.
      */
     public static final Preferences.Key<Long> notificationDeliveryKey = PreferencesKeys.longKey("NOTIFICATION_DELIVERY");
     public static final Preferences.Key<Long> notificationOpenedKey = PreferencesKeys.longKey("NOTIFICATION_OPENED");
     public static final Preferences.Key<String> uniqueIdKey = PreferencesKeys.stringKey("UNIQUE_ID");
     public static final Preferences.Key<String> userLoginNameKey = PreferencesKeys.stringKey("USER_LOGIN_NAME");
     public static final Preferences.Key<String> userLoginPhoneNoKey = PreferencesKeys.stringKey("USER_LOGIN_PHONE_NO");
     public static final Preferences.Key<Boolean> accountNotificationsStatusKey = PreferencesKeys.booleanKey("ACCOUNT_NOTIFICATIONS_STATUS");
     public static final Preferences.Key<Boolean> cloudRecordingStatusKey = PreferencesKeys.booleanKey("CLOUD_RECORDING_STATUS");
     public static final Preferences.Key<String> notificationSettingKey = PreferencesKeys.stringKey("NOTIFICATION_SETTING");
     public static final Preferences.Key<String> nameSuggestionKey = PreferencesKeys.stringKey("NAME_SUGGESTION");
     /**
      * A long, so callers store this date as a number rather than text.
      */
     public static final Preferences.Key<Long> deviceDataDateKey = PreferencesKeys.longKey("DEVICE_DATA_DATE");
     public static final Preferences.Key<String> fcmTokenKey = PreferencesKeys.stringKey("FCM_TOKEN");
     /**
      * Five counters follow; each is a long, so a count that no entry has written yet reads as
      * absent, not zero.
      */
     public static final Preferences.Key<Long> notificationsReceivedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_RECEIVED_COUNT");
     public static final Preferences.Key<Long> notificationsOpenedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_OPENED_COUNT");
     public static final Preferences.Key<Long> offlineNotificationsCountKey = PreferencesKeys.longKey("OFFLINE_NOTIFICATIONS_COUNT");
     public static final Preferences.Key<Long> lastCountLogTimeKey = PreferencesKeys.longKey("LAST_COUNT_LOG_TIME");
     public static final Preferences.Key<Long> notificationsFailedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_FAILED_COUNT");
     /**
      * When the app last went offline; clearUserInfo sets it back to 0.
      */
     public static final Preferences.Key<Long> offlineTimeKey = PreferencesKeys.longKey("OFFLINE_TIME");
     public static final Preferences.Key<Long> firebaseLoggerKey = PreferencesKeys.longKey("FIREBASE_LOGGER");
     /**
      * These five keys are assigned in the static block below rather than inline.
      */
     public static final Preferences.Key<Long> lastDisplayedKey;
     public static final Preferences.Key<Boolean> shownOnceKey;
     public static final Preferences.Key<Boolean> rtnUpdatedKey;
     public static final Preferences.Key<String> userTypeKey;
     public static final Preferences.Key<Integer> uiModeKey;

     static {
          // Builds an int key named LAUNCH_TIMES without storing it in a field.
          PreferencesKeys.intKey("LAUNCH_TIMES");
          lastDisplayedKey = PreferencesKeys.longKey("LAST_DISPLAYED");
          shownOnceKey = PreferencesKeys.booleanKey("SHOWN_ONCE");
          rtnUpdatedKey = PreferencesKeys.booleanKey("RTN_UPDATED");
          userTypeKey = PreferencesKeys.stringKey("USER_TYPE");
          // Stored as an int, so the UI mode is kept as a number and callers map it to a mode.
          uiModeKey = PreferencesKeys.intKey("UI_MODE");
     }
}
