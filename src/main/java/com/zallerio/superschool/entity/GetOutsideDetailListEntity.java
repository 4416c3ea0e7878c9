package com.zallerio.superschool.entity;

/** Reply of RemoteService.getOutsideDetailList; no caller reads its fields. */
public class GetOutsideDetailListEntity {
}
