/*
 * Shows power usage for one socket device in three graphs. init registers for API results and
 * sends a day request scoped to the current month and a month request scoped to the current year.
 * OnFetchDataSuccess routes each response by token to the day graph or to the month and quarter
 * graphs. Non-empty results are plotted against their parsed dates by plotData, and empty ones get
 * fixed placeholder axis labels through setLabels. Each graph becomes visible once its response
 * arrives; a failure closes the loading indicator and shows the error message.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.api.v2.bean.PowerData;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.JsonUtil;
import com.talvefen.sdk.util.LogUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 功率统计
 */
public class JiliangtongjiActivity extends BaseActivity implements ApiListener {
    /**
     * Must be set before init, since loadData reads its id.
     */
    SocketDevice socketDevice;

    GraphView dayGraph;
    GraphView monthGraph;
    GraphView quarterGraph;

    DataAgent dataAgent;

    /**
     * Sends both power requests; dismissLoading runs on whichever response arrives first, while the
     * other may still be pending.
     */
    void init() {
        setHeaderTitle(R.string.item_jiliangtongji);
        dataAgent = new DataAgent(this);
        dataAgent.registerAPIListener(this);

        showLoading(getString(R.string.app_loading));
        loadData();
    }

    void loadData() {
        // The day request is scoped to the current month as yyyy-MM and the month request to the
        // current year as yyyy; the other two arguments are fixed.
        dataAgent.getPowerDay(socketDevice.getId(), "01", "1", AndroidUtil.formatDate(System.currentTimeMillis(), "yyyy-MM"));
        dataAgent.getPowerMonth(socketDevice.getId(), "01", "1", AndroidUtil.formatDate(System.currentTimeMillis(), "yyyy"));
    }

    @Override
    protected void onDestroy() {
        // Stops this activity listening for responses before teardown.
        dataAgent.unRegisterAPIListener(this);
        super.onDestroy();
    }

    /**
     * Each entry's date is parsed with sdf for x and its data as an integer for y; a bad date or
     * number throws in the loop, is caught and leaves the graph without a series. Min x comes from
     * the first entry, so list order decides where the axis starts.
     */
    void plotData(GraphView graph, List<PowerData> powerDataList, SimpleDateFormat sdf) {
        try {
            if (powerDataList.size() == 0) {
                return;
            }
            DataPoint[] dataPoints = new DataPoint[powerDataList.size()];
            for (int i = 0; i < powerDataList.size(); i++) {
                dataPoints[i] = new DataPoint(sdf.parse(powerDataList.get(i).getDate()),
                        Integer.valueOf(powerDataList.get(i).getData()));
            }

            // One point cannot form a line, so it is drawn as a triangle marker.
            if (powerDataList.size() == 1) {
                PointsGraphSeries<DataPoint> pointsGraphSeries = new PointsGraphSeries<>(dataPoints);
                pointsGraphSeries.setShape(PointsGraphSeries.Shape.TRIANGLE);
                graph.addSeries(pointsGraphSeries);
            } else {
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
                graph.addSeries(series);
            }

            // Dates are printed back in the format they were parsed with; n points get n
            // horizontal labels, and a single point gets two.
            graph.getGridLabelRenderer().setLabelFormatter(new DateAsXAxisLabelFormatter(this, sdf));

            // 水平x軸跨度
            graph.getGridLabelRenderer().setNumHorizontalLabels(dataPoints.length == 1 ? 2 : dataPoints.length);
            // x轴最小值，只有一个点时向前留出一天
            graph.getViewport().setMinX(dataPoints.length == 1 ? dataPoints[0].getX() - 24 * 60 * 60 * 1000 : dataPoints[0].getX());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLabels(GraphView graph, String[] labels) {
        // Replaces any label formatter with fixed labels; the three blank vertical labels leave
        // the y axis without values.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(labels);
        staticLabelsFormatter.setVerticalLabels(new String[]{"", "", ""});
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
    }

    @Override
    public void OnFetchDataSuccess(int token, int code, String resultJson) {
        LogUtil.debug("========="+resultJson);
        dismissLoading();
        // Token 2405 carries day data and 2406 month data; any other token changes nothing but the
        // loading state.
        switch (token) {
            case 2405:
                dayGraph.setTitle(getString(R.string.tongji_day));

                List<PowerData> powerDayDataList = JSON.parseArray(resultJson, PowerData.class);
                if (powerDayDataList.size() > 0) {
                    plotData(dayGraph, powerDayDataList, new SimpleDateFormat("yyyy-MM-dd"));
                } else {
                    // Empty day data gets the labels 0, 15 and 30 instead of a series.
                    setLabels(dayGraph, new String[]{"0", "15", "30"});
                }
                dayGraph.setVisibility(View.VISIBLE);
                break;
            case 2406:
                monthGraph.setTitle(getString(R.string.tongji_month));
                quarterGraph.setTitle(getString(R.string.tongji_quarter));

                List<PowerData> powerMonthDataList = JSON.parseArray(resultJson, PowerData.class);
                if (powerMonthDataList.size() > 0) {
                    plotData(monthGraph, powerMonthDataList, new SimpleDateFormat("yyyy-MM"));
                } else {
                    setLabels(monthGraph, new String[]{"1", "6", "12"});
                    // An empty month list gives labels 1, 6 and 12 on the month graph and four
                    // quarter labels on the quarter graph.
                    setLabels(quarterGraph, new String[]{"1", "2", "3", "4"});
                }

                monthGraph.setVisibility(View.VISIBLE);
                quarterGraph.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int token, Throwable e, String errorJson) {
        // Either request's failure closes the loading indicator and shows the message parsed from
        // the error body.
        dismissLoading();
        showToast(JsonUtil.getErrorMessage(errorJson));
    }
}
