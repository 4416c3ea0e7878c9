package com.zallerio.superschool.present;

// TEMP shell of issue 11's AddFollowImagePresent (only the type SendPhotoAdapter declares a field of); the lead drops it when merging.
public class AddFollowImagePresent {
}
