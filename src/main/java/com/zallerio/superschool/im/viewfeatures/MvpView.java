/*
 * Empty marker interface extended by view contracts such as ChatView and AgreeNewFriend.
 */
package com.zallerio.superschool.im.viewfeatures;

public interface MvpView {

}
