package com.talvefen.indelb.freezer.util;

import android.content.Context;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.config.SdkConfig;

import java.util.HashMap;

public class AppUtil
{
  public AppUtil() {}
  
  public static final String VENDOR_CODE = "1";
  public static final HashMap<String, String> COUNTRY_CODES = new HashMap();
  
  public static int getAppIconRes()
  {
    return R.drawable.appicon_general_512;
  }
  
  public static int getTitleRes()
  {
    return R.string.title2;
  }
  
  public static int getSplashRes()
  {
    return R.drawable.splash_g;
  }
  
  public static String getVendorCode()
  {
    return "1";
  }
  
  public static boolean isEnabled()
  {
    return true;
  }
  
  public static boolean isDisabled()
  {
    return false;
  }
  
  public static String getDebugLabel()
  {
    // Outside test mode the label is empty; in test mode it names the scheme (HTTPS or HTTP) and
    // whether logging is on.
    if (!SdkConfig.testMode) {
      return "";
    }
    String str = "(测试，";
    str = str + (SdkConfig.useHttps ? "HTTPS，" : "HTTP，");
    str = str + (SdkConfig.logEnabled ? "日志打开）" : "日志关闭）,");
    return str;
  }
  
  /**
   * Returns the constant whose vendorId is 1, which is IndelGeneral; with the current constants
   * the null fallback is never reached.
   */
  public static Vendor getVendor()
  {
    Vendor[] arrayOfVendor = Vendor.values();
    int j = arrayOfVendor.length;
    for (int i = 0; i < j; i++)
    {
      Vendor localVendor = arrayOfVendor[i];
      if (localVendor.vendorId == 1) {
        return localVendor;
      }
    }
    return null;
  }
  
  public static int getVendorType(String paramString)
  {
    return 0;
  }
  
  public static String lookupCountryCode(Context paramContext, String paramString)
  {
    // The map is emptied on every call, so the size check always passes and the array is parsed
    // again each time.
    COUNTRY_CODES.clear();
    if (COUNTRY_CODES.size() == 0)
    {
      String[] arrayOfString = paramContext.getResources().getStringArray(R.array.country_code_list);
      int i = arrayOfString.length;
      for (int j = 0; j < i; j++)
      {
        // entries have the form "value*key"
        String[] parts = arrayOfString[j].split("\\*");
        String value = parts[0];
        String key = parts[1];
        COUNTRY_CODES.put(key.trim(), value.trim());
      }
    }
    // Unknown keys give null.
    return (String)COUNTRY_CODES.get(paramString);
  }
  
  public static enum Vendor
  {
    IndelB(0),  IndelGeneral(1),  IndelItaly(2);
    
    public int vendorId;
    
    private Vendor(int paramInt)
    {
      this.vendorId = paramInt;
    }
  }
  
  /**
   * Throws NullPointerException on a null argument, because equals is called on it.
   */
  public static boolean isCurrentVendor(String paramString)
  {
    return paramString.equals(getVendorCode());
  }
  
  public static boolean isSupportedVendor(String paramString)
  {
    return isCurrentVendor(paramString);
  }
}
