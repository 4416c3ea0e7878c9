/*
 * Shows a form of customer fields in a RecyclerView, one row per FiledNameEntity.ResultBean, and
 * picks the row layout from the field's texttype. The row kinds are text inputs, single-choice or
 * multi-choice chips, and a tappable row that opens a list popup or a date picker. Typed text and
 * popup choices are kept per adapter position in SparseArrays, so recycled rows show the right
 * content. Each value is also packed into an AddClientBean and posted to the Handler from the
 * constructor, with what set to 124. The lists dataPull, dataPullMulti and dataSingle, and the
 * popup and its views, are shared by all rows, so every bind or popup refills them before use.
 */
package com.zallerio.superschool.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.bean.AddClientBean;
import com.zallerio.superschool.bean.PullMultiCheckBoxBean;
import com.zallerio.superschool.entity.FiledNameEntity;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the plain RecyclerView.ViewHolder type, so onBindViewHolder casts each holder to the
 * right class according to getItemViewType.
 */
public class ClientAddMultiRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Field definitions. The index in this list is the adapter position, which is also the key
     * into etTextAry and pullTextAry.
     */
    private List<FiledNameEntity.ResultBean> arrayList;

    //正常文本的监听类
    private TextWatcher textWatcherNormal;

    /**
     * day, year and month hold the date read in the constructor. Every date picker starts at that
     * date. month is zero-based as Time gives it, which is also what DatePickerDialog expects.
     */
    private int day;

    /**
     * Adapter for the multi-select popup list, made again each time such a popup opens.
     */
    private CommonAdapter<PullMultiCheckBoxBean> commonAdapterMulti;

    //大文本的监听
    private TextWatcher textWatcherBig;

    /**
     * Holder made by the latest onCreateViewHolder call, which is also the value that method
     * returns.
     */
    private RecyclerView.ViewHolder myViewHolder;

    //保存下拉单选的数据
    private List<FiledNameEntity.ResultBean.DataDictionaryBean> dataPull;

    /**
     * A new bean is made on each setAddclientListData call, so every message carries its own
     * object.
     */
    private AddClientBean addClientBean;

    /**
     * Title view inside the popup being built, looked up again by getPopViewShowData for each
     * popup.
     */
    private TextView textViewPullName;

    //下拉单选的数据弹窗
    private PopupWindow popupWindowSingle;

    /**
     * Sure button of the current popup. getPopViewShowData assigns it for each new popup, so click
     * listeners must be set after that call or they go to an older popup's button.
     */
    private TextView textViewSure;

    private TextView textViewCancel;

    /**
     * One checkable bean per dictionary entry for the multi-select popup, filled by getPullData in
     * the same order as dataPull.
     */
    private List<PullMultiCheckBoxBean> dataPullMulti;

    /**
     * Root of the popup's content, inflated again every time a list popup opens.
     */
    private View pullView;

    /**
     * Adapter for the single-select popup list, made again each time such a popup opens.
     */
    private CommonAdapter<FiledNameEntity.ResultBean.DataDictionaryBean> commonAdapter;

    private int year;

    private int month;

    //下拉单选选中的数据
    private String stringRadioButtonCheck = "";

    //复选选中的集合
    private List<String> multiChooseResult = new ArrayList<>();

    /**
     * Used only in the constructor to read the current date.
     */
    private Time time;

    private List<AddClientBean> addClientBeanList = new ArrayList<>();

    private List<Boolean> isCheckList = new ArrayList<>();

    /**
     * Gets one message per value from setAddclientListData; the text rows also post their delayed
     * tasks to it.
     */
    private Handler handler;

    /**
     * Last chip text picked in any single-choice row.
     */
    private String stringSingleChooseResult;

    /**
     * Adapter position of the text row touched last, or -1 before any touch. That row gets focus
     * back when it is bound again.
     */
    private int etFocusPos = -1;
    //保存编辑框的数据，防止数据混乱
    private SparseArray<String> etTextAry = new SparseArray<>();
    //保存下拉选择框显示的数据
    private SparseArray<String> pullTextAry = new SparseArray<>();

    /**
     * Display names of the current row's dictionary entries, given to
     * MultiLineChooseLayout.setList.
     */
    private List<String> dataSingle;

    /**
     * Keeps the context for inflating views, the field list and the handler. Today's date is read
     * only once here, so a form left open past midnight still starts its pickers at the earlier
     * day.
     */
    public ClientAddMultiRecyclerAdapter(Context mContext, List<FiledNameEntity.ResultBean> arrayList, Handler handler) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.handler = handler;
        //新建一个时间对象
        time = new Time();
        //设置为现在的时间
        time.setToNow();
        //取得年
        year = time.year;
        //取得月
        month = time.month;
        //取得日
        day = time.monthDay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the numbers from getItemViewType into a holder and its layout: 1 is normal text, 2
        // big text, 3 single choice, 4 multi choice, 5 list popup or date.
        switch (viewType) {
            case 1:
                myViewHolder = new MyViewHolderNormal(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_add_client_type_normal_text, parent, false));
                break;
            case 2:
                myViewHolder = new MyViewHolderBig(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_add_client_type_big_text, parent, false));
                break;
            case 3:
                myViewHolder = new MyViewHolderSingleChoose(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_add_client_type_single_choose, parent, false));
                break;
            case 4:
                myViewHolder = new MyViewHolderMultiChoose(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_add_client_type_check_box, parent, false));
                break;
            case 5:
                myViewHolder = new MyViewHolderPull(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_add_client_type_pull, parent, false));
                break;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The field shown at this position; listeners made below capture it and position, so they
        // report to this field.
        final FiledNameEntity.ResultBean resultBean = arrayList.get(position);
        // These shared fields get new lists on every bind, so they only ever hold the entries of
        // the row bound last.
        dataPull = new ArrayList<>();
        dataPullMulti = new ArrayList<>();
        dataSingle = new ArrayList<>();
        switch (holder.getItemViewType()) {
            case 1:
                final MyViewHolderNormal viewHolderNormal = (MyViewHolderNormal) holder;
                //判断必填成功
                if (resultBean.getIsmustwrite() == 1) {
                    // The star is shown only when ismustwrite is 1.
                    viewHolderNormal.textViewTypeNormalTextStar.setVisibility(View.VISIBLE);
                }
                viewHolderNormal.textViewTypeNormalTextFileName.setText(resultBean.getFiledtitle() + ":");
                // Removes the watcher an earlier bind put on this recycled EditText, which is kept
                // in its tag, before setText. Otherwise restoring the cached text would fire that
                // watcher and save this row's text under the old row's position, and watchers
                // would pile up.
                viewHolderNormal.editExtTypeNormalTextValue.removeTextChangedListener((TextWatcher) viewHolderNormal.editExtTypeNormalTextValue.getTag());
                // Restores the text typed for this position; a position with nothing typed yet
                // gives null, which the EditText shows as empty.
                viewHolderNormal.editExtTypeNormalTextValue.setText(etTextAry.get(position));
                // Only the row touched last regains focus, with the cursor placed after its text.
                if (etFocusPos == position) {
                    viewHolderNormal.editExtTypeNormalTextValue.requestFocus(); //获取焦点 光标出现
                    viewHolderNormal.editExtTypeNormalTextValue.setSelection(viewHolderNormal.editExtTypeNormalTextValue.getText().length()); //设置光标到最后
                }
                // New watcher tied to this bind's position and field.
                textWatcherNormal = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // When it runs, it warns if a required field is empty, then sends the text
                        // to the handler, even an empty one.
                        final Runnable refreshTask = new Runnable() {
                            @Override
                            public void run() {
                                if (s.toString().equals("") || s.toString().isEmpty()) {
                                    if (resultBean.getIsmustwrite() == 1) {
                                        App.showToast("请输入" + resultBean.getFiledtitle());
                                    }
                                }

                                //获取用户输入的数据
                                setAddclientListData(resultBean, s.toString());

                            }
                        };
                        handler.removeCallbacks(refreshTask);
                        // The text is saved at once, not in the delayed task, so a rebind during
                        // the delay already shows what was typed.
                        etTextAry.put(position, s.toString()); //保存数据，不然会错乱
                        // The value reaches the handler 1000 ms after the change.
                        handler.postDelayed(refreshTask, 1000);
                    }
                };
                viewHolderNormal.editExtTypeNormalTextValue.addTextChangedListener(textWatcherNormal);
                // The tag keeps this watcher so the next bind of this holder can remove it.
                viewHolderNormal.editExtTypeNormalTextValue.setTag(textWatcherNormal);
                viewHolderNormal.editExtTypeNormalTextValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_UP records the row. Returning false lets the EditText handle
                        // the touch as usual.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            etFocusPos = position; //选中才会设置光标位置，主要是需要储存位置
                        }
                        return false;
                    }
                });
                break;
            case 2:
                // Same steps as case 1, except the text is cached inside afterTextChanged and the
                // task runs after 2000 ms.
                final MyViewHolderBig viewHolderBig = (MyViewHolderBig) holder;
                //判断必填成功
                if (resultBean.getIsmustwrite() == 1) {
                    viewHolderBig.textViewTypeBigTextStar.setVisibility(View.VISIBLE);
                }
                viewHolderBig.textViewTypeBigTextFileName.setText(resultBean.getFiledtitle() + ":");
                viewHolderBig.editExtTypeBigTextValue.removeTextChangedListener((TextWatcher) viewHolderBig.editExtTypeBigTextValue.getTag());
                viewHolderBig.editExtTypeBigTextValue.setText(etTextAry.get(position));
                if (etFocusPos == position) {
                    viewHolderBig.editExtTypeBigTextValue.requestFocus(); //获取焦点 光标出现
                    viewHolderBig.editExtTypeBigTextValue.setSelection(viewHolderBig.editExtTypeBigTextValue.getText().length()); //设置光标到最后
                }
                textWatcherBig = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        etTextAry.put(position, s.toString()); //保存数据，不然会错乱
                        final Runnable refreshTask = new Runnable() {
                            @Override
                            public void run() {
                                if (s.toString().equals("") || s.toString().isEmpty()) {
                                    if (resultBean.getIsmustwrite() == 1) {
                                        App.showToast("请输入" + resultBean.getFiledtitle());
                                    }
                                }

                                //获取用户输入的数据
                                setAddclientListData(resultBean, s.toString());
                            }
                        };

                        handler.removeCallbacks(refreshTask);

                        // A big-text value reaches the handler 2000 ms after the change.
                        handler.postDelayed(refreshTask, 2000);
                    }
                };
                viewHolderBig.editExtTypeBigTextValue.addTextChangedListener(textWatcherBig);
                viewHolderBig.editExtTypeBigTextValue.setTag(textWatcherBig);
                viewHolderBig.editExtTypeBigTextValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            etFocusPos = position;  //选中才会设置光标位置，主要是需要储存位置
                        }
                        return false;
                    }
                });
                break;
            case 3:
                MyViewHolderSingleChoose viewHolderSingleChoose = (MyViewHolderSingleChoose) holder;
                // getPullData appends, so the list is emptied first, even though it was just made
                // new.
                dataSingle.clear();
                getPullData(resultBean);

                viewHolderSingleChoose.multiLineChooseLayout.setList(dataSingle);
                // Inside this listener, position is the chip index, not the row; the row's field
                // comes from the captured resultBean.
                viewHolderSingleChoose.multiLineChooseLayout.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                    @Override
                    public void onItemClick(int position, String str) {
                        stringSingleChooseResult = str;
                        setAddclientListData(resultBean, stringSingleChooseResult);
                    }
                });
                //判断必填成功
                if (resultBean.getIsmustwrite() == 1) {
                    viewHolderSingleChoose.textViewTypeSingleChooseStar.setVisibility(View.VISIBLE);
                }
                viewHolderSingleChoose.textViewTypeSingleChooseFileName.setText(resultBean.getFiledtitle() + ":");
                break;
            case 4:
                final MyViewHolderMultiChoose holderMultiChoose = (MyViewHolderMultiChoose) holder;

                dataSingle.clear();
                getPullData(resultBean);

                holderMultiChoose.multiLineChooseLayoutMultiline.setList(dataSingle);
                holderMultiChoose.multiLineChooseLayoutMultiline.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                    @Override
                    public void onItemClick(int position, String str) {
                        // Reads every chip selected now, not just the one clicked, and joins them
                        // with " , ". For example, "A" and "B" selected give "A , B". When the
                        // selection ends up empty, nothing is sent, so the handler keeps the last
                        // value it got.
                        multiChooseResult = holderMultiChoose.multiLineChooseLayoutMultiline.getAllItemSelectedTextWithListArray();
                        if (multiChooseResult != null && multiChooseResult.size() > 0) {
                            String strMulti = "";
                            for (int i = 0; i < multiChooseResult.size(); i++) {
                                if (i == 0) {
                                    strMulti = strMulti + multiChooseResult.get(i);
                                } else {
                                    strMulti = strMulti + " , " + multiChooseResult.get(i);
                                }
                                // Logs the partial string on each pass, so the last log line shows
                                // the full value.
                                LogUtils.d("复选选中的内容", strMulti);
                            }

                            setAddclientListData(resultBean, strMulti);
                        }
                    }
                });
                //判断必填成功
                if (resultBean.getIsmustwrite() == 1) {
                    holderMultiChoose.textViewTypeCheckBoxStar.setVisibility(View.VISIBLE);
                }
                holderMultiChoose.textViewTypeCheckBoxFileName.setText(resultBean.getFiledtitle() + ":");
                break;
            case 5:

                final MyViewHolderPull holderPull = (MyViewHolderPull) holder;
                //判断必填成功
                if (resultBean.getIsmustwrite() == 1) {
                    holderPull.textViewTypePullStar.setVisibility(View.VISIBLE);
                }
                holderPull.textViewTypePullFileName.setText(resultBean.getFiledtitle() + ":");
                // The first bind of a holder saves the choice view's text from the layout in its
                // tag. Later binds of that recycled view use it as the fallback text.
                if (holderPull.textViewTypePullChoiceName.getTag() == null) {
                    holderPull.textViewTypePullChoiceName.setTag(holderPull.textViewTypePullChoiceName.getText().toString());
                }
                // A position with no stored choice shows the saved layout text instead of what the
                // previous row showed. For example, position 3 shows "X" after "X" was picked, and
                // the tag text before that.
                holderPull.textViewTypePullChoiceName.setText(pullTextAry.get(position, (String) holderPull.textViewTypePullChoiceName.getTag()));

                // Inflates the popup layout for the two list types; the date type gets none. The
                // click handler inflates a fresh layout again before it builds the popup.
                switch (resultBean.getTexttype()) {
                    case "下拉":
                        pullView = LayoutInflater.from(mContext).inflate(R.layout.pull_layout, null);
                        break;
                    case "时间":

                        break;
                    case "下拉多选":
                        pullView = LayoutInflater.from(mContext).inflate(R.layout.pull_layout, null);
                        break;
                }


                //对话框点击
                holderPull.relativeTypePullPull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Date rows open a DatePickerDialog at the constructor's date instead of a
                        // popup.
                        if (resultBean.getTexttype().equals("时间")) {
                            DatePickerDialog datePickerDialogs = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                    // i, i1 and i2 are the year, the zero-based month and the day.
                                    // TimeSetUtil writes them into the choice view, and the view's
                                    // text is then cached for this row.
                                    TimeSetUtil.setTimeType(i, i1, i2, holderPull.textViewTypePullChoiceName);
                                    pullTextAry.put(position, holderPull.textViewTypePullChoiceName.getText().toString());
                                }
                            }, year, month, day);
                            datePickerDialogs.setCanceledOnTouchOutside(true);
                            datePickerDialogs.setCancelable(true);
                            datePickerDialogs.show();
                        } else {
                            // popupWindowSingle is shared by all rows, so an open popup is closed
                            // before a new one replaces it.
                            if (popupWindowSingle != null && popupWindowSingle.isShowing()) {
                                popupWindowSingle.dismiss();
                            }
                            pullView = LayoutInflater.from(mContext).inflate(R.layout.pull_layout, null);
                            final ListView listViewPull = pullView.findViewById(R.id.list_view_pull);
                            // The shared lists are emptied because getPullData appends; without
                            // this, entries from an earlier bind or popup would repeat.
                            dataPull.clear();
                            dataPullMulti.clear();
                            // Must run before textViewSure gets a listener, since this call points
                            // textViewSure at the new popup's button.
                            getPopViewShowData(resultBean, pullView, holderPull);
                            getPullData(resultBean);
                            // getPullData adds one entry to each list per dictionary item, so this
                            // hides the list exactly when the field has no dictionary entries.
                            if (dataPull.size() == 0 || dataPullMulti.size() == 0) {
                                listViewPull.setVisibility(View.INVISIBLE);
                            }
                            if (resultBean.getTexttype().equals("下拉")) {
                                // Reset so that a pick from an earlier popup can't be confirmed by
                                // this one.
                                stringRadioButtonCheck = "";
                                commonAdapter = new CommonAdapter<FiledNameEntity.ResultBean.DataDictionaryBean>(mContext, dataPull, R.layout.item_pull_single_choose_layout) {
                                    @Override
                                    public void setViewData(ViewHolder holder, final FiledNameEntity.ResultBean.DataDictionaryBean dataBean, int p) {
                                        holder.setText(dataBean.getChinese_name(), R.id.text_view_item_pull_single_choose);
                                    }
                                };
                                listViewPull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {

                                        // Here position is the index in the popup list, which
                                        // matches dataPull because dataPull backs the list.
                                        stringRadioButtonCheck = dataPull.get(position).getChinese_name();
                                    }
                                });
                                textViewSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //如果没有选择了后  "确认" 取消下面的动画
                                        popupWindowSingle.dismiss();
                                        // An empty choice or the "请选择" text counts as nothing
                                        // picked: a toast appears and nothing is stored. The popup
                                        // closes in both cases.
                                        if (stringRadioButtonCheck.isEmpty() || stringRadioButtonCheck.equals("") || stringRadioButtonCheck.equals("请选择")) {
                                            App.showToast("请先选择" + resultBean.getFiledtitle());
                                        } else {
                                            holderPull.textViewTypePullChoiceName.setText(stringRadioButtonCheck);
                                            // Saved under the row position of the bind, not the
                                            // list index, so the row keeps showing this choice
                                            // when recycled.
                                            pullTextAry.put(position, stringRadioButtonCheck);
                                            setAddclientListData(resultBean, stringRadioButtonCheck);
                                        }
                                    }
                                });
                                listViewPull.setAdapter(commonAdapter);
                                commonAdapter.notifyDataSetChanged();
                            } else if (resultBean.getTexttype().equals("下拉多选")) {
                                // The beans in dataPullMulti are made new by getPullData each time
                                // the popup opens, so checks from an earlier opening are not
                                // restored.
                                commonAdapterMulti = new CommonAdapter<PullMultiCheckBoxBean>(mContext, dataPullMulti, R.layout.item_pull_multi_choose_layout) {
                                    @Override
                                    public void setViewData(ViewHolder holder, final PullMultiCheckBoxBean dataBean, int p) {
                                        holder.setText(dataBean.getChinese_name(), R.id.text_view_pull_multi_name);
                                        final CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box_pull_multi);

                                        // The check state is set from the bean each time a list
                                        // row view is filled, because ListView reuses row views.
                                        checkBox.setChecked(dataBean.isChecked());
                                        checkBox.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Rebuilds the whole string from all checked beans
                                                // in list order. For example, with A, B and C where
                                                // the first and third are checked, it gives "A,C".
                                                // The choice view and the cache change at once,
                                                // before Sure is pressed.
                                                dataBean.setChecked(checkBox.isChecked());
                                                String qqq = "";
                                                for (int i = 0; i < dataPullMulti.size(); i++) {
                                                    if (dataPullMulti.get(i).isChecked()) {
                                                        if (qqq.isEmpty() || qqq.equals("")) {
                                                            qqq = qqq + dataPullMulti.get(i).getChinese_name();
                                                        } else {
                                                            qqq = qqq + "," + dataPullMulti.get(i).getChinese_name();
                                                        }
                                                    }
                                                }
                                                //通过改变checkbox的值后，得到最终的字符串
                                                holderPull.textViewTypePullChoiceName.setText(qqq);
                                                pullTextAry.put(position, qqq);
                                            }
                                        });
                                    }

                                };
                                textViewSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends whatever the checkboxes already wrote into the
                                        // choice view; empty text or "请选择" gets a toast instead.
                                        popupWindowSingle.dismiss();
                                        //如果没有选择了后  "确认" 取消下面的动画
                                        if (holderPull.textViewTypePullChoiceName.getText().toString().isEmpty() || holderPull.textViewTypePullChoiceName.getText().toString().equals("请选择") || holderPull.textViewTypePullChoiceName.getText().toString().equals("")) {
                                            App.showToast("请先选择" + resultBean.getFiledtitle());
                                        } else {
                                            setAddclientListData(resultBean, holderPull.textViewTypePullChoiceName.getText().toString());
                                        }
                                    }
                                });
                                listViewPull.setAdapter(commonAdapterMulti);
                                commonAdapterMulti.notifyDataSetChanged();
                            }
                            // Built once the content is filled in: full width, height of its
                            // content, shown at the bottom of the window that holds the row.
                            popupWindowSingle = new PopupWindow(pullView,
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindowSingle.showAtLocation(holderPull.textViewTypePullChoiceName, Gravity.BOTTOM, 0, 0);
                            popupWindowSingle.setAnimationStyle(R.style.PopupAnimation);
                            popupWindowSingle.update();
                            popupWindowSingle.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                            popupWindowSingle.setTouchable(true);
                            popupWindowSingle.setOutsideTouchable(true);
                            popupWindowSingle.setFocusable(true);
                            popupWindowSingle.setTouchInterceptor(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Touches outside the popup arrive as ACTION_OUTSIDE because
                                    // outside touches are enabled; such a touch is consumed and
                                    // closes the popup.
                                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                        popupWindowSingle.dismiss();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per field definition.
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps texttype names to the view types of onCreateViewHolder. For example, "数值" and "小数点"
        // give 1, like "正常文本", and "时间" gives 5. Any other name gives -1.
        int viewType = -1;
        if (arrayList.get(position).getTexttype().equals("正常文本") || arrayList.get(position).getTexttype().equals("数值") || arrayList.get(position).getTexttype().equals("小数点")) {
            viewType = 1;
        } else if (arrayList.get(position).getTexttype().equals("大文本")) {
            viewType = 2;
        } else if (arrayList.get(position).getTexttype().equals("单选")) {
            viewType = 3;
        } else if (arrayList.get(position).getTexttype().equals("复选")) {
            viewType = 4;
        } else if (arrayList.get(position).getTexttype().equals("下拉") || arrayList.get(position).getTexttype().equals("时间") || arrayList.get(position).getTexttype().equals("下拉多选")) {
            viewType = 5;
        }
        return viewType;
    }

    //获取下拉选择的数据
    public void getPullData(FiledNameEntity.ResultBean resultBean) {
        // Appends one entry per dictionary item to all three shared lists, so they stay the same
        // length and order. Callers clear the lists first.
        for (int i = 0; i < resultBean.getDataDictionary().size(); i++) {
            FiledNameEntity.ResultBean.DataDictionaryBean dataDictionaryBean = resultBean.getDataDictionary().get(i);
            PullMultiCheckBoxBean pullMultiCheckBoxBean = new PullMultiCheckBoxBean();
            pullMultiCheckBoxBean.setChinese_name(resultBean.getDataDictionary().get(i).getChinese_name());
            dataPullMulti.add(pullMultiCheckBoxBean);
            dataPull.add(dataDictionaryBean);
            dataSingle.add(dataDictionaryBean.getChinese_name());
        }
    }

    //展现下拉数据
    public void getPopViewShowData(FiledNameEntity.ResultBean resultBean, View view, final MyViewHolderPull holderPull) {
        // Points textViewPullName and textViewSure at the views of the given popup content and
        // shows the field title in it.
        textViewPullName = view.findViewById(R.id.text_view_pull_name);
        textViewSure = view.findViewById(R.id.text_view_pull_sure);

        textViewPullName.setText(resultBean.getFiledtitle());
    }

    //发送打包好的数据
    public void setAddclientListData(FiledNameEntity.ResultBean resultBean, String text) {
        // Makes a new bean for each value. filedname and filedtitle are copied only when
        // StringUtil finds them non-empty, and the value is always set. The same field can be sent
        // many times, once per edit or confirmation.
        addClientBean = new AddClientBean();
        if (StringUtil.isNotEmpty(resultBean.getFiledname())) {
            addClientBean.setFiledname(resultBean.getFiledname());
        }
        if (StringUtil.isNotEmpty(resultBean.getFiledtitle())) {
            addClientBean.setFiledtitle(resultBean.getFiledtitle());
        }

        addClientBean.setValue(text);

        Message message = new Message();
        // The receiving Handler tells these messages apart by what 124 and finds the AddClientBean
        // in obj.
        message.what = 124;
        message.obj = addClientBean;
        handler.sendMessage(message);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view through the matching
     * _ViewBinding class; the same holds for the other holders below.
     */
    public class MyViewHolderNormal extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_type_normal_text_file_name)
        TextView textViewTypeNormalTextFileName;
        @BindView(R.id.text_view_type_normal_text_star)
        TextView textViewTypeNormalTextStar;
        @BindView(R.id.edit_ext_type_normal_text_value)
        EditText editExtTypeNormalTextValue;

        public MyViewHolderNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderBig extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_type_big_text_file_name)
        TextView textViewTypeBigTextFileName;
        @BindView(R.id.text_view_type_big_text_star)
        TextView textViewTypeBigTextStar;
        @BindView(R.id.edit_ext_type_big_text_value)
        EditText editExtTypeBigTextValue;

        public MyViewHolderBig(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The adapter uses relativeTypePullPull as the click target and textViewTypePullChoiceName
     * both as the display and as storage for the fallback text in its tag.
     */
    public class MyViewHolderPull extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_type_pull_file_name)
        TextView textViewTypePullFileName;
        @BindView(R.id.text_view_type_pull_star)
        TextView textViewTypePullStar;
        @BindView(R.id.text_view_type_pull_choice_name)
        TextView textViewTypePullChoiceName;
        @BindView(R.id.text_view_type_pull_go)
        TextView textViewTypePullGo;
        @BindView(R.id.relative_type_pull_pull)
        RelativeLayout relativeTypePullPull;

        public MyViewHolderPull(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The single-choice and multi-choice holders both use MultiLineChooseLayout; only the
     * adapter's listener code decides whether one chip or all selected chips are reported.
     */
    public class MyViewHolderSingleChoose extends RecyclerView.ViewHolder {


        @BindView(R.id.text_view_type_single_choose_file_name)
        TextView textViewTypeSingleChooseFileName;
        @BindView(R.id.text_view_type_single_choose_star)
        TextView textViewTypeSingleChooseStar;
        @BindView(R.id.flowLayout_type_single_choose)
        MultiLineChooseLayout multiLineChooseLayout;

        public MyViewHolderSingleChoose(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MyViewHolderMultiChoose extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_type_check_box_file_name)
        TextView textViewTypeCheckBoxFileName;
        @BindView(R.id.text_view_type_check_box_star)
        TextView textViewTypeCheckBoxStar;
        @BindView(R.id.flowLayout_type_multiline_choose)
        MultiLineChooseLayout multiLineChooseLayoutMultiline;

        public MyViewHolderMultiChoose(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
