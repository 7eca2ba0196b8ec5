/*
 * Fetches a chosen day's temperature readings for a device and draws them as two line charts, one
 * for each of the response's data01 and data02 lists, with tabs to switch between them. initViews
 * sets up both charts and asks the server for page 1 of the history. OnFetchDataSuccess appends
 * each page to leftData and rightData and requests the next page. When paging ends, loadLocalData
 * adds the readings stored for the same date and device, hides the loading indicator and hands
 * each list to buildChartData. buildChartData cleans the list in place and splits it into line
 * segments on a per-minute x axis. tempUnit decides whether Celsius or Fahrenheit values, bounds
 * and labels are used throughout.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.j256.ormlite.dao.ForeignCollection;
import com.talvefen.indelb.freezer.api.IndelApi;
import com.talvefen.indelb.freezer.bean.TemperDataBean;
import com.talvefen.indelb.freezer.bean.TemperDataBean2;
import com.talvefen.indelb.freezer.bean.TemperListBean;
import com.talvefen.indelb.freezer.database.TemperDataManager;
import com.talvefen.indelb.freezer.ui.widget.PickerView;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Its view fields, temperDao and the device extras are filled in by the subclass
 * TempCurveActivity_ before initViews runs.
 */
public class TempCurveActivity extends BaseActivity implements ApiListener {

    /**
     * Bound by TempCurveActivity_.onViewChanged from the activity_temp_curve layout; they are null
     * until then.
     */
    RelativeLayout curveHeader;
    TextView dateText;
    RadioGroup tabs;
    LineChart leftChart;
    LineChart rightChart;

    /**
     * deviceId and the date text together form the query key for both the server and the local
     * store.
     */
    String deviceId;
    /**
     * The value 1 hides the tabs, so only the left chart can be viewed.
     */
    int deviceType;
    /**
     * The value 2 selects Fahrenheit and any other value, including the default 0, selects
     * Celsius.
     */
    int tempUnit;

    /**
     * Set in TempCurveActivity_.init_ to the TemperDataListManager instance, before the views are
     * bound.
     */
    TemperDataManager temperDao;

    View rootView;
    PopupWindow datePopup;

    /**
     * Shared by the date text, the picker entries and both history queries, so all of them use the
     * same yyyy-MM-dd form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Both lists keep growing across every server page and the local merge, and buildChartData
     * later edits them in place.
     */
    List<TemperDataBean> leftData;
    List<TemperDataBean> rightData;
    /**
     * Chosen in initViews from the unit; it must be set before styleDataSet runs, and it is,
     * because charts are only built after a response arrives.
     */
    com.github.mikephil.charting.formatter.FillFormatter fillFormatter;
    static final int PAGE_SIZE = 50;
    /**
     * Starts at 1 and is pre-incremented before each follow-up request, so the second request asks
     * for page 2.
     */
    int page = 1;
    /**
     * Shows a one-button message dialog with the app's own layout; tapping OK goes through
     * DialogDismissClickListener, which receives both the dialog and okOnClick.
     */
    public AlertDialog showAlertDialog(int msgId, View.OnClickListener okOnClick) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setCancelable(true);
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its default content when it is first shown and would otherwise overwrite the custom
        // view.
        ad.show();
        ad.getWindow().setContentView(dialogView);

        TextView tv = (TextView) dialogView.findViewById(R.id.dialog_msg);
        tv.setText(msgId);
        dialogView.findViewById(R.id.dialog_ok).setOnClickListener(
                new DialogDismissClickListener(this,okOnClick,ad));
        dialogView.findViewById(R.id.dialog_no).setVisibility(View.GONE);
        return ad;
    }
    /**
     * Runs once the views are bound; it starts on today's date and starts the paging request
     * chain.
     */
    void initViews() {
        setHeaderTitle(R.string.temp_curve);
        dateText.setText(dateFormat.format(new Date()));
        tabs.setVisibility(deviceType == 1 ? View.GONE : View.VISIBLE);

        setupChart(leftChart);
        setupChart(rightChart);

        leftData = new ArrayList<>();
        rightData = new ArrayList<>();

        dataAgent.registerAPIListener(this);

        LogUtil.d("tvDate.getText().toString()+deviceId1" + dateText.getText().toString() + "id" + deviceId);
        // The indicator stays up until loadLocalData or OnFetchDataFailed dismisses it.
        showLoading(getString(R.string.waiting));

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(isCelsius()?"℃" :"℉");
        rightText.setTextColor(getResources().getColor(R.color.red));
        rightText.setTextSize(17);
        fillFormatter = isCelsius()? new TempCurveCelsiusFillFormatter(this): new TempCurveFahrenheitFillFormatter(this);
        // The reply arrives in OnFetchDataSuccess, which keeps requesting pages until paging ends.
        dataAgent.getHistoryTemperature(deviceId, dateText.getText().toString(),page,PAGE_SIZE);

    }

    /**
     * Adds the stored readings to whatever the server pages supplied, then draws both charts.
     * TemperDataBean2 rows become TemperDataBean so that both lists share one type.
     */
    private void loadLocalData(){
        TemperListBean temperListBean = temperDao.findTemperList(dateText.getText().toString(), deviceId);
        if(temperListBean!=null) {
            LogUtil.d("temperListBean " + temperListBean.toString());
            ForeignCollection<TemperDataBean> data01 = temperListBean.getData01();
            ForeignCollection<TemperDataBean2> data02 = temperListBean.getData02();
            List<TemperDataBean> tmpdata01 = null;
            if (data01 != null) {
                tmpdata01 = new ArrayList<>(data01);
            }
            List<TemperDataBean>tmpdata02 = null;
            if(data02 != null){
                tmpdata02 = new ArrayList<>();
                for(TemperDataBean2 bean2:data02){
                    tmpdata02.add(new TemperDataBean(bean2));
                }
            }
            if(tmpdata01 !=null && !tmpdata01.isEmpty()){
                leftData.addAll(tmpdata01);
            }
            if(tmpdata02!= null && !tmpdata02.isEmpty()){
                rightData.addAll(tmpdata02);
            }
        }
        // The indicator is hidden even when nothing was found, leaving empty charts.
        dismissLoading();
        LineData data = buildChartData(leftData);
        // buildChartData returns null for an empty list or when building fails; the chart is then
        // left untouched.
        if (data != null) {
            leftChart.a(data);
            leftChart.a(500.0f);
            leftChart.invalidate();
        }

        data = buildChartData(rightData);
        if (data != null) {
            rightChart.a(data);
            rightChart.a(500.0f);
            rightChart.invalidate();
        }
    }

    /**
     * Applies the same look to either chart and fixes its y range and a reference line at zero
     * degrees.
     */
    private void setupChart(LineChart chart) {
        chart.k(true);
        chart.b(getResources().getColor(R.color.bg_line_chart));
        chart.a("");
        chart.b(getString(R.string.no_data));
        chart.s(true);
        chart.f(true);
        chart.g(true);
        chart.n(true);
        chart.D().a(false);
        chart.E().e(false);
        chart.Y().b(3.5f);
        chart.Y().a(getResources().getColor(R.color.background));
        chart.ap().e(false);
        chart.g(getResources().getColor(R.color.red));

        // In Fahrenheit the reference line sits at 32, the top bound at 113 and the bottom bound
        // at -4, the converted values of 0, 45 and -20 °C.
        float normal = isCelsius()?0:toFahrenheit(0);
        float top = isCelsius()?45:toFahrenheit(45);
        float bottom = isCelsius()?-20:toFahrenheit(-20);
        LimitLine ll = new LimitLine(normal);
        ll.a(getResources().getColor(R.color.mid_gray));
        chart.D().a(ll);
        chart.D().d(top); // up bound
        chart.D().c(bottom); // low bound
        chart.D().a(14, false);
    }

    /**
     * Uses F = 1.8 × C + 32, so 45 °C gives 113 °F.
     */
    private float toFahrenheit(float celsius){
        return (float)( 1.8* celsius + 32);
    }

    private boolean isCelsius(){
        return tempUnit!=2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, so callbacks stop reaching a destroyed
        // activity.
        dataAgent.unRegisterAPIListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * The two tab ids swap which chart is visible; the date id opens the picker.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                leftChart.setVisibility(View.VISIBLE);
                rightChart.setVisibility(View.GONE);
                break;
            case R.id.right_btn:
                leftChart.setVisibility(View.GONE);
                rightChart.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDate:
                showDatePicker(view);
                break;
        }
    }

    /**
     * Reset to the shown date each time the picker opens.
     */
    String selectedDate = "";
    /**
     * Each call inflates a fresh full-screen, focusable popup rather than reusing the previous
     * one.
     */
    private void showDatePicker(View view) {
        rootView = getLayoutInflater().inflate(R.layout.get_date_dialog, null);
        datePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        datePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
        datePopup.showAtLocation(view, Gravity.FILL, 0, 0);

        PickerView pickerView = (PickerView) rootView.findViewById(R.id.pickerView);
        TextView confirm = (TextView) rootView.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new TempCurveDateConfirmListener(this));
        selectedDate = dateText.getText().toString();

        // today and the six days before it
        List<String> dates = new ArrayList<>();
        Calendar calendar = null;
        for (int i=0; i<7; i++) {
            calendar = Calendar.getInstance();
            // The lenient Calendar rolls a day number below 1 back into the previous year, so on
            // January 2 the value i = 3 gives December 30.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - i);
            dates.add(dateFormat.format(calendar.getTime()));
        }

        pickerView.setData(dates);
        pickerView.setSelected(dateText.getText().toString());
        pickerView.setOnSelectListener(new TempCurveDateChangeListener(this));
    }

    /**
     * Returns one data set per unbroken run of readings. The passed list itself loses incomplete
     * and duplicate entries and has its timestamps rounded to the minute.
     */
    private LineData buildChartData(List<TemperDataBean> data) {
        if (data == null || data.isEmpty())
            return null;

        try {
            LineData chartData = null;
            ArrayList<String> labels = null;
            ArrayList<Entry> entries = new ArrayList<>();
            LineDataSet set = null;
            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> datasets = new ArrayList<>();

            // Walking backwards lets entries be removed without skipping the one that shifts into
            // the freed slot.
            for(int i= data.size()-1;i>=0;i--){
                if(data.get(i)==null || data.get(i).getTc()==null || data.get(i).getTf()==null) {
                    data.remove(i);
                }else{
                    data.get(i).setTimestamp(normalizeTimestamp(data.get(i).getTimestamp()));
                }
            }

            // Keeps the first reading of each minute. For example, readings at 08:00:10 and
            // 08:00:50 both normalize to 08:00:00, so only the earlier list entry survives.
            for(int i=0;i<data.size()-1;i++){
                for(int j=data.size()-1;j>i;j--){
                    if(data.get(j).getTimestamp().equals(data.get(i).getTimestamp())){
                        data.remove(j);
                    }
                }
            }
            // The x range comes from the first and last list entries. If every reading was
            // removed, get(0) throws, and the catch below returns null.
            int minMinute = getMinutesOfDay(data.get(0).getTimestamp());
            int maxMinute = getMinutesOfDay(data.get(data.size()-1).getTimestamp());

            labels = new ArrayList<String>();// X 轴上的标签
            // Adds one label per minute, from the first reading up to and including the last.
            // For example, 08:00 to 09:30 gives 91 labels, "08:00" to "09:30".
            for (int i=minMinute; i<=maxMinute; i++) {
                // The label for minute 485 is formatDuration(29100), which gives "08:05".
                labels.add(formatDuration(i * 60));
            }
            for(int i=0;i<data.size();i++){
                int minuteOfDay=getMinutesOfDay(data.get(i).getTimestamp());
                String temp = isCelsius()?data.get(i).getTc():data.get(i).getTf();
                // The x value is the offset in minutes from the first reading, which matches its
                // label index. With minMinute 480, a reading at 08:05 lands at x = 5.
                entries.add(new Entry(Float.parseFloat(temp),minuteOfDay-minMinute));
                // close the line segment at the end or before a gap of more than 15 minutes
                if(i>=data.size()-1 || minutesBetween(data.get(i).getTimestamp(),data.get(i+1).getTimestamp())>15){
                    set = new LineDataSet(entries, "");
                    styleDataSet(set);
                    datasets.add(set);
                    entries = new ArrayList<>();
                }
            }

            // One shared label list spans all segments, so the gaps between segments show as
            // breaks on a single time axis.
            chartData = new LineData(labels, datasets);

            return chartData;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Gives every segment the same red cubic style, value formatter and unit-dependent fill
     * formatter, so the segments read as one curve.
     */
    private void styleDataSet(LineDataSet set) {
        set.a(new TempCurveValueFormatter(this));
        set.f(1.75f);
        set.d(false);
        set.a(LineDataSet.Mode.CUBIC_BEZIER);
        set.g(getResources().getColor(R.color.red));
        set.b(getResources().getColor(R.color.red));
        set.a(false);
        set.b(false);
        set.h(true);
        set.a(fillFormatter);
        set.l(getResources().getColor(R.color.red));
        set.r(90);
    }

    /**
     * Clears whichever of the given containers are present.
     */
    private void resetData(ArrayList<String> labels, LineDataSet set, ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> datasets) {
        if (!labels.isEmpty() && labels != null)
            labels.clear();

        if (set != null)
            set.H();

        if (datasets != null)
            datasets.clear();
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the device's default time zone. A
     * non-numeric string throws NumberFormatException.
     */
    private String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(Long.parseLong(timestamp));
        return sdf.format(date);
    }

    private String formatTimeOfDay(String timestamp) {
        Date date = new Date(Long.parseLong(timestamp));
        int hour = date.getHours();
        int minute = date.getMinutes();
        // Odd minutes are raised by one, so 08:07 becomes "08:08".
        minute += minute % 2;
        StringBuilder sb = new StringBuilder();
        if (hour >= 10) {
            sb.append(hour);
        } else {
            sb.append("0");
            sb.append(hour);
        }
        sb.append(":");

        if (minute >= 10) {
            sb.append(minute);
        } else {
            sb.append("0");
            sb.append(minute);
        }

        return sb.toString();
    }

    /**
     * Gives minutes since local midnight, so 09:30 gives 570.
     */
    private int getMinutesOfDay(String timestamp) {
        Date date = new Date(Long.parseLong(timestamp));
        int hour = date.getHours();
        int minute = date.getMinutes();
        return hour*60+minute;
    }

    // drops the seconds so that readings of the same minute compare equal
    private String normalizeTimestamp(String timestamp){
        // Formatting to whole seconds and parsing back drops the milliseconds; setSeconds(0) then
        // drops the seconds, so 08:15:42.750 becomes 08:15:00.000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(new Date(Long.parseLong(timestamp)));
        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
            date.setSeconds(0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(date.getTime());
    }

    /**
     * Formats a count of seconds as zero-padded hours and minutes only, so 5400 gives "01:30".
     */
    private String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 - hours * 60;
        int secs = seconds % 3600 - minutes * 60;

        StringBuilder sb = new StringBuilder();
        if (hours >= 10) {
            sb.append(hours);
        } else {
            sb.append("0" + hours);
        }

        sb.append(":");

        if (minutes >= 10) {
            sb.append(minutes);
        } else {
            sb.append("0" + minutes);
        }

        return sb.toString();
    }

    // compares only the time of day of both timestamps
    private int minutesBetween(String from, String to) {
        // Both times are parsed onto the same base day, so the result is a truncated whole-minute
        // difference. For example, 08:00:30 to 08:16:10 is 940 s, which gives 15. A later-day "to"
        // time that is earlier in the day gives a negative result.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String fromTime = sdf.format(new Date(Long.parseLong(from)));
        String toTime = sdf.format(new Date(Long.parseLong(to)));
        Date fromDate = null;
        Date toDate = null;
        long millsec = 0;
        try {
            fromDate = sdf.parse(fromTime);
            toDate = sdf.parse(toTime);
            millsec = toDate.getTime() - fromDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int)(millsec/1000/60);
    }

    @Override
    public void OnFetchDataSuccess(int flag, int errorCode, String responseStr) {
        // Only IndelApi.HISTORY_CODE responses are handled; other flags are ignored.
        switch (flag) {
            case IndelApi.HISTORY_CODE:
                try {
                    // An empty or "{}" body marks the end of paging. Only then are all collected
                    // pages and the local readings drawn and the loading indicator hidden.
                    if(TextUtils.isEmpty(responseStr) || "{}".equals(responseStr)){
                        loadLocalData();
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(responseStr);
                    // A missing key gives null, and that list is skipped. Unlike the local path,
                    // data02 parses straight into TemperDataBean.
                    String data01 = jsonObject.getString("data01");
                    String data02 = jsonObject.getString("data02");
                    List<TemperDataBean> tmpdata01 = null;
                    if(!TextUtils.isEmpty(data01)){
                        tmpdata01= JSON.parseArray(data01,TemperDataBean.class);
                    }
                    List<TemperDataBean> tmpdata02 = null;
                    if(!TextUtils.isEmpty(data02)){
                        tmpdata02 = JSON.parseArray(data02,TemperDataBean.class);
                    }
                    if(tmpdata01 !=null && !tmpdata01.isEmpty()){
                        leftData.addAll(tmpdata01);
                    }
                    if(tmpdata02!= null && !tmpdata02.isEmpty()){
                        rightData.addAll(tmpdata02);
                    }
                    // request the next page until an empty response arrives
                    dataAgent.getHistoryTemperature(deviceId,dateText.getText().toString(),++page,PAGE_SIZE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An unreadable page ends the paging: what arrived is drawn with the local
                    // readings, and the loading indicator is hidden.
                    loadLocalData();
                }


                break;
        }
    }



    @Override
    public void OnFetchDataFailed(int flag, Throwable error, String responseStr) {
        // Hides the indicator first, because no further page request follows a failure.
        dismissLoading();
        try{
            org.json.JSONObject reponseObj=new org.json.JSONObject(responseStr);
            int retCode=reponseObj.optInt("result_code",-1);
            // A body without result_code falls through to the dialog, whose OK action uses
            // TempCurveFinishListener.
            if(retCode!=-1) {
                switch (retCode) {
                    // These three codes also clear the user session after the server's message is
                    // shown; any other code only shows the message.
                    case 10002:
                    case 10012:
                    case 10013:
                        showToast(reponseObj.optString("result_message"));
                        userManager.clearSession();
                        break;
                    default:
                        showToast(reponseObj.optString("result_message"));
                        break;
                }
            }else{
                showAlertDialog(R.string.temperature_curve_network_error, new TempCurveFinishListener(TempCurveActivity.this));
            }
        }catch(Exception e){
            e.printStackTrace();
            showToast(R.string.network_error);
        }

    }
}
