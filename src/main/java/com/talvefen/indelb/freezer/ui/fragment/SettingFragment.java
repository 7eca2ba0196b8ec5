/*
 * Builds the settings view and binds it in two steps. onCreate registers this fragment with its
 * own OnViewChangedNotifier, and onViewCreated fires that notifier, which calls onViewChanged.
 * onViewChanged looks up each control by id into fields inherited from FreezerSettingsFragment,
 * attaches listener objects that forward clicks and seek bar events back to this fragment, then
 * calls initDevice. onDestroyView clears every bound view, and the nested builder creates
 * instances with arguments.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingFragment extends FreezerSettingsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate and fires them from onViewCreated, once the
     * view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    /**
     * Null before onCreateView and after onDestroyView; view lookups return null during those
     * times.
     */
    private View rootView;

    public static SettingFragmentBuilder builder() {
        return new SettingFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this fragment with its own notifier while the super call runs, then restore the previous one
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other components out of
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_setting when the parent supplies no view. attachToRoot
        // is false because the fragment manager adds the view to the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // The fragment can outlive its view, for example on the back stack, so every bound view is
        // dropped here and rebound on the next onViewChanged.
        sideTabs = null;
        leftRadio = null;
        tempSeekBar = null;
        modeSeekBar = null;
        unitSeekBar = null;
        gearSeekBar = null;
        lowLabel = null;
        highLabel = null;
        unitCelsiusLabel = null;
        unitFahrenheitLabel = null;
        gearLowLabel = null;
        gearMidLabel = null;
        gearHighLabel = null;
        tempValueLabel = null;
        minTempLabel = null;
        maxTempLabel = null;
        reduceButton = null;
        addButton = null;
        modeLayout = null;
        titleText = null;
        heatingSwitchBar = null;
        coolingLabel = null;
        heatingLabel = null;
        unitPanel = null;
        heatingSwitchPanel = null;
        tempPanel = null;
        heatingTempPanel = null;
        heatingValueLabel = null;
        heatingTempSeekBar = null;

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A lookup made before the view exists or after it is destroyed returns null instead of
        // throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Called from onCreate while onViewChangedNotifier_ is the current notifier, so the
        // registration is stored there.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view is available when onViewChanged binds fields
        // from it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typed to FreezerSettingsFragment, so callers only see the parent type; build returns a
     * SettingFragment carrying the collected args.
     */
    public static class SettingFragmentBuilder extends FragmentBuilder<SettingFragmentBuilder, FreezerSettingsFragment> {
        public SettingFragmentBuilder() {
        }

        @Override
        public FreezerSettingsFragment build() {
            SettingFragment fragment_ = new SettingFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, and the listener wiring below skips that
        // control.
        sideTabs = hasViews.internalFindViewById(R.id.tabs);
        leftRadio = hasViews.internalFindViewById(R.id.left_btn);
        tempSeekBar = hasViews.internalFindViewById(R.id.temp_seekBar);
        modeSeekBar = hasViews.internalFindViewById(R.id.mode_selector);
        unitSeekBar = hasViews.internalFindViewById(R.id.unit_type_selector);
        gearSeekBar = hasViews.internalFindViewById(R.id.gear_selector);
        lowLabel = hasViews.internalFindViewById(R.id.mode_min_tv);
        highLabel = hasViews.internalFindViewById(R.id.mode_max_tv);
        unitCelsiusLabel = hasViews.internalFindViewById(R.id.unit_min_tv);
        unitFahrenheitLabel = hasViews.internalFindViewById(R.id.unit_max_tv);
        gearLowLabel = hasViews.internalFindViewById(R.id.gear_low_tv);
        gearMidLabel = hasViews.internalFindViewById(R.id.gear_mid_tv);
        gearHighLabel = hasViews.internalFindViewById(R.id.gear_high_tv);
        tempValueLabel = hasViews.internalFindViewById(R.id.current_temp);
        minTempLabel = hasViews.internalFindViewById(R.id.temp_min_tv);
        maxTempLabel = hasViews.internalFindViewById(R.id.temp_max_tv);
        reduceButton = hasViews.internalFindViewById(R.id.reduce_btn);
        addButton = hasViews.internalFindViewById(R.id.add_btn);
        modeLayout = hasViews.internalFindViewById(R.id.mode_layout);
        titleText = hasViews.internalFindViewById(R.id.mode_tv);
        heatingSwitchBar = hasViews.internalFindViewById(R.id.heating_switch_sb);
        coolingLabel = hasViews.internalFindViewById(R.id.heating_switch_cooling_tv);
        heatingLabel = hasViews.internalFindViewById(R.id.heating_switch_heat_tv);
        unitPanel = hasViews.internalFindViewById(R.id.temp_unit_ll);
        heatingSwitchPanel = hasViews.internalFindViewById(R.id.heating_switch_ll);
        tempPanel = hasViews.internalFindViewById(R.id.temp_ll);
        heatingTempPanel = hasViews.internalFindViewById(R.id.heating_temp_ll);
        heatingValueLabel = hasViews.internalFindViewById(R.id.heating_current_temp);
        heatingTempSeekBar = hasViews.internalFindViewById(R.id.heating_temp_seekBar);
        // These three buttons are only wired for clicks and are not kept as fields. All six click
        // listeners call the same onButtonClick with the clicked view.
        View view_right_btn = hasViews.internalFindViewById(R.id.right_btn);
        View view_heating_add_btn = hasViews.internalFindViewById(R.id.heating_add_btn);
        View view_heating_reduce_btn = hasViews.internalFindViewById(R.id.heating_reduce_btn);
        if (leftRadio != null) {
            leftRadio.setOnClickListener(new LeftButtonClickListener(this));
        }
        if (view_right_btn != null) {
            view_right_btn.setOnClickListener(new RightButtonClickListener(this));
        }
        if (reduceButton != null) {
            reduceButton.setOnClickListener(new ReduceButtonClickListener(this));
        }
        if (addButton != null) {
            addButton.setOnClickListener(new AddButtonClickListener(this));
        }
        if (view_heating_add_btn != null) {
            view_heating_add_btn.setOnClickListener(new HeatingAddClickListener(this));
        }
        if (view_heating_reduce_btn != null) {
            view_heating_reduce_btn.setOnClickListener(new HeatingReduceClickListener(this));
        }
        if (heatingTempSeekBar != null) {
            // The heating temperature, temperature and heating switch bars forward progress
            // changes as well as drag ends; the mode, unit and gear bars forward only drag ends.
            heatingTempSeekBar.setOnSeekBarChangeListener(new HeatingTempSeekListener(this));
        }
        if (tempSeekBar != null) {
            tempSeekBar.setOnSeekBarChangeListener(new TempSeekListener(this));
        }
        if (heatingSwitchBar != null) {
            heatingSwitchBar.setOnSeekBarChangeListener(new HeatingSwitchSeekListener(this));
        }
        if (modeSeekBar != null) {
            modeSeekBar.setOnSeekBarChangeListener(new ModeSeekListener(this));
        }
        if (unitSeekBar != null) {
            unitSeekBar.setOnSeekBarChangeListener(new UnitSeekListener(this));
        }
        if (gearSeekBar != null) {
            gearSeekBar.setOnSeekBarChangeListener(new GearSeekListener(this));
        }
        // Runs last, after every field and listener is bound, so initDevice can use them.
        initDevice();
    }

}
