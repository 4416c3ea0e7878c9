package com.zallerio.superschool.view.wheelview;

/**
 * 日期滚轮选择器(页面只声明了字段,选择由Screen的日期对话框完成)
 */
public class WheelMainDate {
}
