package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAddWorkdiaryBack; no caller reads its fields. */
public class GetAddWorkdiaryBackEntity {
}
