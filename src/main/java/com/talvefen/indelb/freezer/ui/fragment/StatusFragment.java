/*
 * Status screen for a device control fragment. onCreate registers the fragment with its own view
 * notifier, and onCreateView inflates the status layout when the superclass gives no view.
 * onViewCreated then fires onViewChanged, which looks up every status view, groups the left and
 * right controls, attaches click listeners and finally calls initDevice. onDestroyView clears
 * every bound view so that a later view creation binds fresh ones.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvefen.indelb.general.R;

import java.util.ArrayList;

public final class StatusFragment extends DeviceControlFragment implements
    org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private View rootView;
  private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs viewHelper as the current notifier so the static registration in init_ targets this
    // fragment. The previous notifier is put back once super.onCreate returns; without that, later
    // registrations elsewhere would land on this fragment's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so an onViewChanged call at
        // those times would store null in every field.
        if (rootView == null) {
            return null;
        }
    return rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the status layout only when the superclass returned no view. attachToRoot is false
    // because the fragment manager adds the view to the container itself.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_status, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every field bound in onViewChanged is cleared here so the fragment does not hold the old
    // view hierarchy once its view is gone.
    rootView = null;
            tempCurveLayout = null;
            leftTempLayout = null;
            rightTempLayout = null;
            speedLayout = null;
            leftTempTv = null;
            rightTempTv = null;
            leftUnitTv = null;
            rightUnitTv = null;
            leftLabelTv = null;
            rightLabelTv = null;
            modeTv = null;
            batteryPercentTv = null;
            voltageTv = null;
            inputVoltageTv = null;
            batteryVoltageTv = null;
            powerCheckBox = null;
            controlLayout = null;
            voltageLayout = null;
            batteryLevelLayout = null;
            batteryVoltageLayout = null;
            normalLayout = null;
            t28Layout = null;
            leftBoxSwitchTv = null;
            rightBoxSwitchTv = null;
            dualBoxSwitchTv = null;
  }

  private void init_(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
              super.onViewCreated(view, savedInstanceState);
              // Calls onViewChanged with this fragment as the lookup source; onCreateView has
              // already set rootView at this point.
              viewHelper.notifyViewChanged(this);
            }



  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
            // Each lookup returns null when the layout lacks that id, which is why the grouping
            // and listener steps below check for null.
            tempCurveLayout = hasViews.internalFindViewById(R.id.temp_curve);
            leftTempLayout = hasViews.internalFindViewById(R.id.temp_left_ly);
            rightTempLayout = hasViews.internalFindViewById(R.id.temp_right_ly);
            speedLayout = hasViews.internalFindViewById(R.id.mode_layout);
            leftTempTv = hasViews.internalFindViewById(R.id.temp_left_tv);
            rightTempTv = hasViews.internalFindViewById(R.id.temp_right_tv);
            leftUnitTv = hasViews.internalFindViewById(R.id.unit_left_tv);
            rightUnitTv = hasViews.internalFindViewById(R.id.unit_right_tv);
            leftLabelTv = hasViews.internalFindViewById(R.id.mode_left_tv);
            rightLabelTv = hasViews.internalFindViewById(R.id.mode_right_tv);
            modeTv = hasViews.internalFindViewById(R.id.mode_tv);
            batteryPercentTv = hasViews.internalFindViewById(R.id.battery_tv);
            voltageTv = hasViews.internalFindViewById(R.id.voltage_tv);
            inputVoltageTv = hasViews.internalFindViewById(R.id.input_voltage_tv);
            batteryVoltageTv = hasViews.internalFindViewById(R.id.battery_voltage_tv);
            powerCheckBox = hasViews.internalFindViewById(R.id.switch_btn);
            controlLayout = hasViews.internalFindViewById(R.id.root_content);
            voltageLayout = hasViews.internalFindViewById(R.id.voltage_layout);
            batteryLevelLayout = hasViews.internalFindViewById(R.id.battery_level_layout);
            batteryVoltageLayout = hasViews.internalFindViewById(R.id.battery_voltage_layout);
            normalLayout = hasViews.internalFindViewById(R.id.box_switch_ly);
            t28Layout = hasViews.internalFindViewById(R.id.dual_box_switch_ly);
            leftBoxSwitchTv = hasViews.internalFindViewById(R.id.left_box_switch_tv);
            rightBoxSwitchTv = hasViews.internalFindViewById(R.id.right_box_switch_tv);
            dualBoxSwitchTv = hasViews.internalFindViewById(R.id.dual_box_switch_tv);

            // 收集左右控制View
            leftControls = new ArrayList<>();
            // New lists are built on each view creation and hold only the views present in the
            // layout. For example, if unit_left_tv is missing, leftControls holds just the label
            // and temperature views.
            rightControls = new ArrayList<>();
            if (leftLabelTv != null) leftControls.add(leftLabelTv);
            if (leftTempTv != null) leftControls.add(leftTempTv);
            if (leftUnitTv != null) leftControls.add(leftUnitTv);
            if (rightLabelTv != null) rightControls.add(rightLabelTv);
            if (rightTempTv != null) rightControls.add(rightTempTv);
            if (rightUnitTv != null) rightControls.add(rightUnitTv);

            // click listeners
            if (powerCheckBox != null) {
              // Each listener only forwards the clicked view to a StatusFragment method; views
              // absent from the layout get no listener.
              powerCheckBox.setOnClickListener(new SwitchClickListener(this));
            }
            if (tempCurveLayout != null) {
              tempCurveLayout.setOnClickListener(new TempCurveClickListener(this));
            }
            if (leftBoxSwitchTv != null) {
              // The left, right and dual box switches all route to onModeClick, which receives the
              // clicked view.
              leftBoxSwitchTv.setOnClickListener(new LeftBoxSwitchClickListener(this));
            }
            if (rightBoxSwitchTv != null) {
              rightBoxSwitchTv.setOnClickListener(new RightBoxSwitchClickListener(this));
            }
            if (dualBoxSwitchTv != null) {
              dualBoxSwitchTv.setOnClickListener(new DualBoxSwitchClickListener(this));
            }

            // Runs last, after every field, list and listener is in place.
            initDevice();
  }

  public static StatusFragmentBuilder newBuilder() {
    return new StatusFragmentBuilder();
  }

  public static class StatusFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<StatusFragmentBuilder, DeviceControlFragment> {

    @Override
    public DeviceControlFragment build() {
      // Returned typed as DeviceControlFragment, with the builder's argument bundle attached.
      StatusFragment statusFragment_ = new StatusFragment();
      statusFragment_.setArguments(args);
      return statusFragment_;
    }
  }
}
