/*
 * Static checks on typed strings; null always fails, and any area code other than "+86", including
 * null, falls back to isMobile.
 */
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
  public static boolean isPhoneNumber(String areaCode, String number)
  {
    if ("+86".equals(areaCode)) {
      // matches covers the whole string, so "13800000000" passes and a 10-digit number fails.
      return number != null && number.matches("1\\d{10}");
    }
    return isMobile(number);
  }
  
  public static boolean isMobile(String number)
  {
    // Allows an optional leading plus, then 5 to 15 digits and nothing else.
    return number != null && number.matches("\\+?\\d{5,15}");
  }
  
  public static boolean isEmail(String email)
  {
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
