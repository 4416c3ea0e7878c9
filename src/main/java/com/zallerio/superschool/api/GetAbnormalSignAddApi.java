/*
 * Carries the seven values of an abnormal-sign request and, in getObservable, hands them unchanged
 * as positional arguments to the remote service, with no body built and no checks. Callers set the
 * fields through the setters before the base class asks for the observable. Strings never set are
 * passed as null, and the two int fields as 0.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class GetAbnormalSignAddApi extends BaseEntity {

     private String    sign;
     private String  name;
     private String  workflowId;
     private String  attendancetime;
     private String  reason;//原因
     private int  attendancetype;//类型
     /**
      * Passed last, after attendancetype, with no range check.
      */
     private int frequency;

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


     public String getWorkflowId() {
          return workflowId;
     }

     public void setWorkflowId(String workflowId) {
          this.workflowId = workflowId;
     }

     public String getAttendancetime() {
          return attendancetime;
     }

     public void setAttendancetime(String attendancetime) {
          this.attendancetime = attendancetime;
     }

     public String getReason() {
          return reason;
     }

     public void setReason(String reason) {
          this.reason = reason;
     }

     public int getAttendancetype() {
          return attendancetype;
     }

     public void setAttendancetype(int attendancetype) {
          this.attendancetype = attendancetype;
     }

     public int getFrequency() {
          return frequency;
     }

     public void setFrequency(int frequency) {
          this.frequency = frequency;
     }

     /**
      * Same two base settings as the fragment constructor below, so only the host passed to the
      * base differs.
      */
     public GetAbnormalSignAddApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
          setShowProgress(true);
          setCancel(true);
    }

     public GetAbnormalSignAddApi(HttpOnNextListener listener, RxFragment fragment) {
          super(listener, fragment);
          setShowProgress(true);
          setCancel(true);
     }

     @Override
     public Object call(Object o) {
          return null;
     }

     /**
      * Argument order is name, sign, workflowId, attendancetime, reason, attendancetype,
      * frequency, which differs from the field order (sign is declared first), so a change to the
      * service signature must keep this order in step.
      */
     @Override
     public Observable getObservable(RemoteService service) {

          return service.getAbnormalSignAdd(getName(),getSign(),getWorkflowId(),getAttendancetime(),getReason(),getAttendancetype(),getFrequency());
     }
}
