/*
 * Lets the user pick topics from a grouped, expandable list loaded through TopicApi. Tapping a
 * child flips the topic's isselect flag and adds or removes its name, with every "#" removed, in
 * selecttopic. The confirm button returns that list with RESULT_OK, but only when it is non-empty;
 * the back icon and the back key both return result code 1 with an empty string under "topic".
 * initView attaches an empty adapter first, and getTopicList replaces it once the server answers.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.TopicExpandGroupListAdapter;
import com.zallerio.superschool.api.TopicApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.TopicResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicSelectActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.elv_topic_list)
    ExpandableListView mGroupListView;
    /**
     * Replaced by a new instance when the topic list arrives, so the child-click listener calls
     * notifyDataSetChanged on whichever adapter is current.
     */
    private TopicExpandGroupListAdapter mGroupListAdapter;
    private List<TopicResponse.ResultBean> schooldata;
    private Dialog dialog;
    /**
     * Keeps the chosen names in tap order; because removal matches by text, two topics whose names
     * are equal once "#" is removed share one entry.
     */
    private List<String> selecttopic = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_select_topic);
        tvCommonTitle.setText("话题选择");
        tvCommonRight.setTextColor(getResources().getColor(R.color.comment_child_user));
        tvCommonRight.setText("确定");
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 is not RESULT_OK (-1), and "topic" holds an empty String here but
                // a list on confirm, so the caller must check the code before reading the extra.
                Intent i = new Intent();
                i.putExtra("topic", "");
                setResult(1, i);
                finish();
            }
        });
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selecttopic != null && selecttopic.size() > 0) {
                    Intent intent = new Intent();
                    // The cast selects the Serializable overload of putExtra; the list is an
                    // ArrayList, which is serializable.
                    intent.putExtra("topic", (Serializable) selecttopic);
                    // 返回所选话题
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    App.showToast("请选择话题");
                }
            }
        });
        // Placeholder so the view has an adapter before the request returns; the list is empty
        // here, so the expandGroup check below does not fire.
        schooldata = new ArrayList<>();
        mGroupListAdapter = new TopicExpandGroupListAdapter(TopicSelectActivity.this, schooldata, true);
        mGroupListView.setAdapter(mGroupListAdapter);
        //初始化展开
        if (schooldata.size() > 0) {
            mGroupListView.expandGroup(0);
        }
        mGroupListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //切换选中状态
                TopicResponse.ResultBean.TopicBean bean = schooldata.get(groupPosition).getList().get(childPosition);
                onSelect(bean);
                mGroupListAdapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so ExpandableListView's default
                // child-click handling still runs.
                return false;
            }
        });
        mGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled; it returns the same cancel result as
        // the back icon, and every other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction()
                == KeyEvent.ACTION_DOWN)) {
            Intent i = new Intent();
            i.putExtra("topic", "");
            setResult(1, i);
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void onSelect(TopicResponse.ResultBean.TopicBean bean) {
        // The list is updated from the old flag, then the flag is flipped. Example: "#music#" is
        // stored as "music" on the first tap; a second tap removes "music" and sets the flag back
        // to false.
        if (!bean.isIsselect()) {
            selecttopic.add(bean.getName().replaceAll("#", ""));
        } else {
            selecttopic.remove(bean.getName().replaceAll("#", ""));
        }
        bean.setIsselect(!bean.isIsselect());
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network only a toast is shown, so the empty placeholder adapter stays in place.
        if (!NetUtil.isNetworkValidate(this)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        } else {
            dialog = showLoadingDialog(TopicSelectActivity.this);
            getTopicList();
        }
    }

    private void getTopicList() {
        TopicApi api = new TopicApi(new HttpOnNextListener<TopicResponse>() {
            @Override
            public void onNext(TopicResponse topicResponse) {
               dialog.dismiss();
                // A status other than 1 keeps the empty adapter; the dialog is already dismissed
                // above.
                if (topicResponse.getStatu() != 1) {
                    return;
                }
                if (topicResponse.getData() != null) {
                    schooldata = topicResponse.getData();
                    // The adapter is rebuilt over the new list because the placeholder adapter was
                    // built over the old, empty one.
                    mGroupListAdapter = new TopicExpandGroupListAdapter(TopicSelectActivity.this, schooldata, true);
                    mGroupListView.setAdapter(mGroupListAdapter);
                    //初始化展开
                    if (schooldata.size() > 0) {
                        // Only the first group starts expanded, and only when at least one group
                        // arrived.
                        mGroupListView.expandGroup(0);
                    }
                    mGroupListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
              dialog.dismiss();
            }
        }, TopicSelectActivity.this);
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
