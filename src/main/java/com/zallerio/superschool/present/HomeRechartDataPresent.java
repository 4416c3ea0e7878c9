/*
 * Fetches one category record over HTTP and draws it as a two-series radar chart on the home
 * screen. getRaderWapData clears the shared list, sends the request through HttpManager, and on
 * success code 1 adds the returned category and calls setRaderDetailData. That method reads only
 * element 0 of the list. Each of seven axis labels pairs one value from the first series with one
 * from the second, and the inner formatter maps axis positions back to those labels.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.zallerio.superschool.api.GetRarderMapDataApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetRarderMapDataEntity;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DisplayUtil;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.view.MyRadarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Features:    首页 图谱数据
 */
public class HomeRechartDataPresent {

    private HomeFragment homeFragment;

    //图谱
    private MyRadarChart radarChart;
    private Context context;

    //图谱数据
    private List<GetRarderMapDataEntity.ResultBean.CategoryBean> raderWapListData;

    /**
     * The chart and context are kept for later drawing. The list starts empty, so
     * setRaderDetailData must not run before a successful response has added an entry, or get(0)
     * fails.
     */
    public HomeRechartDataPresent(HomeFragment homeFragment, MyRadarChart radarChart, Context context) {
        this.homeFragment = homeFragment;
        this.radarChart = radarChart;
        this.context = context;
        //图谱数据
        raderWapListData = new ArrayList<>();
    }


    /**
     * 获取雷达数据
     */
    public void getRaderWapData(String code, String name, String sign) {
        //清空图谱的数据，转换参数使用
        raderWapListData.clear();
        // The listener runs when the response arrives. The list is cleared before each request, so
        // each response adds to a fresh list and the chart reads the entry at index 0.
        GetRarderMapDataApi defectApi = new GetRarderMapDataApi(new HttpOnNextListener<GetRarderMapDataEntity>() {
            @Override
            public void onNext(GetRarderMapDataEntity getRarderMapDataEntity) {
                // Any success value other than 1 skips the chart and shows the server message as a
                // toast instead. The chart keeps whatever data it already had.
                if (getRarderMapDataEntity.getSuccess() == 1) {
                    //将数据解析用于转化MP比较样式
                    GetRarderMapDataEntity.ResultBean.CategoryBean categoryBean = getRarderMapDataEntity.getResult().getCategory();
                    raderWapListData.add(categoryBean);
                    setRaderDetailData();
                } else {
                    App.showToast(getRarderMapDataEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed to the base listener first and then logged with the exception
                // message. The chart is left unchanged.
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        }, homeFragment);

        // All request parameters are set on the api object before HttpManager issues it.
        defectApi.setName(name);
        defectApi.setSign(sign);
        defectApi.setCode(code);
        HttpManager.getInstance().doHttpDealFragment(defectApi);
    }

    /**
     * 设置图谱数据
     */
    public void setRaderDetailData() {
        radarChart.setDescription(null);
        // set the line width
        radarChart.setWebLineWidth(DisplayUtil.dip2pxFolat(context, 0.5f));
        radarChart.setWebLineWidthInner(DisplayUtil.dip2pxFolat(context, 0.5f));
        // Web lines are drawn at alpha 40 out of 255, and the chart is told to skip 2 web lines
        // between drawn ones.
        radarChart.setWebAlpha(40);
        radarChart.setSkipWebLineCount(2);
        // The label order fixes the axis order. Index k of mParties names the k-th entry in both
        // series, and the same array feeds the x-axis formatter.
        String[] mParties = new String[]{
                "客户开发", "订单数", "转介绍", "成交数", "线索", "回访量", "订单金额"
        };
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        // Both series read only raderWapListData.get(0), and each getter is cast to float.
        // entries1 and entries2 must keep the same label order so the two outlines compare value
        // for value.
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetIdCount(), mParties[0]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetOrderMainInfo(), mParties[1]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetmobile_phone(), mParties[2]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetactual_amount(), mParties[3]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetattention(), mParties[4]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetaccounts_user(), mParties[5]));
        entries1.add(new RadarEntry((float) raderWapListData.get(0).getGetcontract_amountCount(), mParties[6]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetIdfk_customer(), mParties[0]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getFk_DepartmentIDId(), mParties[1]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetFk_salesmanid(), mParties[2]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetamountFk(), mParties[3]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetfk_Department(), mParties[4]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetfk_DepartmentID(), mParties[5]));
        entries2.add(new RadarEntry((float) raderWapListData.get(0).getGetfk_DepartmentIDCount(), mParties[6]));
        // Each set is an unfilled outline 1 dp wide, converted to pixels, with an empty label. The
        // two sets differ only by colour.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
        set1.setColor(Color.rgb(255, 120, 0));
        set1.setDrawFilled(false);
        set1.setLineWidth(DisplayUtil.dip2pxFolat(context, 1F));
        RadarDataSet set2 = new RadarDataSet(entries2, "");
        set2.setColor(Color.rgb(11, 161, 150));
        set2.setDrawFilled(false);
        set2.setLineWidth(DisplayUtil.dip2pxFolat(context, 1F));
        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);
        sets.add(set2);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(DisplayUtil.dip2pxFolat(context, 6f));
        // A value text size is set, but values are not drawn, so points carry no numeric labels.
        data.setDrawValues(false);
        radarChart.setData(data);
        radarChart.invalidate();
        //设置图的顶部 偏移
        radarChart.setTop(DisplayUtil.dip2px(context, 0));
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        // The x-axis asks the formatter for a label at each spoke position, which maps to an entry
        // of mParties.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(mParties));
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        // Three y-axis labels are requested but not forced, and the labels are hidden anyway.
        // setStartAtZero(false) lets the axis minimum follow the data instead of being pinned at
        // 0.
        yAxis.setLabelCount(3, false);
        yAxis.setTextSize(DisplayUtil.dip2pxFolat(context, 6f));
        yAxis.setStartAtZero(false);
    }

    /**
     * Maps a float axis position to a label. The value is truncated to int and taken modulo the
     * array length, so 8.0 with seven labels gives 8 % 7 = 1, the second label. An empty array
     * yields an empty string.
     */
    public class MyXAxisValueFormatter implements IAxisValueFormatter {
        private String[] mValues;

        public MyXAxisValueFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (mValues.length > 0) {
                return mValues[(int) value % mValues.length];
            } else {
                return "";
            }
        }
    }
}
