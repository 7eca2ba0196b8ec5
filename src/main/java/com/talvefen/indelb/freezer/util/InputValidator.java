package com.talvefen.indelb.freezer.util;

import android.util.Patterns;

/**
 * Checks what a user typed as an account or contact.
 */
public class InputValidator
{
  /**
   * A mainland number (+86) has 11 digits starting with 1; other area codes take 5 to 15 digits.
   */
  public static boolean isPhoneNumber(String paramString1, String paramString2)
  {
    if ("+86".equals(paramString1)) {
      return paramString2 != null && paramString2.matches("1\\d{10}");
    }
    return isMobile(paramString2);
  }
  
  public static boolean isMobile(String paramString)
  {
    return paramString != null && paramString.matches("\\+?\\d{5,15}");
  }
  
  public static boolean isEmail(String paramString)
  {
    return paramString != null && Patterns.EMAIL_ADDRESS.matcher(paramString).matches();
  }
}
