/*
 * Fetches the user's company news from the server and drives the news section of the message page.
 * getCompanyNews sends the request with the login name and sign; a successful reply with entries
 * sets the badge to the entry count, broadcasts it over RxBus through companyNewsNumsChange,
 * refills the shared list and rebuilds the adapter in setListViewRefersh, while an empty reply
 * hides panel and badge and broadcasts zero. newsListShowOrNot toggles the panel only while the
 * badge is visible, and a row tap opens the news detail screen and stores the row's id on App.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.CompanyNewsDetailsActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetHaventReadCompanyNewsApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.CompanyNewsEntity;
import com.zallerio.superschool.event.CompanyNewsChangeEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */

public class MessageCompanyNewsPresent extends MessageBasePresent implements AdapterView.OnItemClickListener  {

    //标记是否打开“公司新闻”列表
    private boolean isShowCompanyNews = false;
    private Context context;
    /**
     * Handed to every request built in getCompanyNews along with its listener.
     */
    private RxFragment rxFragment;
    //结合控件
    private RelativeLayout relativeCompanyNews;
    private TextView textViewCompanyNews;
    private ImageView imageViewCompanyPull;
    private ListView listViewMessageCompanyNews;
    /**
     * Replaced on every non-empty reply; null until the first one arrives.
     */
    private CommonAdapter<CompanyNewsEntity.ResultBean> companyadapterNews;
    /**
     * Created once and then cleared and refilled, so the adapter and onItemClick positions always
     * refer to the same list.
     */
    private List<CompanyNewsEntity.ResultBean> listNews;
    /**
     * Keeps the last event sent; each call to companyNewsNumsChange replaces it.
     */
    private CompanyNewsChangeEvent newsChangeEvent;
    /**
     * userName and sign are copied into the request's login name and sign fields; unlike the other
     * reminder requests, no user id is set.
     */
    private String userName;
    private String sign;

    /**
     * 初始化类参数
     */
    public MessageCompanyNewsPresent(RxFragment rxFragment, String userName,String sign,Context context, RelativeLayout relativeCompanyNews,TextView textViewCompanyNews, ImageView imageViewCompanyPull,
                                     ListView listViewMessageCompanyNews) {
        this.rxFragment = rxFragment;
        this.userName=userName;
        this.sign=sign;
        this.context = context;
        this.relativeCompanyNews = relativeCompanyNews;
        this.textViewCompanyNews=textViewCompanyNews;
        this.imageViewCompanyPull = imageViewCompanyPull;
        this.listViewMessageCompanyNews = listViewMessageCompanyNews;

        listNews = new ArrayList<>();
    }


    /**
     * 获取网络请求的数据
     */
    public void getCompanyNews() {
        GetHaventReadCompanyNewsApi getHomeCompanyNewsApi = new GetHaventReadCompanyNewsApi(new HttpOnNextListener<CompanyNewsEntity>() {
            @Override
            public void onNext(CompanyNewsEntity homeCompanyNewsEntity) {
                // A reply whose success flag is not 1 is ignored and the section keeps its
                // previous state.
                if (homeCompanyNewsEntity.getSuccess() != 1) {
                    return;
                }
                if (homeCompanyNewsEntity.getResult().size() == 0) {
                    //关闭显示的界面
                    relativeCompanyNews.setVisibility(View.GONE);
                    //数量标识隐藏掉
                    textViewCompanyNews.setVisibility(View.INVISIBLE);
                    //关闭下拉箭头图标改变
                    imageViewCompanyPull.setBackgroundResource(R.mipmap.not_open_message_new);
                    // The badge has just been made INVISIBLE, so the event sent here carries 0
                    // regardless of its old text.
                    companyNewsNumsChange();
                } else {
                    textViewCompanyNews.setVisibility(View.VISIBLE);
                    // Must come before companyNewsNumsChange, which reads the count back from this
                    // text; for example 2 entries give "2" and an event of 2.
                    textViewCompanyNews.setText(homeCompanyNewsEntity.getResult().size() + "");
                    companyNewsNumsChange();
                    //先清除数据 再去添加
                    listNews.clear();
                    // Copies the entries into listNews one by one rather than reassigning it, so
                    // the list the adapter is built on stays the same.
                    for (int i = 0; i < homeCompanyNewsEntity.getResult().size(); i++) {
                        CompanyNewsEntity.ResultBean resultBean = homeCompanyNewsEntity.getResult().get(i);
                        listNews.add(resultBean);
                    }
                    //初始化listview的数据源
                    setListViewRefersh();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach only the base listener and the debug log; nothing on screen
                // changes.
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        }, rxFragment);
        getHomeCompanyNewsApi.setStringLoginName(userName);
        getHomeCompanyNewsApi.setStringSign(sign);
        // Sends the request asynchronously; results come back through onNext or onError.
        HttpManager.getInstance().doHttpDealFragment(getHomeCompanyNewsApi);
    }

    /**
     * 初始化listview的数据源
     */
    public void setListViewRefersh() {
        // A new adapter is built over listNews on each load, each row showing only the news title,
        // where + "" turns a null title into "null".
        companyadapterNews = new CommonAdapter<CompanyNewsEntity.ResultBean>(context, listNews, R.layout.item_company_news) {
            @Override
            public void setViewData(ViewHolder holder, CompanyNewsEntity.ResultBean TagData, int position) {
                TextView companyTextTitle = (TextView) holder.getView(R.id.text_view_company_news_title);
                setTextViewShowText(companyTextTitle, TagData.getNews_title() + "");
            }
        };
        //与 listview关联
        listViewMessageCompanyNews.setAdapter(companyadapterNews);
        companyadapterNews.notifyDataSetChanged();
        // Taps on this list are routed to onItemClick below, which checks the list's view id.
        listViewMessageCompanyNews.setOnItemClickListener(this);
    }

    /**
     * 需要执行方法 改变数量
     */
    public void companyNewsNumsChange() {
        //读取数量标识中的数量
        int companyNewsNums = StringUtil.toInt(textViewCompanyNews.getText().toString());
        //使用rxbus 改变主页底部的显示
        newsChangeEvent = new CompanyNewsChangeEvent();
        // A hidden badge reports 0; only a VISIBLE badge reports the number in its text.
        if (textViewCompanyNews.getVisibility() != View.VISIBLE) {
            newsChangeEvent.setNum(0);
        } else {
            newsChangeEvent.setNum(companyNewsNums);
        }
        // Posts a new event on every call, whether or not the count changed.
        RxBus.getBus().send(newsChangeEvent);
    }

    /**
     * 打开或者关闭 消息提醒的 新闻提醒的 列表布局
     */
    public void newsListShowOrNot() {
        //第一步 判断是否存在数据量标识
        if (textViewCompanyNews.getVisibility() == View.VISIBLE) {
            //已经存在数据量标识
            //判断是否是已经打开了相应列表界面
            if (!isShowCompanyNews) {
                relativeCompanyNews.setVisibility(View.VISIBLE);
                imageViewCompanyPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeCompanyNews.setVisibility(View.GONE);
                imageViewCompanyPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }
            // Toggled after either branch, so each call alternates between opening the panel with
            // the open arrow and closing it with the closed arrow.
            isShowCompanyNews = !isShowCompanyNews;
        } else {
            //进行提示提示并且不需要 关闭或者打开界面
            App.showToast("暂无数据");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from the company news list act; any other view id falls through.
        switch (parent.getId()) {
            case R.id.list_view_message_company_news: {
                //公司新闻的相关界面
                //跳转新闻详情界面
                Intent intent=new Intent(context, CompanyNewsDetailsActivity.class);
                context.startActivity(intent);
                App.getInstance().saveNewsID(listNews.get(position).getId());
                break;
            }
        }
    }
}
