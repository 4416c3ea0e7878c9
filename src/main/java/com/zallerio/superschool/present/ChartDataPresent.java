/*
 * Fetches a report for the current user's department for the single date `nowDate` and draws it as
 * a bar chart on the chart passed in. The constructor stores its arguments, creates the three
 * shared lists and calls getReportData, so the request starts as soon as the object is built. On a
 * successful response the category strings fill the x-label list and the first series' data fills
 * the y-value list. The chart is then either cleared so its no-data text shows, or styled and
 * filled by setBarChartData. MyXFormatter maps each bar's x position back to its category label.
 */
package com.zallerio.superschool.present;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zallerio.superschool.api.GetReportDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetReportDetailEntity;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class ChartDataPresent {
    /**
     * Bar entries rebuilt on each setBarChartData call; the dataset created on the first draw
     * holds this same list object.
     */
    private ArrayList<BarEntry> valuesBar;
    private BarChart chartBar;
    /**
     * Category labels from the latest response; their count sets how many bars and axis labels are
     * drawn.
     */
    private List<String> xStringListBar;
    /**
     * Numeric values as strings, parsed with Float.parseFloat later; the list must hold at least
     * as many items as xStringListBar, because setBarChartData indexes it by the label count.
     */
    private List<String> yStringListBar;
    private HomeFragment homeFragment;
    private String stringTitle;
    private String userName;
    private String nowDate;//当前日期

    /**
     * 获取图形报表构造函数
     *
     * @param homeFragment
     * @param chartBar
     * @param userName
     * @param nowDate
     */
    public ChartDataPresent(HomeFragment homeFragment, BarChart chartBar, String userName, String nowDate) {
        this.homeFragment = homeFragment;
        this.chartBar = chartBar;
        this.userName = userName;
        this.nowDate = nowDate;
        yStringListBar = new ArrayList<String>();
        xStringListBar = new ArrayList<String>();
        valuesBar = new ArrayList<BarEntry>();
        getReportData();
    }

    /**
     * Builds and sends the report request; the listener below runs when the response arrives, and
     * it clears both lists first, so calling this again refreshes the chart.
     */
    public void getReportData() {
        GetReportDetailApi getReportDetailApi = new GetReportDetailApi(new HttpOnNextListener<GetReportDetailEntity>() {
            @Override
            public void onNext(GetReportDetailEntity getReportDetailEntity) {
                // Any success code other than 1 only shows the server message and leaves the chart
                // as it was.
                if (getReportDetailEntity.getSuccess() != 1) {
                    App.showToast(getReportDetailEntity.getMsg());
                    return;
                }
                xStringListBar.clear();
                yStringListBar.clear();
                for (int i = 0; i < getReportDetailEntity.getResult().getCategory().size(); i++) {
                    xStringListBar.add(getReportDetailEntity.getResult().getCategory().get(i));
                }
                // Only the series at index 0 is read; an empty series list throws here.
                for (int i = 0; i < getReportDetailEntity.getResult().getSeries().get(0).getData().size(); i++) {
                    yStringListBar.add(getReportDetailEntity.getResult().getSeries().get(0).getData().get(i));
                }
                stringTitle = getReportDetailEntity.getResult().getTitle();
                // Emptiness is judged by the categories alone, not by the values.
                if (xStringListBar.size() == 0) {
                    //无数据时清空柱状图
                    chartBar.setNoDataText("暂无数据");
                    chartBar.setNoDataTextColor(Color.BLUE);
                    // Removing the chart data is what makes the no-data text set above appear.
                    chartBar.clear();
                } else {
                    setBarChartData(xStringListBar, yStringListBar, stringTitle);
                    chartBar.notifyDataSetChanged();
                    //刷新显示的数据
                    chartBar.invalidate();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, homeFragment);
        // Start and end time are both `nowDate`; the department id comes from App and is turned
        // into a string by concatenation.
        getReportDetailApi.setName(userName);
        getReportDetailApi.setBtn("2");
        getReportDetailApi.setDatetype("日");
        getReportDetailApi.setDepartment(App.getInstance().getUserDeparmentID() + "");
        getReportDetailApi.setReporttype("销售机会");
        getReportDetailApi.setDeptype("1");
        getReportDetailApi.setStartTime(nowDate);
        getReportDetailApi.setEndTime(nowDate);
        // Sends the request through HttpManager with the fragment given to the API object; the
        // result comes back through onNext or onError above.
        HttpManager.getInstance().doHttpDealFragment(getReportDetailApi);
    }

    /**
     * 加载表格数据
     *
     * @param xValues X轴坐标的结果
     * @param yValues Y轴坐标的结果
     * @param title   标题
     */
    public void setBarChartData(List<String> xValues, List<String> yValues, String title) {
        /**
         * 清空数据
         */
        valuesBar.clear();

        //左边Y轴
        YAxis leftAxisBar = chartBar.getAxisLeft();
        // A zero minimum makes every bar grow from a zero baseline.
        leftAxisBar.setAxisMinValue(0f);
        //右边Y轴
        YAxis rightAxisBar = chartBar.getAxisRight();
        // Only the left axis shows a scale.
        rightAxisBar.setEnabled(false);

        //标签，X轴标签
        XAxis xAxis = chartBar.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);// 设置字体大小
        xAxis.setTextColor(Color.RED);// 设置字体颜色
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // One axis label per category.
        xAxis.setLabelCount(xValues.size());// 标签数量
        xAxis.setAvoidFirstLastClipping(false);// 避免剪切
        //使用X轴的值
        if (xValues.size() > 0 ) {
            // With no categories the formatter is not set, so the axis keeps its existing
            // formatter.
            IAxisValueFormatter myXFormatter = new MyXFormatter(xValues);
            xAxis.setValueFormatter(myXFormatter);
        }

        //图例的样式设置
        Legend legend = chartBar.getLegend();
        legend.setForm(Legend.LegendForm.NONE);//不显示图例的形状
        legend.setTextColor(Color.parseColor("#ffffff"));//设置图例的颜色
        legend.setTextSize(2f);//设置图例标签文本的大小
        legend.setFormToTextSpace(5f);//设置图例形状与文字的间距
        legend.setMaxSizePercent(0.5f);//设置图例标示最大占图标的大小

        //下面的设置是图形图标样式的设置
        chartBar.animateXY(500, 1000);//设置动画,这里是指图形开始走动的动画
        chartBar.getXAxis().setLabelRotationAngle(60);// 字体斜着显示
        //不显示描述
        chartBar.setDescription(null);
        chartBar.setNoDataText("暂无数据");
        chartBar.setScaleEnabled(false);
        chartBar.setDoubleTapToZoomEnabled(false);
        chartBar.setNoDataTextColor(Color.BLUE);
        //图表显示边框
        chartBar.setDrawGridBackground(true);
        chartBar.setGridBackgroundColor(Color.WHITE);// 网格背景的颜色
        chartBar.setDrawBorders(true);
        chartBar.setBorderColor(Color.GRAY);// 边框的颜色
        chartBar.setBorderWidth(2);// 边框的宽度
        // 设置值
        for (int i = 0; i < xValues.size(); i++) {
            // Each bar's x is its index and its y is the parsed value; for labels ["A","B"] and
            // values ["3","5.5"] this gives entries (0,3) and (1,5.5). A non-numeric value throws
            // NumberFormatException.
            BarEntry value = new BarEntry(i, Float.parseFloat(yValues.get(i)));
            valuesBar.add(value);
        }

        // After the first draw the chart already holds a dataset, so only its values are swapped;
        // the label given when the dataset was created is kept.
        if (chartBar.getData() != null && chartBar.getData().getDataSetCount() > 0) {
            //有数据
            BarDataSet set1 = (BarDataSet) chartBar.getData().getDataSetByIndex(0);
            set1.setValues(valuesBar);
            set1.setColors(new int[]{Color.BLUE});
            chartBar.getData().notifyDataChanged();
            chartBar.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            //没数据
            BarDataSet set1 = new BarDataSet(valuesBar, title);
            set1.setColor(Color.BLACK);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.RED);
            set1.setValueTextSize(9f);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            // create a data object with the datasets
            //创建管理BarDataSet的对象
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            // setColors replaces the colour set above, so the bars end up blue on both paths.
            set1.setColors(new int[]{Color.BLUE});
            BarData data = new BarData(dataSets);
            chartBar.setData(data);
            chartBar.notifyDataSetChanged();
            chartBar.invalidate();
        }
    }

    /**
     * 重写类，扩展IAxisValueFormatter接口
     */
    public class MyXFormatter implements IAxisValueFormatter {
        /**
         * Keeps a reference to the list passed in rather than a copy.
         */
        private List<String> mValues;
        private static final String TAG = "MyXFormatter";
        public MyXFormatter(List<String> values) {
            this.mValues = values;
        }
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // With an empty label list every axis value formats as an empty string.
            String getValues = "";
            if (mValues.size() > 0) {
                // The value is truncated to int and wrapped by the list size; with 3 labels, 1.0
                // gives index 1, 2.7 gives 2 and 4.0 gives 1.
                getValues = mValues.get((int) value % mValues.size());
            }
            return getValues;
        }
    }

}
