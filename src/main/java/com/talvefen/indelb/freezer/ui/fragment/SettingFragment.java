package com.talvefen.indelb.freezer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Hosts the settings screen. Its views are bound by onViewChanged once the view exists, and they
 * are cleared again in onDestroyView.
 */
public final class SettingFragment extends FreezerSettingsFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    private View rootView;

    /**
     * Arguments given to the builder become this fragment's arguments in build().
     */
    public static SettingFragmentBuilder builder() {
        return new SettingFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this fragment with its own notifier while the super call runs, then restore the previous one
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs while this fragment's own notifier is current, so this fragment only hears
        // notifyViewChanged calls from its own onViewCreated.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_setting only if the superclass returned no view. attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rootView = view;
        if (view == null) {
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so the fragment holds nothing from the destroyed hierarchy.
        // onViewChanged fills them in again when a new view is created.
        super.onDestroyView();
        rootView = null;
        tabs = null;
        leftBtn = null;
        tempSeekBar = null;
        modeSelector = null;
        unitTypeSelector = null;
        gearSelector = null;
        modeMinTv = null;
        modeMaxTv = null;
        unitMinTv = null;
        unitMaxTv = null;
        gearLowTv = null;
        gearMidTv = null;
        gearHighTv = null;
        currentTemp = null;
        tempMinTv = null;
        tempMaxTv = null;
        reduceBtn = null;
        addBtn = null;
        modeLayout = null;
        modeTv = null;
        heatingSwitchSb = null;
        heatingSwitchCoolingTv = null;
        heatingSwitchHeatTv = null;
        tempUnitLayout = null;
        heatingSwitchLayout = null;
        tempLayout = null;
        heatingTempLayout = null;
        heatingCurrentTemp = null;
        heatingTempSeekBar = null;

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so callers must handle a
        // missing view.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated. This call triggers onViewChanged, which binds all
        // the fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class SettingFragmentBuilder extends FragmentBuilder<SettingFragmentBuilder, FreezerSettingsFragment> {
        public SettingFragmentBuilder() {
        }

        @Override
        public FreezerSettingsFragment build() {
            // The builder is typed to FreezerSettingsFragment, but it always creates this subclass
            // so the view binding happens.
            SettingFragment fragment_ = new SettingFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup gives null if the layout lacks that id. That is why each listener below is
        // attached only when its view exists.
        tabs = hasViews.internalFindViewById(R.id.tabs);
        leftBtn = (RadioButton) hasViews.internalFindViewById(R.id.left_btn);
        tempSeekBar = (SeekBar) hasViews.internalFindViewById(R.id.temp_seekBar);
        modeSelector = (SeekBar) hasViews.internalFindViewById(R.id.mode_selector);
        unitTypeSelector = (SeekBar) hasViews.internalFindViewById(R.id.unit_type_selector);
        gearSelector = (SeekBar) hasViews.internalFindViewById(R.id.gear_selector);
        modeMinTv = (TextView) hasViews.internalFindViewById(R.id.mode_min_tv);
        modeMaxTv = (TextView) hasViews.internalFindViewById(R.id.mode_max_tv);
        unitMinTv = (TextView) hasViews.internalFindViewById(R.id.unit_min_tv);
        unitMaxTv = (TextView) hasViews.internalFindViewById(R.id.unit_max_tv);
        gearLowTv = (TextView) hasViews.internalFindViewById(R.id.gear_low_tv);
        gearMidTv = (TextView) hasViews.internalFindViewById(R.id.gear_mid_tv);
        gearHighTv = (TextView) hasViews.internalFindViewById(R.id.gear_high_tv);
        currentTemp = (TextView) hasViews.internalFindViewById(R.id.current_temp);
        tempMinTv = (TextView) hasViews.internalFindViewById(R.id.temp_min_tv);
        tempMaxTv = (TextView) hasViews.internalFindViewById(R.id.temp_max_tv);
        reduceBtn = (TextView) hasViews.internalFindViewById(R.id.reduce_btn);
        addBtn = (TextView) hasViews.internalFindViewById(R.id.add_btn);
        modeLayout = (LinearLayout) hasViews.internalFindViewById(R.id.mode_layout);
        modeTv = (TextView) hasViews.internalFindViewById(R.id.mode_tv);
        heatingSwitchSb = (SeekBar) hasViews.internalFindViewById(R.id.heating_switch_sb);
        heatingSwitchCoolingTv = (TextView) hasViews.internalFindViewById(R.id.heating_switch_cooling_tv);
        heatingSwitchHeatTv = (TextView) hasViews.internalFindViewById(R.id.heating_switch_heat_tv);
        tempUnitLayout = hasViews.internalFindViewById(R.id.temp_unit_ll);
        heatingSwitchLayout = hasViews.internalFindViewById(R.id.heating_switch_ll);
        tempLayout = hasViews.internalFindViewById(R.id.temp_ll);
        heatingTempLayout = hasViews.internalFindViewById(R.id.heating_temp_ll);
        heatingCurrentTemp = (TextView) hasViews.internalFindViewById(R.id.heating_current_temp);
        heatingTempSeekBar = (SeekBar) hasViews.internalFindViewById(R.id.heating_temp_seekBar);
        // These three buttons are needed only to attach listeners, so they are not kept in fields.
        View view_right_btn = hasViews.internalFindViewById(R.id.right_btn);
        View view_heating_add_btn = hasViews.internalFindViewById(R.id.heating_add_btn);
        View view_heating_reduce_btn = hasViews.internalFindViewById(R.id.heating_reduce_btn);
        if (leftBtn != null) {
            leftBtn.setOnClickListener(new LeftButtonClickListener(this));
        }
        if (view_right_btn != null) {
            view_right_btn.setOnClickListener(new RightButtonClickListener(this));
        }
        if (reduceBtn != null) {
            reduceBtn.setOnClickListener(new ReduceButtonClickListener(this));
        }
        if (addBtn != null) {
            addBtn.setOnClickListener(new AddButtonClickListener(this));
        }
        if (view_heating_add_btn != null) {
            view_heating_add_btn.setOnClickListener(new HeatingAddClickListener(this));
        }
        if (view_heating_reduce_btn != null) {
            view_heating_reduce_btn.setOnClickListener(new HeatingReduceClickListener(this));
        }
        if (heatingTempSeekBar != null) {
            heatingTempSeekBar.setOnSeekBarChangeListener(new HeatingTempSeekListener(this));
        }
        if (tempSeekBar != null) {
            tempSeekBar.setOnSeekBarChangeListener(new TempSeekListener(this));
        }
        if (heatingSwitchSb != null) {
            heatingSwitchSb.setOnSeekBarChangeListener(new HeatingSwitchSeekListener(this));
        }
        if (modeSelector != null) {
            modeSelector.setOnSeekBarChangeListener(new ModeSeekListener(this));
        }
        if (unitTypeSelector != null) {
            unitTypeSelector.setOnSeekBarChangeListener(new UnitSeekListener(this));
        }
        if (gearSelector != null) {
            gearSelector.setOnSeekBarChangeListener(new GearSeekListener(this));
        }
        // Runs last, after every field and listener is bound, so initViews can use them.
        initViews();
    }

}
