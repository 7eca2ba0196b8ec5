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
   * Mode 0 is MODE_PRIVATE. Every key in this class lives in this one file.
   */
  public static SharedPreferences getPrefs(Context paramContext)
  {
    return paramContext.getSharedPreferences("TALVEFEN-SOCKET", 0);
  }
  
  public static void clear(Context paramContext)
  {
    // Removes every key, including "show", and not just the two switches.
    getPrefs(paramContext).edit().clear().commit();
  }
  
  public static boolean isMusicOn(Context paramContext)
  {
    return getBoolean(paramContext, "switch_music");
  }
  
  public static boolean isVibrationOn(Context paramContext)
  {
    return getBoolean(paramContext, "switch_vibration");
  }
  
  public static void setMusicOn(Context paramContext, boolean paramBoolean)
  {
    putBoolean(paramContext, "switch_music", paramBoolean);
  }
  
  public static void setVibrationOn(Context paramContext, boolean paramBoolean)
  {
    putBoolean(paramContext, "switch_vibration", paramBoolean);
  }
  
  public static boolean getBoolean(Context paramContext, String paramString)
  {
    // An unset key reads as false, so both switches start off.
    return getPrefs(paramContext).getBoolean(paramString, false);
  }
  
  public static void putBoolean(Context paramContext, String paramString, boolean paramBoolean)
  {
    SharedPreferences.Editor localEditor = getPrefs(paramContext).edit();
    localEditor.putBoolean(paramString, paramBoolean);
    // commit writes synchronously on the calling thread; its success flag is ignored.
    localEditor.commit();
  }
}
