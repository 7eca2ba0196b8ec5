/*
 * Holds one Context that updateContext can replace. getInstance builds a new object on every call,
 * so instances are never shared, and init runs after each context change.
 */
package com.talvefen.indelb.freezer.util;

import android.content.Context;

public final class ContextHelper
  extends ContextHelperBase
{
  private Context context;
  public static ContextHelper getInstance(Context context)
  {
    return new ContextHelper(context);
  }
  
  private ContextHelper(Context context)
  {
    this.context = context;
    init();
  }
  
  public void updateContext(Context context)
  {
    this.context = context;
    init();
  }
  
  private void init()
  {
  }
  
}
