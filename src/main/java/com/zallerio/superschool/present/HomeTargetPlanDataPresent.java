/*
 * Requests the home-screen target comparison figures and writes them into three text views and a
 * progress view. The constructor resets the progress view to zero against a maximum of 100.
 * getTargetData builds the request date from the date type and offset and sends the request
 * through HttpManager. On success code 1 it fills the views from the result.
 */
package com.zallerio.superschool.present;

import android.widget.TextView;

import com.zallerio.superschool.api.GetTargetHomePlanApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetTargetHomePlanEntity;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.zallerio.superschool.view.MyProgressView;

/**
 * Features:    目标对比
 */
public class HomeTargetPlanDataPresent {

    private HomeFragment homeFragment;

    private MyProgressView myProgressView;

    private TextView textViewTargetNumber;
    private TextView textViewPredictNumber;
    private TextView textViewSaleOrderNumber;

    public HomeTargetPlanDataPresent(HomeFragment homeFragment, TextView textViewTargetNumber, TextView textViewPredictNumber, TextView textViewSaleOrderNumber,
                                     MyProgressView myProgressView) {
        this.homeFragment = homeFragment;
        this.textViewTargetNumber = textViewTargetNumber;
        this.textViewPredictNumber = textViewPredictNumber;
        this.textViewSaleOrderNumber = textViewSaleOrderNumber;
        this.myProgressView = myProgressView;
        // This is the progress state before any response arrives: count 0, max 100, score 0.
        this.myProgressView.setCurrentCount(0);
        this.myProgressView.setMaxCount(100);
        this.myProgressView.setScore(0);
    }


    /**
     * 获取目标数据
     */
    public void getTargetData(String id, int type, int dateType, int dateOffset, String loginName, String sign) {
        GetTargetHomePlanApi defectApi = new GetTargetHomePlanApi(new HttpOnNextListener<GetTargetHomePlanEntity>() {
            @Override
            public void onNext(GetTargetHomePlanEntity getTargetHomePlanEntity) {
                // Only success code 1 updates the views. Any other code shows the server message
                // as a toast and leaves the views as they were. No error callback is overridden
                // here, so failures go to the base listener.
                if (getTargetHomePlanEntity.getSuccess() == 1) {
                    //销售目标
                    if (StringUtil.isNull(getTargetHomePlanEntity.getResult().getSalestarget() + "")) {
                        textViewTargetNumber.setText("0");
                    } else {
                        textViewTargetNumber.setText(getTargetHomePlanEntity.getResult().getSalestarget() + "元");
                    }
                    //销售预测
                    if (StringUtil.isNull(getTargetHomePlanEntity.getResult().getSaleforecast() + "")) {
                        textViewPredictNumber.setText("0");
                    } else {
                        textViewPredictNumber.setText(getTargetHomePlanEntity.getResult().getSaleforecast() + "元");
                    }
                    //销售业绩
                    if (StringUtil.isNull(getTargetHomePlanEntity.getResult().getPerformance() + "")) {
                        textViewSaleOrderNumber.setText("0");
                    } else {
                        textViewSaleOrderNumber.setText(DoubleUtils.doubleTrans2(getTargetHomePlanEntity.getResult().getPerformance()) + "元");
                    }
                    // The max is reset to 100 on every response. The result percentage is passed
                    // as both the score and the current count, cast to float for the count.
                    myProgressView.setMaxCount(100);
                    myProgressView.setScore(getTargetHomePlanEntity.getResult().getPercentage());
                    myProgressView.setCurrentCount((float) getTargetHomePlanEntity.getResult().getPercentage());
                } else {
                    App.showToast(getTargetHomePlanEntity.getMsg());
                }
            }
        }, homeFragment);
        // TimeSetUtil builds the date parameter from dateType and dateOffset. The other fields are
        // copied as given before the request is issued.
        defectApi.setDate(TimeSetUtil.getNowDateYearMonth(dateType, dateOffset));
        defectApi.setId(id);
        defectApi.setLoginName(loginName);
        defectApi.setType(type);
        defectApi.setSign(sign);
        HttpManager.getInstance().doHttpDealFragment(defectApi);
    }
}
