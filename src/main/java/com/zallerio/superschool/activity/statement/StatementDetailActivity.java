/*
 * Report chart screen. The intent supplies the title, report button and report type, and the date
 * range defaults to January 1 of this year through today. initData fetches the report once; after
 * that the user changes department, date type or dates and presses the run button to fetch again.
 * Only the chart type applies at once, by switching which chart is visible. Each response becomes
 * one float series that feeds both charts, so a type switch needs no new request. getLayout and
 * getDateType are protected so a subclass can supply another layout or date type.
 */
package com.zallerio.superschool.activity.statement;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetReportDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetReportDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 报表详情: 按部门、日期类型(日/月/年)和起止时间统计, 以柱状图或折线图显示
 */
public class StatementDetailActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_department)
    TextView textViewDepartment;                    //部门: 全部部门/本部门
    @BindView(R.id.relative_layout_statement_department)
    RelativeLayout relativeLayoutStatementDepartment;
    @BindView(R.id.text_view_line_type)
    TextView textViewLineType;                      //图形: 柱状图/折线图
    @BindView(R.id.relative_layout_statement_line_type)
    RelativeLayout relativeLayoutStatementLineType;
    @BindView(R.id.text_view_statement_start_time)
    TextView textViewStatementStartTime;
    @BindView(R.id.text_view_statement_end_time)
    TextView textViewStatementEndTime;
    @BindView(R.id.chart_bar)
    BarChart chartBar;
    @BindView(R.id.chart_line)
    LineChart chartLine;
    @BindView(R.id.text_view_date_type)
    TextView textViewDateType;                      //日期类型: 日/月/年
    @BindView(R.id.relative_layout_statement_date_type)
    RelativeLayout relativeLayoutStatementDateType;
    @BindView(R.id.text_view_statement_do)
    TextView textViewStatementDo;

    /**
     * Popup option lists. Index 1 of DEPARTMENTS and LINE_TYPES is compared by text in
     * getReportData and showLineType, so reordering them changes what the request sends and which
     * chart shows.
     */
    static final List<String> DEPARTMENTS = Arrays.asList("全部部门", "本部门");
    static final List<String> LINE_TYPES = Arrays.asList("柱状图", "折线图");
    static final List<String> DATE_TYPES = Arrays.asList("日", "月", "年");

    protected String reportBtn;
    protected String reportType;
    /**
     * Set by setPopListView to the list the open popup shows, so setPopListViewItemData maps the
     * tapped position back through that same list.
     */
    protected List<String> popItems;

    @Override
    protected void initView() {
        super.initView();
        setContentView(getLayout());
        textViewCommonClientTitlePush.setText(getIntent().getStringExtra("title"));
        reportBtn = getIntent().getStringExtra("reportBtn");
        reportType = getIntent().getStringExtra("reportType");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // For a yyyy-MM-dd value, substring(0, 5) keeps the year and its dash, so the start date
        // becomes January 1 of the current year.
        textViewStatementStartTime.setText(today.substring(0, 5) + "01-01");
        textViewStatementEndTime.setText(today);
    }

    protected int getLayout() {
        return R.layout.activity_statement_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        getReportData();
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.relative_layout_statement_department, R.id.relative_layout_statement_line_type, R.id.text_view_statement_start_time, R.id.text_view_statement_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.relative_layout_statement_department:
                showPopList(textViewDepartment);
                break;
            case R.id.relative_layout_statement_line_type:
                showPopList(textViewLineType);
                break;
            case R.id.text_view_statement_start_time:
                showBottoPopupWindowDate(textViewStatementStartTime, "开始时间");
                break;
            case R.id.text_view_statement_end_time:
                showBottoPopupWindowDate(textViewStatementEndTime, "结束时间");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.relative_layout_statement_date_type, R.id.text_view_statement_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_statement_date_type:
                showPopList(textViewDateType);
                break;
            case R.id.text_view_statement_do:
                getReportData();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        // Options are chosen by the identity of the text view. Department and line type get their
        // own lists, and any other view, here the date-type one, gets DATE_TYPES.
        popItems = textView == textViewDepartment ? DEPARTMENTS : textView == textViewLineType ? LINE_TYPES : DATE_TYPES;
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, popItems));
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        textView.setText(popItems.get(position));
        // Only a chart-type choice acts at once. Department and date-type choices wait for the
        // next fetch.
        if (textView == textViewLineType) {
            showLineType();
        }
    }

    protected String getDateType() {
        return textViewDateType.getText().toString();
    }

    public void getReportData() {
        GetReportDetailApi getReportDetailApi = new GetReportDetailApi(new HttpOnNextListener<GetReportDetailEntity>() {
            @Override
            public void onNext(GetReportDetailEntity getReportDetailEntity) {
                if (getReportDetailEntity.getSuccess() != 1) {
                    App.showToast(getReportDetailEntity.getMsg());
                    return;
                }
                GetReportDetailEntity.ResultBean result = getReportDetailEntity.getResult();
                List<Float> values = new ArrayList<>();
                // Only the first series is used. Each value must parse as a float, or
                // Float.parseFloat throws NumberFormatException and no chart is drawn.
                for (String value : result.getSeries().get(0).getData()) {
                    values.add(Float.parseFloat(value));
                }
                setChartData(result.getCategory(), values, result.getTitle());
                showLineType();
            }
        }, this);
        // The department is matched by its shown text. Only DEPARTMENTS.get(1) sends deptype 1
        // with the user's department id. Any other text, including an unset field, sends deptype 0
        // and an empty department.
        boolean ownDepartment = DEPARTMENTS.get(1).equals(textViewDepartment.getText().toString());
        getReportDetailApi.setName(App.getInstance().getUserName());
        getReportDetailApi.setBtn(reportBtn);
        getReportDetailApi.setReporttype(reportType);
        getReportDetailApi.setDatetype(getDateType());
        getReportDetailApi.setDeptype(ownDepartment ? "1" : "0");
        getReportDetailApi.setDepartment(ownDepartment ? App.getInstance().getUserDeparmentID() + "" : "");
        getReportDetailApi.setStartTime(textViewStatementStartTime.getText().toString());
        getReportDetailApi.setEndTime(textViewStatementEndTime.getText().toString());
        HttpManager.getInstance().doHttpDeal(getReportDetailApi);
    }

    protected void showLineType() {
        // Any text other than LINE_TYPES.get(1) shows the bar chart, so bars are shown until the
        // line option is chosen.
        boolean line = LINE_TYPES.get(1).equals(textViewLineType.getText().toString());
        chartLine.setVisibility(line ? View.VISIBLE : View.GONE);
        chartBar.setVisibility(line ? View.GONE : View.VISIBLE);
    }

    /**
     * 柱状图和折线图: 每个统计区间一个点, 标签为区间名, 图例为报表的统计项
     */
    protected void setChartData(final List<String> category, List<Float> values, String title) {
        // With no categories both charts are cleared and left empty. Returning here also keeps the
        // formatter below from taking a modulo by zero.
        if (category.isEmpty()) {
            chartBar.clear();
            chartLine.clear();
            return;
        }
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is an entry index. The modulo wraps it into the category range;
                // for example, with 3 categories an axis value of 4 shows category 1.
                return category.get((int) value % category.size());
            }
        };
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<Entry> lineEntries = new ArrayList<>();
        // Entries get x positions 0, 1, 2 and so on, matching the category indexes, and the same
        // values feed both charts.
        for (int i = 0; i < values.size(); i++) {
            barEntries.add(new BarEntry(i, values.get(i)));
            lineEntries.add(new Entry(i, values.get(i)));
        }
        // The legend label comes from App.getStatementWords, not from the response.
        String label = App.getInstance().getStatementWords();
        for (XAxis xAxis : new XAxis[]{chartBar.getXAxis(), chartLine.getXAxis()}) {
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // One label per category, so each bar or point gets its own axis name through the
            // shared formatter.
            xAxis.setLabelCount(category.size());
            xAxis.setValueFormatter(formatter);
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, label);
        barDataSet.setColor(Color.BLUE);
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        // The left axis starts at 0, so bar heights are measured from zero, and the right axis is
        // hidden.
        chartBar.getAxisLeft().setAxisMinValue(0f);
        chartBar.getAxisRight().setEnabled(false);
        chartBar.setDescription(title);
        chartBar.setData(new BarData(barDataSets));
        LineDataSet lineDataSet = new LineDataSet(lineEntries, label);
        lineDataSet.setColor(Color.BLUE);
        chartLine.setDescription(title);
        chartLine.setData(new LineData(lineDataSet));
    }
}
