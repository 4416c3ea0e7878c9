// Stand-in for XCL-Charts' FunnelData: one funnel-chart entry; the app only declares a list of them.
package org.xclcharts.chart;

public class FunnelData {
}
