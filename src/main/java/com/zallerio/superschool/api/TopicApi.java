/*
 * Picks one of four topic calls from requestType when getObservable runs: show a topic by name,
 * follow a topic, list followed topics, or, by default, list all topics. Every branch except
 * "show" sends a "Bearer " plus token header. The token must therefore be set before any of those
 * calls.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class TopicApi extends BaseEntity {

    private String TopicName;

    private String requestType;

    private String token;
    /**
     * Passed only to doFollowTopic, unchanged. If setType is never called it is 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }


    public TopicApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public TopicApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Matching is exact and case-sensitive. Null or an unknown value such as "Show" falls
        // through to getTopicList. Both "show" and "follow" read TopicName.
        if(getRequestType()!=null&&getRequestType().equals("show")){
            return remoteService.getTopicShow(getTopicName());
        }else if(getRequestType()!=null&&getRequestType().equals("follow")){
            return remoteService.doFollowTopic("Bearer " + getToken(),getTopicName(),getType());
        }
        else if(getRequestType()!=null&&getRequestType().equals("my")){
            return remoteService.getMyFollowTopic("Bearer " + getToken());
        }
        return remoteService.getTopicList("Bearer " + getToken());
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }
}
