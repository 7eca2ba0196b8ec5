/*
 * Plain fragment with no views of its own. onCreate registers it with its own view notifier and
 * records the page name. Once a view has been created, onViewChanged creates the SDK agents and
 * logs. Its builder returns it typed as BaseFragment.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SimpleFragment extends BaseFragment implements
    org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private View rootView;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs viewHelper as the current notifier so that init_ registers on it, then restores the
    // previous one after super.onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView; lookups at those times
        // return null.
        if (rootView == null) {
            return null;
        }
    return rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // No layout is inflated here; the view is whatever BaseFragment's onCreateView yields.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    logInjected();
  }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
              super.onViewCreated(view, savedInstanceState);
              // Triggers onViewChanged with this fragment as the view source, so the agents are
              // rebuilt each time a new view is created.
              viewHelper.notifyViewChanged(this);
            }



  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
                initAgents();
                logAfterViews();
  }

  public static SimpleFragmentBuilder newBuilder() {
    return new SimpleFragmentBuilder();
  }

  public static class SimpleFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<SimpleFragmentBuilder, BaseFragment> {

    @Override
    public BaseFragment build() {
      SimpleFragment simpleFragment_ = new SimpleFragment();
      // args is the bundle held by the builder, attached before the fragment is returned.
      simpleFragment_.setArguments(args);
      return simpleFragment_;
    }
  }
}
