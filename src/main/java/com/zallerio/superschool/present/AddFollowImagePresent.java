package com.zallerio.superschool.present;

/**
 * Features:    添加跟进时图片的presenter(新增跟进页与其图片列表持有它)
 */
public class AddFollowImagePresent extends MessageBasePresent {
}
