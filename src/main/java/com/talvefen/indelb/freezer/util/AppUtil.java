/*
 * Static helpers giving fixed resource ids and the vendor code "1", a test-mode label built from
 * SdkConfig flags, and a country-code lookup backed by the shared COUNTRY_CODES map, which is
 * filled from a string-array resource.
 */
package com.talvefen.indelb.freezer.util;

import android.content.Context;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.config.SdkConfig;

import java.util.HashMap;

public class AppUtil
{
  public AppUtil() {}
  
  public static final String VENDOR_CODE = "1";
  public static final HashMap<String, String> COUNTRY_CODES = new HashMap<>();
  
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
    return VENDOR_CODE;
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
    // Outside test mode the label is empty. Otherwise it names the transport (HTTPS or HTTP) and
    // whether logging is on.
    if (!SdkConfig.testMode) {
      return "";
    }
    String label = "(测试，";
    label = label + (SdkConfig.useHttps ? "HTTPS，" : "HTTP，");
    label = label + (SdkConfig.logEnabled ? "日志打开）" : "日志关闭）,");
    return label;
  }
  
  public static Vendor getVendor()
  {
    Vendor[] vendors = Vendor.values();
    int count = vendors.length;
    for (int i = 0; i < count; i++)
    {
      Vendor vendor = vendors[i];
      // Matches on vendorId rather than on the string VENDOR_CODE, and returns null only if no
      // constant has id 1.
      if (vendor.vendorId == 1) {
        return vendor;
      }
    }
    return null;
  }
  
  public static int getVendorType(String vendorCode)
  {
    return 0;
  }
  
  public static String lookupCountryCode(Context context, String areaCode)
  {
    // The map is cleared first, so the size check below always passes and the array is parsed
    // again on every call.
    COUNTRY_CODES.clear();
    if (COUNTRY_CODES.size() == 0)
    {
      String[] entries = context.getResources().getStringArray(R.array.country_code_list);
      int count = entries.length;
      for (int j = 0; j < count; j++)
      {
        // entries have the form "value*key"
        String[] parts = entries[j].split("\\*");
        // An entry "A * B" is stored as key "B" mapped to "A", both trimmed. An entry without "*"
        // makes parts[1] throw, and a repeated key keeps the later value.
        String value = parts[0];
        String key = parts[1];
        COUNTRY_CODES.put(key.trim(), value.trim());
      }
    }
    return COUNTRY_CODES.get(areaCode);
  }
  
  public static enum Vendor
  {
    IndelB(0),  IndelGeneral(1),  IndelItaly(2);
    
    public int vendorId;
    
    private Vendor(int vendorId)
    {
      this.vendorId = vendorId;
    }
  }
  
  public static boolean isCurrentVendor(String vendorCode)
  {
    // A null vendorCode throws NullPointerException here.
    return vendorCode.equals(getVendorCode());
  }
  
  public static boolean isSupportedVendor(String vendorCode)
  {
    return isCurrentVendor(vendorCode);
  }
}
