/*
 * Preference DataStore keys for app screen and camera settings, nine boolean flags and one string.
 * The string passed to each key is the name its value is stored under, so renaming one makes
 * values already stored under the old name unreachable.
 */
package com.zalmevex.database.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class AppSettingsKeys {
     public static final Preferences.Key<Boolean> addDeviceKey = PreferencesKeys.booleanKey("ADD_DEVICE");
     public static final Preferences.Key<Boolean> liveFeedKey = PreferencesKeys.booleanKey("LIVE_FEED");
     public static final Preferences.Key<Boolean> newEventsKey = PreferencesKeys.booleanKey("NEW_EVENTS");
     public static final Preferences.Key<Boolean> fullScreenKey = PreferencesKeys.booleanKey("FULL_SCREEN");
     public static final Preferences.Key<Boolean> camStickyKey = PreferencesKeys.booleanKey("CAM_STICKY");
     public static final Preferences.Key<Boolean> camera360Key = PreferencesKeys.booleanKey("CAM_360");
     public static final Preferences.Key<Boolean> camActiveDefenceKey = PreferencesKeys.booleanKey("CAM_ACTIVE_DEFENCE");
     public static final Preferences.Key<Boolean> todayScreenKey = PreferencesKeys.booleanKey("TODAY_SCREEN");
     public static final Preferences.Key<Boolean> zoneScreenKey = PreferencesKeys.booleanKey("ZONE_SCREEN");
     /**
      * A string key, so whatever drag position callers keep must be turned into text before it is
      * stored.
      */
     public static final Preferences.Key<String> cameraDragPositionKey = PreferencesKeys.stringKey("CAMERA_DRAG_POSITION");
}
