/*
 * Shows the topics of the user's school in a grid, with the school name as the title, and
 * highlights the topics the user follows. initData checks the network, opens a loading dialog and
 * calls getTopicList. getTopicList flattens each group's topic list into schooldata and rebuilds
 * the grid adapter from it. Tapping a topic calls doFollowTopic with follow (1) or unfollow (2),
 * and a successful change reloads the whole list. The dialog field is shared by these callbacks.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.TopicApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.TopicResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicMineActivity extends Screen  {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;

    @BindView(R.id.gv_add_zone_pic)
    MyGridView gridView;

    private Context context;
    private Dialog dialog;

    /**
     * Flat list behind the grid. Each load replaces it as a whole, and the click handler indexes
     * into it by grid position.
     */
    private List<TopicResponse.ResultBean.TopicBean> schooldata;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_mine_topic);
        tvCommonTitle.setText(App.getInstance().getUserSchool());
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);

        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        context = this;
        schooldata = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();

        // Without a network connection nothing is requested and the grid stays empty.
        if(NetUtil.isNetworkValidate(TopicMineActivity.this)){
            dialog = showLoadingDialog(TopicMineActivity.this);

            getTopicList();
        }else{
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    private void getTopicList(){
        // A fresh list for each call, so a reload replaces the topics instead of appending to
        // them.
        final List<TopicResponse.ResultBean.TopicBean> newdata = new ArrayList<>();

        TopicApi api = new TopicApi(new HttpOnNextListener<TopicResponse>() {
            @Override
            public void onNext(TopicResponse response) {
                dialog.dismiss();
                // A status other than 1 returns silently, leaving the previous schooldata and grid
                // as they were.
                if(response.getStatu() != 1){
                    return;
                }
                if(response.getData() != null){

                    // Flattens the groups: for example, groups with 3 and 2 topics give 5 entries
                    // in order, and groups whose list is null add nothing.
                    for(int i = 0; i< response.getData().size(); i++){
                        if(response.getData().get(i).getList() != null){
                            newdata.addAll(response.getData().get(i).getList());
                        }
                    }
                }

                // When data is null, newdata is still empty here, so the grid is cleared.
                schooldata = newdata;
                setListViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, TopicMineActivity.this);
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setListViewData(){
        // A new adapter is built for each load and bound to the current schooldata list.
        CommonAdapter<TopicResponse.ResultBean.TopicBean> adapter = new CommonAdapter<TopicResponse.ResultBean.TopicBean>(context,
                schooldata,
                R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, TopicResponse.ResultBean.TopicBean bean, int position) {
                TextView menuitem_sort_right = holder.getView(R.id.menuitem_sort_right);

                if(bean.getName() != null) {
                    // Removes every '#', so a name like "#music#" is shown as "music"; a null name
                    // shows empty text.
                    setTextViewShowText(menuitem_sort_right, bean.getName().replaceAll("#", ""));
                }else{
                    setTextViewShowText(menuitem_sort_right, "");
                }

                // Only isFollow == 1 gets the blue background; any other value is drawn plain,
                // which also resets recycled cells.
                if(bean.getIsFollow() == 1){
                    menuitem_sort_right.setBackgroundResource(R.drawable.button_blue_bg);
                    menuitem_sort_right.setTextColor(getResources().getColor(R.color.common_color_title_bar_bg));
                }else{
                    menuitem_sort_right.setBackground(null);
                    menuitem_sort_right.setTextColor(getResources().getColor(R.color.common_color_black_text));
                }
            }
        };
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads schooldata at click time; it and the adapter are replaced together in each
                // load, so positions stay aligned.
                if(schooldata.get(position).getIsFollow() == 1){
                    //doFollowTopic取消关注
                    doFollowTopic(schooldata.get(position).getName(),2);
                }else{
                    //doFollowTopic关注
                    doFollowTopic(schooldata.get(position).getName(),1);
                }
            }
        });

        adapter.notifyDataSetChanged();
    }

    //关注取消关注
    private void doFollowTopic(String topicname,final int followtype){
        TopicApi api = new TopicApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                if(response.getStatu() != 1){
                    App.showToast(response.getMsg());
                }else{
                    if(followtype == 1){
                        App.showToast("您已成功关注该话题");
                    }else{
                        App.showToast("取消关注成功");
                    }
                    // On success the full list is reloaded, so the highlight shows the server's
                    // state and not a local toggle.
                    getTopicList();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, TopicMineActivity.this);
        api.setTopicName(topicname);
        api.setType(followtype);//1=关注该话题，2=取消关注
        api.setToken(App.getInstance().getUserToken());
        // The "follow" request type selects the follow action; getTopicList sets no request type.
        api.setRequestType("follow");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
