/*
 * Keeps on/off switches in a private SharedPreferences file. The music and vibration helpers go
 * through getBoolean and putBoolean, which both open the file through getPrefs.
 */
package com.talvefen.indelb.freezer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs
{
  public static final String PREFS_NAME = "TALVEFEN-SOCKET";
  public static final String KEY_SWITCH_MUSIC = "switch_music";
  public static final String KEY_SWITCH_VIBRATION = "switch_vibration";
  public static final String KEY_SHOW = "show";
  
  public SettingsPrefs() {}
  
  /**
   * Every key in this class lives in this one private file.
   */
  public static SharedPreferences getPrefs(Context context)
  {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
  
  public static void clear(Context context)
  {
    // Removes every key in the file, KEY_SHOW included, and writes synchronously.
    getPrefs(context).edit().clear().commit();
  }
  
  public static boolean isMusicOn(Context context)
  {
    return getBoolean(context, KEY_SWITCH_MUSIC);
  }
  
  public static boolean isVibrationOn(Context context)
  {
    return getBoolean(context, KEY_SWITCH_VIBRATION);
  }
  
  public static void setMusicOn(Context context, boolean on)
  {
    putBoolean(context, KEY_SWITCH_MUSIC, on);
  }
  
  public static void setVibrationOn(Context context, boolean on)
  {
    putBoolean(context, KEY_SWITCH_VIBRATION, on);
  }
  
  public static boolean getBoolean(Context context, String key)
  {
    // A key that was never written reads as false, so both switches start off.
    return getPrefs(context).getBoolean(key, false);
  }
  
  public static void putBoolean(Context context, String key, boolean value)
  {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putBoolean(key, value);
    // commit writes to disk before returning, and its success flag is ignored.
    editor.commit();
  }
}
