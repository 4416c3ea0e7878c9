package com.zallerio.superschool.entity;

/** Reply of RemoteService.getSystemVersion; no caller reads its fields. */
public class NewVersionEntity {
}
