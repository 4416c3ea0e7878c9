/*
 * Builds a work diary submission. getObservable copies the seven optional text fields into a JSON
 * object body under the server's key names and sends it with the login name, sign and approver
 * ids. Each key is written only for a field that StringUtil.isNotEmpty accepts, so with nothing
 * filled in the body is {}. The approver ids travel as their own argument, not inside the body.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetAddWorkdiaryApi extends BaseEntity {

     public String  userids;//工作日志审批人id
     public String  sign;//签名
     public String  name;//登录名
     /**
      * Sent as "remark1" when not empty; remark2 below is sent as "remark2" the same way.
      */
     public String remark1;
     public String remark2;
     /**
      * Sent as "start_time"; endTime below is sent as "end_time".
      */
     public String startTime;
     public String endTime;
     public String workcontent;//工作内容
     /**
      * Sent under the key "work_comment", not a name matching the field.
      */
     public String recommend;//工作评价
     public String reportTo;//报告发送对象

     public String getUserids() {
          return userids;
     }

     public void setUserids(String userids) {
          this.userids = userids;
     }

     public String getName() {
          return name;
     }

     public void setName(String name) {
          this.name = name;
     }

     public String getSign() {
          return sign;
     }

     public void setSign(String sign) {
          this.sign = sign;
     }

     public String getRemark1() {
          return remark1;
     }

     public void setRemark1(String remark1) {
          this.remark1 = remark1;
     }

     public String getRemark2() {
          return remark2;
     }

     public void setRemark2(String remark2) {
          this.remark2 = remark2;
     }

     public String getStartTime() {
          return startTime;
     }

     public void setStartTime(String startTime) {
          this.startTime = startTime;
     }

     public String getEndTime() {
          return endTime;
     }

     public void setEndTime(String endTime) {
          this.endTime = endTime;
     }

     public String getWorkcontent() {
          return workcontent;
     }

     public void setWorkcontent(String workcontent) {
          this.workcontent = workcontent;
     }

     public String getRecommend() {
          return recommend;
     }

     public void setRecommend(String recommend) {
          this.recommend = recommend;
     }

     public String getReportTo() {
          return reportTo;
     }

     public void setReportTo(String reportTo) {
          this.reportTo = reportTo;
     }

     /**
      * Both constructors apply the same two base settings and differ only in the host passed to
      * the base.
      */
     public GetAddWorkdiaryApi(HttpOnNextListener listener, Screen act) {
          super(listener, act);
          setShowProgress(true);
          setCancel(true);
     }

     public GetAddWorkdiaryApi(HttpOnNextListener listener, RxFragment fragment) {
          super(listener, fragment);
          setShowProgress(true);
          setCancel(true);
     }

     @Override
     public Observable getObservable(RemoteService service) {

          // Keys follow the order of the checks below, since Gson's JsonObject keeps insertion
          // order. With startTime "09:00" and workcontent "calls" set and the rest empty, the body
          // is {"start_time":"09:00","work_content":"calls"}.
          JsonObject object = new JsonObject();

          if (StringUtil.isNotEmpty(getRemark1())){
               object.addProperty("remark1",getRemark1());
          }

          if (StringUtil.isNotEmpty(getRemark2())){
               object.addProperty("remark2",getRemark2());
          }

          if (StringUtil.isNotEmpty(getStartTime())){
               object.addProperty("start_time",getStartTime());
          }

          if (StringUtil.isNotEmpty(getEndTime())){
               object.addProperty("end_time",getEndTime());
          }

          if (StringUtil.isNotEmpty(getWorkcontent())){
               object.addProperty("work_content",getWorkcontent());
          }

          if (StringUtil.isNotEmpty(getRecommend())){
               object.addProperty("work_comment",getRecommend());
          }

          // reportTo goes out as "report_to", the last key written.
          if (StringUtil.isNotEmpty(getReportTo())){
               object.addProperty("report_to",getReportTo());
          }
          // The serialized text is sent as is, keeping any escapes Gson wrote
          // inside field values.
          RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

          // Argument order is name, sign, body, userids; userids comes last even though its field
          // is declared first.
          return service.getAddWorkdiary(getName(),getSign(),body,getUserids());
     }

     /**
      * Ignores its argument and returns null for any input.
      */
     @Override
     public Object call(Object o) {
          return null;
     }


}
