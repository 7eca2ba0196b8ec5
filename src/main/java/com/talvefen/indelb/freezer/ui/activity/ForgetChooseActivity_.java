/*
 * Extends ForgetChooseActivity with AndroidAnnotations view binding. On creation it injects the
 * context helper, requests a title-less window, then sets activity_register_choose, which fires
 * onViewChanged through the setContentView override. onViewChanged binds the header, the tab host
 * and its content frame, attaches the back and confirm listeners, then calls initHeader,
 * initBaseViews and setupTabs. The nested IntentBuilder starts the screen from a context or a
 * fragment, optionally for a result.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;

public final class ForgetChooseActivity_
  extends ForgetChooseActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The registration in init_ and any made during super.onCreate go to this instance's notifier;
    // the previous one is restored afterwards.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after init_, so the no-title request precedes the content and view binding
    // happens last.
    setContentView(R.layout.activity_register_choose);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Lets the notifier find views through this activity; an absent id gives null.
    return findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.contextHelper = ContextHelper.getInstance(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadExtras();
    afterInject();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Views exist once super returns, so notifying here is safe; each later setContentView call
    // rebinds the fields and reruns setupTabs, adding its tabs again.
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
    this.tabhost = ((AppFragmentTabHost)finder.internalFindViewById(R.id.tabhost));
    this.realtabcontent = ((FrameLayout)finder.internalFindViewById(R.id.realtabcontent));
    // Listeners are attached only to views the layout actually contains.
    if (this.leftButton != null) {
      this.leftButton.setOnClickListener(new ForgetChooseBackClickListener(this));
    }
    if (this.rightText != null) {
      this.rightText.setOnClickListener(new ForgetChooseConfirmClickListener(this));
    }
    initHeader();
    initBaseViews();
    // setupTabs runs last because it uses tabhost and realtabcontent, which must be bound first.
    setupTabs();
  }
  
  private void loadExtras()
  {
    // No intent key is read for this screen; afterExtras still runs on create and on setIntent.
    getIntent().getExtras();
    afterExtras();
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    loadExtras();
  }
  
  public static class IntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context context)
    {
      super(context, ForgetChooseActivity_.class);
    }
    
    public IntentBuilder(Fragment fragment)
    {
      // Uses the fragment's activity as context, so the fragment must be attached at this point.
      super(fragment.getActivity(), ForgetChooseActivity_.class);
      this.fragment = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // With a fragment, the result goes back to it. With an Activity context, ActivityCompat
      // passes lastOptions. Otherwise the activity is started plainly, and requestCode has no
      // effect.
      if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else if ((this.context instanceof Activity)) {
        androidx.core.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(this.context);
    }
  }
}
