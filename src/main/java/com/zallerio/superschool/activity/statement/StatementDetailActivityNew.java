/*
 * Renders the statement results queried by StatementDetailActivity with hellocharts. Each call to
 * setChartData fills both a column chart and a line chart from the same data. showLineType then
 * shows only the chart that matches the selected type label.
 */
package com.zallerio.superschool.activity.statement;

import android.graphics.Color;
import android.view.View;

import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 报表详情(hellocharts): 与StatementDetailActivity相同的查询, 以柱状图或折线图显示
 */
public class StatementDetailActivityNew extends StatementDetailActivity {

    ColumnChartView chartBar;
    LineChartView chartLine;

    @Override
    protected int getLayout() {
        return R.layout.activity_statement_detail_new;
    }

    @Override
    protected void showLineType() {
        // Shows the line chart only when the label equals the second entry of LINE_TYPES. Any
        // other text, including the first entry, falls back to the column chart.
        boolean line = LINE_TYPES.get(1).equals(textViewLineType.getText().toString());
        chartLine.setVisibility(line ? View.VISIBLE : View.GONE);
        chartBar.setVisibility(line ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setChartData(List<String> category, List<Float> values, String title) {
        // Both charts are rebuilt from the same lists on every call, so switching type through
        // showLineType needs no new query.
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        List<PointValue> points = new ArrayList<>();
        // The x position is the index. For example, three values give columns and points at x=0, 1
        // and 2, labelled by category 0 to 2. category must therefore hold at least values.size()
        // entries, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < values.size(); i++) {
            axisValues.add(new AxisValue(i).setLabel(category.get(i)));
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            subcolumnValues.add(new SubcolumnValue(values.get(i), Color.BLUE));
            // Each column holds a single blue subcolumn whose value is printed on it.
            columns.add(new Column(subcolumnValues).setHasLabels(true));
            points.add(new PointValue(i, values.get(i)));
        }
        ColumnChartData columnChartData = new ColumnChartData(columns);
        columnChartData.setAxisXBottom(new Axis(axisValues).setName(title));
        // The y axis draws grid lines and takes its name from the statement words held by App.
        columnChartData.setAxisYLeft(new Axis().setHasLines(true).setName(App.getInstance().getStatementWords()));
        chartBar.setColumnChartData(columnChartData);
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(points).setColor(Color.BLUE).setHasLabels(true));
        LineChartData lineChartData = new LineChartData(lines);
        // Each chart gets its own Axis objects, but they share the same axisValues labels.
        lineChartData.setAxisXBottom(new Axis(axisValues).setName(title));
        lineChartData.setAxisYLeft(new Axis().setHasLines(true).setName(App.getInstance().getStatementWords()));
        chartLine.setLineChartData(lineChartData);
    }
}
