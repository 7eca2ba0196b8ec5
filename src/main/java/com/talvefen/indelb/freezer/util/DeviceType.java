/*
 * Maps one-character device codes to drawable ids. getType scans the constants in order and
 * compares codes ignoring case, falling back to Base, whose image is the app icon. Codes run "0"
 * to "9" and then "A" to "O" and are all unique, while some constants share one drawable.
 */
package com.talvefen.indelb.freezer.util;

import com.talvefen.indelb.general.R;

public enum DeviceType
{
  Base("0", AppUtil.getAppIconRes()),  T12("1", R.drawable.new_device_t12),  T15_T18("2", R.drawable.new_device_t15t18),  H45("3", R.drawable.new_device_h45),  H65("4", R.drawable.new_device_h65),  H30_40("5", R.drawable.new_device_h30h40),  T20("6", R.drawable.new_device_t20),  T28("7", R.drawable.new_device_t28),  T12R("8", R.drawable.new_device_t12r),  T20R("9", R.drawable.new_device_t20r),  YCD20C("A", R.drawable.new_device_t20),  YCD60S("B", R.drawable.new_device_60s),  YCD12H("C", R.drawable.new_device_12h),  YCD12RH("D", R.drawable.new_device_12rh),  YCD15L("E", R.drawable.new_device_15l),  YCD602("F", R.drawable.new_device_602),  YCD20D2("G", R.drawable.new_device_20d2),  T28B("H", R.drawable.new_device_t28),  MCD65K("I", R.drawable.new_device_mcd65k),  MCD95K("J", R.drawable.new_device_mcd95k),  FCD45K("K", R.drawable.new_device_fcd45k),  FCD75K("L", R.drawable.new_device_fcd75k),  MCD15S("M", R.drawable.new_device_mcd15s),  TCD45M("N", R.drawable.new_device_tcd45m),  FCD55("O", R.drawable.new_device_fcd55);
  
  private String code;
  private int imgRes;
  
  private DeviceType(String code, int imgRes)
  {
    this.code = code;
    this.imgRes = imgRes;
  }
  
  public int getImgRes()
  {
    return imgRes;
  }
  
  public static DeviceType getType(String code)
  {
    DeviceType[] types = values();
    int count = types.length;
    for (int i = 0; i < count; i++)
    {
      DeviceType type = types[i];
      // equalsIgnoreCase returns false for null, so a null or unknown code yields Base. For
      // example, "b" matches "B" and returns YCD60S.
      if (type.code.equalsIgnoreCase(code)) {
        return type;
      }
    }
    return Base;
  }
}
