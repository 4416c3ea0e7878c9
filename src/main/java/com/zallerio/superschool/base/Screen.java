/*
 * Base activity whose subclasses fill in empty hooks, which this class calls back. onCreate runs
 * the startup hooks in a fixed order. XRefreshView listeners call setPullData and setPullDataMore.
 * The bottom popup list calls setPopListView and then setPopListViewItemData. Permission results
 * call the doYourNeedDo methods or setPerssion. The static setRefresh, showPopList and
 * showDatePicker take a Context or PageHost instead of this activity, so other PageHost
 * implementations can use them.
 */
package com.zallerio.superschool.base;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.andview.refreshview.XRefreshView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 页面基类:标题栏容器、加载框、权限、上下拉刷新、底部列表弹窗、日期选择
 */
public abstract class Screen extends RxAppCompatActivity implements PageHost {

    /**
     * The checker remembers only the last id and time, so clicking a different control starts a
     * new one-second window.
     */
    public ClickUtil clickUtil = new ClickUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are set up first, then the parameterless initData, then the
        // state-aware initData, and listeners are wired last.
        initView();
        initData();
        initData(savedInstanceState);
        initEvent();
    }

    /**
     * 子类布局加载到父类容器中,随后绑定控件
     */
    @Override
    public void setContentView(int layoutResID) {
        // The shared shell layout is always set first and the subclass layout is attached into its
        // content frame, so title-bar ids exist on every screen that uses this method.
        super.setContentView(R.layout.activity_screen);
        LayoutInflater.from(this).inflate(layoutResID, (FrameLayout) findViewById(R.id.frame_screen_content), true);
        // ButterKnife binds only after both layouts are inflated; binding earlier would miss the
        // subclass views.
        ButterKnife.bind(this);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public void initEvent() {
    }

    /**
     * Each title setter, and registerTitleBack, makes the title container visible, so calling any
     * one of them shows the bar.
     */
    public void setScreenTitle(String title) {
        findViewById(R.id.relative_screen_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_view_screen_title)).setText(title);
    }

    public void setScreenTitleMiddle(String title) {
        findViewById(R.id.relative_screen_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_view_screen_title_middle)).setText(title);
    }

    public void registerTitleBack() {
        findViewById(R.id.relative_screen_title).setVisibility(View.VISIBLE);
        View back = findViewById(R.id.image_view_screen_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 显示加载框,调用者负责dismiss
     */
    public Dialog showLoadingDialog(Context context) {
        // The dialog is built on the passed context, which need not be this activity. Outside
        // touches do not close it, and the returned reference is the only handle for closing it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void setTextViewShowText(TextView textView, String text) {
        // Text that StringUtil.isNull reports as null-like is shown as an empty string.
        textView.setText(StringUtil.isNull(text) ? "" : text);
    }

    /**
     * 审核信息标题:有审核记录或可审核时显示
     */
    public void isTextReviewInformationShow(int size, boolean isConfirm, TextView textView) {
        // Example: size 0 with isConfirm false gives GONE, so the view takes no space; size 2, or
        // isConfirm true, shows it.
        textView.setVisibility(size > 0 || isConfirm ? View.VISIBLE : View.GONE);
    }

    public void setNowDate(TextView textView) {
        // Formats the current moment with the yyyy-MM-dd pattern in the default time zone.
        textView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    /**
     * 背景变暗/恢复
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole window; showPopList passes 0.6 to dim it and 1 to restore
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public boolean hasPermission(String... permissions) {
        // Returns true only when every permission is granted; an empty argument list also returns
        // true because the loop never runs.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int code, String... permissions) {
        // The answer arrives later in onRequestPermissionsResult, carrying the same code.
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    /**
     * 1100拍照、1101读写、1102定位:授权后执行对应操作,否则提示开启权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, so when several permissions share one code the outcome
        // follows the first. An empty result array counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 1100:
                if (granted) doYourNeedDoCarme(); else setPerssion("拍照");
                break;
            case 1101:
                if (granted) doYourNeedDoWriteAndRead(); else setPerssion("读写");
                break;
            case 1102:
                if (granted) doYourNeedDoGetLocation(); else setPerssion("定位");
                break;
            // Other codes are ignored here, so subclasses that override this method and call super
            // can handle them.
            default:
                break;
        }
    }

    public void doYourNeedDoCarme() {
    }

    public void doYourNeedDoWriteAndRead() {
    }

    public void doYourNeedDoGetLocation() {
    }

    /**
     * Called for each denied code that is handled above; the name is inserted into the toast text.
     */
    public void setPerssion(String permissionName) {
        App.showToast("该功能需要开启" + permissionName + "权限");
    }

    //下拉刷新
    public void setPullData() {
    }

    //上拉加载
    public void setPullDataMore(XRefreshView refreshView) {
    }

    /**
     * 开启下拉刷新和上拉加载
     */
    public void setDataRefershPageMore(XRefreshView refreshView) {
        setRefresh(refreshView, true);
    }

    /**
     * 只开启下拉刷新
     */
    public void setDataRefershNoPageMore(XRefreshView refreshView) {
        setRefresh(refreshView, false);
    }

    private void setRefresh(XRefreshView refreshView, boolean loadMore) {
        setRefresh(this, refreshView, loadMore);
    }

    public static void setRefresh(final PageHost host, final XRefreshView refreshView, boolean loadMore) {
        // Pull-down refresh is always enabled; only load-more depends on the flag.
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(loadMore);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                host.setPullData();
                // stopRefresh runs as soon as setPullData returns, without waiting for any work
                // that method starts.
                refreshView.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is not stopped here; the host gets the view so it can end the loading
                // state itself.
                host.setPullDataMore(refreshView);
            }
        });
    }

    /**
     * 底部列表弹窗:子类在setPopListView中按textView填充列表,在setPopListViewItemData中处理点击
     */
    public void showPopList(TextView textView) {
        showPopList(this, this, textView);
    }

    public static void showPopList(Context context, final PageHost host, final TextView textView) {
        ListView listView = new ListView(context);
        // The final true makes the popup focusable, so it takes touch and key input while shown.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The host fills the list before it is shown and can choose the contents by which text
        // view opened it.
        host.setPopListView(listView, textView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first fires the dismiss listener, which restores the window alpha,
                // before the host handles the chosen position.
                popupWindow.dismiss();
                host.setPopListViewItemData(position, textView);
            }
        });
        // A background plus outside-touchable lets a tap outside close the popup, and that path
        // also runs the alpha-restoring listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                host.backgroundAlpha(1f);
            }
        });
        // The window is dimmed before the popup shows at the bottom of the anchor's window, full
        // width.
        host.backgroundAlpha(0.6f);
        popupWindow.showAtLocation(textView, Gravity.BOTTOM, 0, 0);
    }

    public void setPopListView(ListView listView, TextView textView) {
    }

    public void setPopListViewItemData(int position, TextView textView) {
    }

    /**
     * 选择日期和时间,结果如 2018-01-01 12:00
     */
    public void showBottoPopupWindow(TextView textView, String title) {
        showDatePicker(this, textView, title, true, null);
    }

    /**
     * 选择日期,结果如 2018-01-01
     */
    public void showBottoPopupWindowDate(TextView textView, String title) {
        showDatePicker(this, textView, title, false, null);
    }

    /**
     * 选择日期后显示清除按钮
     */
    public void showBottoPopupWindowDelete(TextView textView, String title, TextView deleteView) {
        showDatePicker(this, textView, title, false, deleteView);
    }

    /**
     * 起止时间:标题含"起始"/"开始"时填起始时间,否则填结束时间
     */
    public void showstartEndPopupWindow(TextView startView, TextView endView, String title) {
        // Example: a title containing 开始 writes into startView; any other title writes into
        // endView.
        showDatePicker(this, isStartTitle(title) ? startView : endView, title, true, null);
    }

    public void showstartEndWindowDate(TextView startView, TextView endView, String title) {
        showDatePicker(this, isStartTitle(title) ? startView : endView, title, false, null);
    }

    private boolean isStartTitle(String title) {
        // Throws NullPointerException when the title is null.
        return title.contains("起始") || title.contains("开始");
    }

    /**
     * 日期(和时间)选择,选完写入textView;Screen和StateFragment共用
     */
    public static void showDatePicker(final Context context, final TextView textView, final String title, final boolean withTime, final View showAfter) {
        // One Calendar, starting at now, is shared by both dialogs. The date step keeps the
        // current hour and minute until the time step overwrites them.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based like Calendar's, so the month passes through
                // unchanged; for example, March arrives as 2.
                calendar.set(year, month, day);
                if (!withTime) {
                    textView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()));
                    // showAfter is only shown in date-only mode; in the date-and-time path it is
                    // ignored.
                    if (showAfter != null) showAfter.setVisibility(View.VISIBLE);
                    return;
                }
                // The time dialog opens only after a date is set, preset to the current hour and
                // minute in 24-hour mode. Cancelling it leaves textView unchanged.
                TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timeDialog.setTitle(title);
                timeDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        dateDialog.show();
    }

    /**
     * 防重复点击:同一控件1秒内再次点击返回true
     */
    public static class ClickUtil {
        private int lastId;
        private long lastTime;

        /**
         * Example: check(5) at 0 ms returns false, and check(5) at 600 ms returns true. A later
         * check(5) at 1700 ms returns false, because the gap is measured from the 600 ms call.
         * Every call, repeated or not, resets the stored id and time.
         */
        public boolean check(int id) {
            long now = System.currentTimeMillis();
            boolean repeat = id == lastId && now - lastTime < 1000;
            lastId = id;
            lastTime = now;
            return repeat;
        }
    }
}
