package com.zallerio.superschool.entity;

/** Reply of RemoteService.getHotLine; no caller reads its fields. */
public class HotLineEntity {
}
