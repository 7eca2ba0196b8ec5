/*
 * Extends DingshiActivity with the AndroidAnnotations view binding it relies on. It injects the
 * context helper, reads a SocketDevice from the launching intent, binds the header and timer
 * views, and attaches click listeners. onCreate runs init_ under this instance's
 * OnViewChangedNotifier. setContentView then fires onViewChanged, which binds the views and then
 * calls the base class's initHeader, initBaseViews and initDevice hooks. The nested IntentBuilder
 * starts the screen and carries the device under SOCKET_DEVICE_EXTRA.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.ui.widget.TimerView;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

public final class DingshiActivity_
  extends DingshiActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Key shared by IntentBuilder.setSocketDevice and loadExtras; changing it on only one side would
   * leave socketDevice unset.
   */
  public static final String SOCKET_DEVICE_EXTRA = "mSocketDevice";
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // While this notifier is installed, the registration made in init_ and any made during
    // super.onCreate go to this activity's notifier. Restoring the previous one afterwards leaves
    // any outer notifier as it was.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last, so onViewChanged runs through the override below only after extras
    // are loaded and the no-title feature is requested.
    setContentView(R.layout.activity_dingshi);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Lets the notifier look up views through this activity; findViewById returns null when the
    // layout has no view with that id.
    return findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.contextHelper = ContextHelper.getInstance(this);
    loadExtras();
    // Window features must be requested before any content is set, which is why this runs in init_
    // ahead of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    afterInject();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after super means the new layout's views already exist when onViewChanged looks
    // them up. Any later setContentView call rebinds every field and reruns the init hooks.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static IntentBuilder builder(Context context)
  {
    return new IntentBuilder(context);
  }
  
  public static IntentBuilder builderFromFragment(Fragment fragment)
  {
    return new IntentBuilder(fragment);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder)
  {
    this.leftButton = ((ImageButton)finder.internalFindViewById(R.id.left));
    this.rightText = ((TextView)finder.internalFindViewById(R.id.right));
    this.headerTitle = ((TextView)finder.internalFindViewById(R.id.header_title));
    this.headerTitle2 = ((TextView)finder.internalFindViewById(R.id.header_title2));
    this.headerTitle3 = ((TextView)finder.internalFindViewById(R.id.header_title3));
    this.timerOne = ((TimerView)finder.internalFindViewById(R.id.dingshiKai));
    this.timerTwo = ((TimerView)finder.internalFindViewById(R.id.dingshiGuan));
    
    View view_dingshiOK = finder.internalFindViewById(R.id.dingshiOK);
    
    View view_dingshiCancel = finder.internalFindViewById(R.id.dingshiCancel);
    // Each view is null-checked because a layout without that id leaves the field null; the
    // listener is then skipped instead of throwing.
    if (this.leftButton != null) {
      this.leftButton.setOnClickListener(new DingshiBackClickListener(this));
    }
    if (this.rightText != null) {
      this.rightText.setOnClickListener(new DingshiConfirmClickListener(this));
    }
    if (view_dingshiOK != null) {
      view_dingshiOK.setOnClickListener(new DingshiOkClickListener(this));
    }
    if (view_dingshiCancel != null) {
      view_dingshiCancel.setOnClickListener(new DingshiCancelClickListener(this));
    }
    // These hooks run only after every field above is bound, so they can use the header and timer
    // views.
    initHeader();
    initBaseViews();
    initDevice();
    initDevice();
  }
  
  private void loadExtras()
  {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // When the key is absent, socketDevice keeps its current value, which is null on first
      // creation; afterExtras runs either way.
      if (extras_.containsKey(SOCKET_DEVICE_EXTRA)) {
        this.socketDevice = ((SocketDevice)extras_.getSerializable(SOCKET_DEVICE_EXTRA));
      }
    }
    afterExtras();
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Reloads extras so socketDevice follows the new intent; a new intent without the key leaves
    // the previous device in place.
    loadExtras();
  }
  
  public static class IntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context context)
    {
      super(context, DingshiActivity_.class);
    }
    
    public IntentBuilder(Fragment fragment)
    {
      // The fragment's activity becomes the builder's context, so the fragment needs to be
      // attached for getActivity() to return one.
      super(fragment.getActivity(), DingshiActivity_.class);
      this.fragment = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // With a fragment, the result goes back to the fragment. With an Activity context,
      // ActivityCompat also passes lastOptions. Any other context, such as an application context,
      // gets a plain start, so requestCode is ignored and no result returns.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        androidx.core.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(this.context);
    }
    
    public DingshiActivity_.IntentBuilder setSocketDevice(SocketDevice socketDevice)
    {
      // Read back under the same key in loadExtras.
      return super.extra(SOCKET_DEVICE_EXTRA, socketDevice);
    }
  }
}
