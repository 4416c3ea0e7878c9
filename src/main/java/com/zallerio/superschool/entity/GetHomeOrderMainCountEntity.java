package com.zallerio.superschool.entity;

/** Reply of RemoteService.getHomeOrderMainCountList; no caller reads its fields. */
public class GetHomeOrderMainCountEntity {
}
