/*
 * Shows the outcome screen for a help order, with its text and id taken from the starting Intent.
 * When the "title" extra equals a fixed title, the screen also fetches the order through
 * HelpInformationApi ("show") and sets up the finish button from the returned status. A tap on
 * that button sends "confirm" and, on success, fetches again so the button reflects the new
 * status. The shared dialog field holds the loading dialog of the request in flight, and each
 * callback dismisses whatever it holds. The confirm button opens HelpShowActivity for the same id.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HelpShowResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class MsgHelpResultActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;

    @BindView(R.id.btn_fragment_sui_confirm)
    Button btn_fragment_sui_confirm;

    @BindView(R.id.btn_finish)
    Button btn_finish;

    @BindView(R.id.civ_my_info_head)
    CircleTextImageView civMyInfoHead;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Order id from the "id" extra. It is null if the extra is absent and is sent as is in both
     * requests.
     */
    private String infoid ;

    private Context context ;

    /**
     * Loading dialog for the current request. It is reassigned before each request so the callback
     * dismisses the one it opened.
     */
    private Dialog dialog ;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_msg_help_result);

        tvCommonTitle.setText("抢单成功");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);

        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        context = this;
        infoid =getIntent().getStringExtra("id");
        tv_content.setText(getIntent().getStringExtra("content")) ;
        // The null check comes first, so a missing "title" extra takes the else branch instead of
        // failing on equals. Only the matching title creates a dialog and requests the status; the
        // other branch just shows the other icon.
        if(getIntent().getStringExtra("title")!=null &&  getIntent().getStringExtra("title").equals("酬帮接单")){
            Glide.with(this).load(R.mipmap.icon_msg_help_2).skipMemoryCache(false)
                    .error(R.mipmap.icon_msg_help_2).into(civMyInfoHead) ;
            dialog = showLoadingDialog(this) ;
            getInfomationShow();
        }else{
            Glide.with(this).load(R.mipmap.icon_msg_help_1).skipMemoryCache(false)
                    .error(R.mipmap.icon_msg_help_1).into(civMyInfoHead) ;
        }

        btn_fragment_sui_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MsgHelpResultActivity.this,HelpShowActivity.class) ;
                intent.putExtra("id",infoid) ;
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();


    }

    public void getInfomationShow() {

        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpShowResponse>() {
            @Override
            public void onNext(HelpShowResponse response) {
                dialog.dismiss();
                if (response.getStatu() == 1) {
                    if(response.getData()!=null){
                        // Status 1 or 2 shows an active finish button wired to doHelpFinish.
                        // Status 3 shows it gray, labelled as done, with no click. Any other value
                        // hides it. A statu other than 1, or null data, leaves the button as the
                        // layout set it.
                        if(response.getData().getStatus()==1 || response.getData().getStatus()==2 ){

                            btn_finish.setVisibility(View.VISIBLE);
                            btn_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    doHelpFinish() ;
                                }
                            });
                        }else if(response.getData().getStatus()==3 ){
                            btn_finish.setVisibility(View.VISIBLE) ;
                            btn_finish.setText("已完成");
                            btn_finish.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            btn_finish.setTextColor( getResources().getColor(R.color.white)) ;
                            btn_finish.setOnClickListener(null);

                        }else{
                            btn_finish.setVisibility(View.GONE) ;
                        }
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();

            }
        }, this);
        helpInformationApi.setID(infoid);
        helpInformationApi.setToken(App.getInstance().getUserToken());
        helpInformationApi.setRequestType("show");
        HttpManager.getInstance().doHttpDeal(helpInformationApi);

    }


    private void  doHelpFinish(){

        // Sends "confirm" for infoid, and every response toasts the server message. On statu 1, a
        // fresh dialog is stored before getInfomationShow, whose callback dismisses dialog, so the
        // reload has its own loading dialog.
        dialog = showLoadingDialog(this) ;
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() == 1) {
                    dialog = showLoadingDialog(MsgHelpResultActivity.this);
                    getInfomationShow();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error toasts the exception message and only closes the dialog; the status is
                // not reloaded.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        helpInformationApi.setID(infoid);
        helpInformationApi.setRequestType("confirm");
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(helpInformationApi);
    }

}
