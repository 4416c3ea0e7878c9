package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAreaInfo; no caller reads its fields. */
public class GetAreaInfoEntity {
}
