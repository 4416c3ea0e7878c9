package com.zallerio.superschool.entity;

/** Reply of RemoteService.getWorkdiaryDetail; no caller reads its fields. */
public class GetWorkDiaryDetailEntity {
}
