package com.zalmevex.database.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * DataStore keys for app settings. The name strings are what is stored on disk, so renaming one
 * leaves values saved under the old name unread.
 */
public abstract class AppSettingsKeys {
     public static final Preferences.Key addDeviceKey = PreferencesKeys.booleanKey("ADD_DEVICE");
     public static final Preferences.Key liveFeedKey = PreferencesKeys.booleanKey("LIVE_FEED");
     public static final Preferences.Key newEventsKey = PreferencesKeys.booleanKey("NEW_EVENTS");
     public static final Preferences.Key fullScreenKey = PreferencesKeys.booleanKey("FULL_SCREEN");
     public static final Preferences.Key camStickyKey = PreferencesKeys.booleanKey("CAM_STICKY");
     public static final Preferences.Key camera360Key = PreferencesKeys.booleanKey("CAM_360");
     public static final Preferences.Key camActiveDefenceKey = PreferencesKeys.booleanKey("CAM_ACTIVE_DEFENCE");
     public static final Preferences.Key todayScreenKey = PreferencesKeys.booleanKey("TODAY_SCREEN");
     public static final Preferences.Key zoneScreenKey = PreferencesKeys.booleanKey("ZONE_SCREEN");
     /**
      * Unlike the boolean flags above, this is a string key. Its format is set by whoever writes
      * it.
      */
     public static final Preferences.Key cameraDragPositionKey = PreferencesKeys.stringKey("CAMERA_DRAG_POSITION");
}
