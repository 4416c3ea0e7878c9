package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAttendanceDetailList; no caller reads its fields. */
public class GetAttendanceDetailListEntity {
}
