/*
 * Extends FeedBackActivity with AndroidAnnotations view binding. On creation it injects the
 * context helper and requests a title-less window, then sets activity_feedback, and that
 * setContentView override fires onViewChanged. onViewChanged binds the header, both text fields
 * and the type button, and attaches back, confirm, submit and type-toggle click listeners. It then
 * calls initHeader, initBaseViews and setupViews in that order. The nested IntentBuilder starts
 * the screen from a context or a fragment and defines no extra setters.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

public final class FeedBackActivity_
  extends FeedBackActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The registration in init_ and any made during super.onCreate land on this activity's
    // notifier; the previous notifier is put back right after.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.helper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after init_ keeps the no-title request ahead of any content, as Android
    // requires.
    setContentView(R.layout.activity_feedback);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Gives the notifier view lookup through this activity; a missing id yields null.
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
    // Views are bound after super so they exist in the new layout; every setContentView call
    // rebinds the fields and reruns setupViews.
    this.helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.helper.notifyViewChanged(this);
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
    this.contentEdit = ((EditText)finder.internalFindViewById(R.id.feedbackEdit));
    this.contactEdit = ((EditText)finder.internalFindViewById(R.id.contactEdit));
    this.typeButton = ((Button)finder.internalFindViewById(R.id.feedbackButton));
    
    View view_btn_submit = finder.internalFindViewById(R.id.btn_submit);
    // A layout lacking any of these ids leaves that field null, and its listener is skipped.
    if (this.leftButton != null) {
      this.leftButton.setOnClickListener(new FeedBackBackClickListener(this));
    }
    if (this.rightText != null) {
      this.rightText.setOnClickListener(new FeedBackConfirmClickListener(this));
    }
    if (view_btn_submit != null) {
      view_btn_submit.setOnClickListener(new FeedBackSubmitClickListener(this));
    }
    if (this.typeButton != null) {
      this.typeButton.setOnClickListener(new FeedBackToggleTypeClickListener(this));
    }
    initHeader();
    initBaseViews();
    // setupViews comes last because it attaches the focus listener to contactEdit, which must
    // already be bound.
    setupViews();
  }
  
  private void loadExtras()
  {
    // The bundle is fetched but no key is read, so this screen takes nothing from the intent;
    // afterExtras still runs on create and on setIntent.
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
      super(context, FeedBackActivity_.class);
    }
    
    public IntentBuilder(Fragment fragment)
    {
      // The fragment's activity serves as the context, so the fragment must be attached when the
      // builder is made.
      super(fragment.getActivity(), FeedBackActivity_.class);
      this.fragment = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // The result returns to the fragment if one was given, otherwise to an Activity context with
      // lastOptions. A non-Activity context gets a plain start, and requestCode is dropped.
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
