/*
 * Contract for a view that opens the friend profile screen after a friend is added.
 */
package com.zallerio.superschool.im.viewfeatures;

public interface  AgreeNewFriend extends MvpView {

    /**
     * 成功添加好友之后跳转到好友信息页
     */
    void jumpIntoProfileActicity();

}
