package com.zalmevex.database.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * DataStore keys for user data and counters. The name strings are the stored identifiers, so
 * renaming one loses values already saved under the old name.
 */
public abstract class UserPreferencesKeys {
     public static final Preferences.Key initialLaunchKey = PreferencesKeys.booleanKey("INITIAL_LAUNCH");
     public static final Preferences.Key wifiListKey = PreferencesKeys.stringKey("WIFI_LIST");
     public static final Preferences.Key userDataKey = PreferencesKeys.stringKey("USER_DATA");
     public static final Preferences.Key userInfoKey = PreferencesKeys.stringKey("USER_INFO");
     /**
      * ENC_USER_INFO and USER_INFO are separate names, so each holds its own value.
      */
     public static final Preferences.Key encUserInfoKey = PreferencesKeys.stringKey("ENC_USER_INFO");
     /**
      * Counters and times here are long keys. A name must keep one type, because reading a value
      * stored as another type under the same name fails with a cast error.
      */
     public static final Preferences.Key notificationDeliveryKey = PreferencesKeys.longKey("NOTIFICATION_DELIVERY");
     public static final Preferences.Key notificationOpenedKey = PreferencesKeys.longKey("NOTIFICATION_OPENED");
     public static final Preferences.Key uniqueIdKey = PreferencesKeys.stringKey("UNIQUE_ID");
     public static final Preferences.Key userLoginNameKey = PreferencesKeys.stringKey("USER_LOGIN_NAME");
     public static final Preferences.Key userLoginPhoneNoKey = PreferencesKeys.stringKey("USER_LOGIN_PHONE_NO");
     public static final Preferences.Key accountNotificationsStatusKey = PreferencesKeys.booleanKey("ACCOUNT_NOTIFICATIONS_STATUS");
     public static final Preferences.Key cloudRecordingStatusKey = PreferencesKeys.booleanKey("CLOUD_RECORDING_STATUS");
     public static final Preferences.Key notificationSettingKey = PreferencesKeys.stringKey("NOTIFICATION_SETTING");
     public static final Preferences.Key nameSuggestionKey = PreferencesKeys.stringKey("NAME_SUGGESTION");
     public static final Preferences.Key deviceDataDateKey = PreferencesKeys.longKey("DEVICE_DATA_DATE");
     public static final Preferences.Key fcmTokenKey = PreferencesKeys.stringKey("FCM_TOKEN");
     public static final Preferences.Key notificationsReceivedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_RECEIVED_COUNT");
     public static final Preferences.Key notificationsOpenedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_OPENED_COUNT");
     public static final Preferences.Key offlineNotificationsCountKey = PreferencesKeys.longKey("OFFLINE_NOTIFICATIONS_COUNT");
     public static final Preferences.Key lastCountLogTimeKey = PreferencesKeys.longKey("LAST_COUNT_LOG_TIME");
     public static final Preferences.Key notificationsFailedCountKey = PreferencesKeys.longKey("NOTIFICATIONS_FAILED_COUNT");
     public static final Preferences.Key firebaseLoggerKey = PreferencesKeys.longKey("FIREBASE_LOGGER");
     public static final Preferences.Key lastDisplayedKey;
     public static final Preferences.Key shownOnceKey;
     public static final Preferences.Key rtnUpdatedKey;
     public static final Preferences.Key userTypeKey;
     public static final Preferences.Key uiModeKey;

     static {
          PreferencesKeys.intKey("LAUNCH_TIMES");
          lastDisplayedKey = PreferencesKeys.longKey("LAST_DISPLAYED");
          shownOnceKey = PreferencesKeys.booleanKey("SHOWN_ONCE");
          rtnUpdatedKey = PreferencesKeys.booleanKey("RTN_UPDATED");
          userTypeKey = PreferencesKeys.stringKey("USER_TYPE");
          // UI_MODE is an int key, unlike the long counters above.
          uiModeKey = PreferencesKeys.intKey("UI_MODE");
     }
}
