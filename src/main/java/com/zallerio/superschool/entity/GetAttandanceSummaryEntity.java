package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAttandanceSummary; no caller reads its fields. */
public class GetAttandanceSummaryEntity {
}
