/*
 * Lets the user bind a school, a major and a student code. On start it requests the full school
 * list and, only after that succeeds, the major list; both are kept in fields that the popups read
 * by position. Tapping the school field opens a half-screen bottom popup with a province-grouped
 * expandable list and a name search. Tapping the major field opens the base screen's list popup
 * filled with majors. Confirm checks that both fields hold text and sends the bind request with
 * the stored token. Success saves the school in the App and finishes with RESULT_OK and a "flash"
 * extra, while either back path finishes with RESULT_CANCELED.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.SchoolExpandGroupListAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.BindSchoolApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.BindMajorEntity;
import com.zallerio.superschool.entity.BindSchoolEntity;
import com.zallerio.superschool.entity.BindSchoolResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class BindSchoolActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_activity_bs_school)
    TextView textViewBSSchool;
    @BindView(R.id.tv_activity_bs_major)
    TextView textViewBSMajor;
    @BindView(R.id.et_activity_bs_xjh)
    EditText edittextBSxjh;
    @BindView(R.id.btn_activity_bs_confirm)
    Button btnBSConfirm;
    private ExpandableListView elvBSTotalSchool;
    /**
     * Recreated each time the school picker opens; showBottomPop checks it for null and for
     * showing so that an open popup is closed instead of a second one being opened.
     */
    private SFPopupWindow bsPopupWindow;
    private Context context;
    /**
     * Groups as returned by the school request, each with a province name and its schools. The
     * full-list adapter and its child click handler both index into this list by group and child
     * position.
     */
    private List<BindSchoolEntity.ResultBean> schooldata;
    private List<BindMajorEntity.ResultBean> majordata;
    /**
     * Rebuilt on every non-empty search and read by the search list's child click handler, so the
     * adapter and the handler must refer to the same list instance.
     */
    private List<BindSchoolEntity.ResultBean> schoolSearch;
    private View bsView;
    private EditText edBSSearchWord;
    private ExpandableListView elvBSSearchSchool;
    /**
     * Each request overwrites this with a new loading dialog, and the callbacks dismiss whatever
     * it holds at that moment. That is why getTotalSchool dismisses its dialog before
     * getTotalMajor replaces it.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bind_school);
        tvCommonTitle.setText("绑定学校");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_CANCELED so the caller knows nothing was bound; the hardware back
                // key below does the same.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's down event; other keys and actions go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // context must be set before getTotalSchool, because the loading dialog and later the
        // adapters use it. Both lists exist before any callback adds to them.
        context = this;
        schooldata = new ArrayList<>();
        majordata = new ArrayList<>();
        //获取总学校数据
        getTotalSchool();
    }

    /**
     * 获取总学校数据
     */
    private void getTotalSchool() {
        // Cleared first so that a repeated load replaces the groups rather than appending to them.
        schooldata.clear();
        dialog = showLoadingDialog(context);
        BindSchoolApi bindSchoolApi = new BindSchoolApi(new HttpOnNextListener<BindSchoolEntity>() {
            @Override
            public void onNext(BindSchoolEntity bindSchoolEntity) {
                dialog.dismiss();
                // A status other than 1 is treated as failure: the list stays empty and the major
                // request is never sent.
                if (bindSchoolEntity.getStatu() != 1) {
                    return;
                }
                schooldata.addAll(bindSchoolEntity.getData());
                // Majors are requested only from here, after the schools were added. A school
                // request that fails or errors therefore leaves majordata empty.
                getTotalMajor();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // The same api class with type "major" loads the major list in getTotalMajor. The bind
        // request sets no type; it sets the school, major, code and token instead.
        bindSchoolApi.setRequestType("school");
        HttpManager.getInstance().doHttpDeal(bindSchoolApi);
    }

    /**
     * 获取总专业数据
     */
    private void getTotalMajor() {
        // Cleared so a repeated call does not duplicate entries. With a non-1 status nothing is
        // added, and the major popup shows an empty list.
        majordata.clear();
        dialog = showLoadingDialog(context);
        BindSchoolApi bindSchoolApi = new BindSchoolApi(new HttpOnNextListener<BindMajorEntity>() {
            @Override
            public void onNext(BindMajorEntity bindMajorEntity) {
                dialog.dismiss();
                if (bindMajorEntity.getStatu() != 1) {
                    return;
                }
                majordata.addAll(bindMajorEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        bindSchoolApi.setRequestType("major");
        HttpManager.getInstance().doHttpDeal(bindSchoolApi);
    }

    @OnClick({R.id.tv_activity_bs_school, R.id.tv_activity_bs_major, R.id.btn_activity_bs_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_bs_school:
                showBottomPop();
                break;
            case R.id.tv_activity_bs_major:
                setPopMajor();
                break;
            case R.id.btn_activity_bs_confirm:
                String school = textViewBSSchool.getText().toString();
                // Both names come from the display fields that the pickers fill, so empty text
                // means that picker was never used.
                if (school.equals("")) {
                    App.showToast("请选择学校");
                    return;
                }
                String major = textViewBSMajor.getText().toString();
                if (major.equals("")) {
                    App.showToast("请选择专业");
                    return;
                }
                // Only space characters are removed, e.g. "2019 0012" becomes "20190012". Other
                // whitespace stays, and an empty code is passed on as is.
                String xjh = edittextBSxjh.getText().toString().replaceAll(" ", "");
                onButtonClick(school, major, xjh);
                break;
        }
    }

    /**
     * 弹出底部弹出框
     */
    private void showBottomPop() {
        // Half the screen height in integer pixels, e.g. 1920 gives 960.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int popHeight = screenHeight * 1 / 2;
        // Tapping the school field while the popup is open closes it and restores full brightness
        // instead of opening another one.
        if (bsPopupWindow != null && bsPopupWindow.isShowing()) {
            bsPopupWindow.dismiss();
            backgroundAlpha(1f);
            return;
        }
        //加载弹出框的布局
        bsView = LayoutInflater.from(BindSchoolActivity.this).inflate(R.layout.popup_bind_school_layout, null);
        //总学校列表
        elvBSTotalSchool = (ExpandableListView) bsView.findViewById(R.id.elv_bs_totalschool);
        //搜索到的学校列表
        elvBSSearchSchool = (ExpandableListView) bsView.findViewById(R.id.elv_bs_searchschool);
        //搜索框
        edBSSearchWord = (EditText) bsView.findViewById(R.id.ed_bs_searchword);
        //搜索按钮
        ImageView btnBSSearcher = (ImageView) bsView.findViewById(R.id.iv_bs_searcher);
        //总学校列表适配器
        SchoolExpandGroupListAdapter bsAdapter = new SchoolExpandGroupListAdapter(context, schooldata);
        // The adapter is built over schooldata as it stands at the moment the popup opens.
        elvBSTotalSchool.setAdapter(bsAdapter);
        // Only the first group is expanded, and only when one exists, since an empty list has no
        // group 0.
        if (schooldata != null && schooldata.size() > 0) {
            elvBSTotalSchool.expandGroup(0);
        }
        elvBSTotalSchool.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                if (bsPopupWindow != null && bsPopupWindow.isShowing()) {
                    bsPopupWindow.dismiss();
                    backgroundAlpha(1f);
                }
                // Reads the same schooldata that backs the adapter, so groupPosition and
                // childPosition index directly into it. Returning false reports the click as not
                // consumed.
                textViewBSSchool.setText(schooldata.get(groupPosition).getSchools().get(childPosition).getSchoolNmae());
                return false;
            }
        });
        //搜索点击
        btnBSSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search does nothing until the schools have loaded.
                if (schooldata == null || schooldata.size() <= 0) {
                    return;
                }
                String searchKey = edBSSearchWord.getText().toString().replaceAll(" ", "");
                // A key that is blank after its spaces are removed switches back to the full list.
                if (TextUtils.isEmpty(searchKey)) {
                    elvBSSearchSchool.setVisibility(View.GONE);
                    elvBSTotalSchool.setVisibility(View.VISIBLE);
                } else {
                    elvBSTotalSchool.setVisibility(View.GONE);
                    elvBSSearchSchool.setVisibility(View.VISIBLE);
                    schoolSearch = new ArrayList<>();
                    // Builds a filtered copy. Each province keeps only the schools whose name
                    // contains the key, case-sensitively, and provinces with no match are dropped.
                    // For example, the key "Tech" turns a province holding "Tech A" and "Art B"
                    // into a new group holding only "Tech A".
                    for (BindSchoolEntity.ResultBean bean : schooldata) {
                        if (bean.getSchools() == null || bean.getSchools().size() <= 0) {
                            continue;
                        }
                        List<BindSchoolEntity.ResultBean.BindSchoolBean> newSchoolBeans = new ArrayList<>();
                        for (BindSchoolEntity.ResultBean.BindSchoolBean bsb : bean.getSchools()) {
                            if (bsb.getSchoolNmae() != null && bsb.getSchoolNmae().contains(searchKey)) {
                                newSchoolBeans.add(bsb);
                            }
                        }
                        if (newSchoolBeans.size() > 0) {
                            BindSchoolEntity.ResultBean found = new BindSchoolEntity.ResultBean();
                            found.setProvinceName(bean.getProvinceName());
                            found.setSchools(newSchoolBeans);
                            schoolSearch.add(found);
                        }
                    }
                    // A new adapter and click listener are set on each search, so both read the
                    // freshly built schoolSearch.
                    SchoolExpandGroupListAdapter searchAdapter = new SchoolExpandGroupListAdapter(context, schoolSearch);
                    elvBSSearchSchool.setAdapter(searchAdapter);
                    if (schoolSearch != null && schoolSearch.size() > 0) {
                        elvBSSearchSchool.expandGroup(0);
                    }
                    elvBSSearchSchool.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                            if (bsPopupWindow != null && bsPopupWindow.isShowing()) {
                                bsPopupWindow.dismiss();
                                backgroundAlpha(1f);
                            }
                            // Indexes schoolSearch, not schooldata, because the positions here
                            // refer to the filtered groups.
                            textViewBSSchool.setText(schoolSearch.get(groupPosition).getSchools().get(childPosition).getSchoolNmae());
                            return false;
                        }
                    });
                }
            }
        });

        // A new popup around the freshly inflated view is built each time; half-screen height and
        // full width make it a bottom sheet.
        bsPopupWindow = new SFPopupWindow(BindSchoolActivity.this);
        bsPopupWindow.setContentView(bsView);
        bsPopupWindow.setHeight(popHeight); // 设置PopupWindow的高度
        bsPopupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        bsPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        // The dismiss listener restores full brightness on every dismissal, including ones that
        // skip the explicit dismiss calls, such as a back press on the focusable popup.
        bsPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity while the popup shows; each dismiss path returns it to 1.
        backgroundAlpha(0.6f);
        bsPopupWindow.update();
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it. INPUT_METHOD_NEEDED and focusable let the search box receive the soft
        // keyboard.
        bsPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置允许在外点击消失
        // 这个参数是为了点击空白时PopupWindow消失。
        // 设置好参数之后再show
        bsPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        bsPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
        bsPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        bsPopupWindow.setFocusable(true);
        // The school field serves as the anchor for its window, and the gravity places the popup
        // at the bottom centre.
        bsPopupWindow.showAtLocation(textViewBSSchool, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        bsPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果触摸位置在窗口外面则销毁
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // An outside touch dismisses the popup and is consumed here, so it does not
                    // also reach the views beneath.
                    bsPopupWindow.dismiss();
                    backgroundAlpha(1f);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Delegates to the base screen's list popup. The two overrides below check the text view's id,
     * so they act only for the major field.
     */
    public void setPopMajor() {
        showPopList(textViewBSMajor);
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        // Fills the popup list with one row per major, showing its professional name, backed
        // directly by majordata.
        if (textView.getId() == R.id.tv_activity_bs_major) {
            CommonAdapter<BindMajorEntity.ResultBean> adapter = new CommonAdapter<BindMajorEntity.ResultBean>(context, majordata, R.layout.item_pop_client_enter_layout) {

                @Override
                public void setViewData(ViewHolder mHolder, BindMajorEntity.ResultBean mData, int position) {
                    mHolder.setText(mData.getProfessional_Name(), R.id.menuitem_sort_right);
                }
            };
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // The position refers to the majordata list given to the adapter above, so both must stay
        // the same list.
        if (textView.getId() == R.id.tv_activity_bs_major) {
            textViewBSMajor.setText(majordata.get(position).getProfessional_Name());
        }
    }

    /**
     * 绑定学校
     *
     * @param school 学校名称
     * @param major  专业名称
     * @param xjh    学籍号
     */
    public void onButtonClick(final String school, String major, String xjh) {
        // school is final because the success callback saves it after the request returns.
        dialog = showLoadingDialog(context);
        BindSchoolApi bindSchoolApi = new BindSchoolApi(new HttpOnNextListener<BindSchoolResponse>() {
            @Override
            public void onNext(BindSchoolResponse bindSchoolResponse) {
                dialog.dismiss();
                // On a non-1 status the server message is shown and the screen stays open, so the
                // user can retry.
                if (bindSchoolResponse.getStatu() != 1) {
                    App.showToast(bindSchoolResponse.getMsg());
                    return;
                }
                App.showToast(bindSchoolResponse.getMsg());
                // Saves the bound school in the App, then returns RESULT_OK with "flash" set to
                // true so the caller can tell that the binding changed.
                App.getInstance().saveUserSchool(school);
                Intent data = new Intent();
                data.putExtra("flash", true);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The exception message is shown to the user before the dialog is dismissed.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        bindSchoolApi.setSchoolName(school);
        bindSchoolApi.setProfessional(major);
        bindSchoolApi.setStudentCode(xjh);
        bindSchoolApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(bindSchoolApi);
    }
    /**
     * Named listener class used by showBottomPop so that any dismissal restores the background
     * alpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
