package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAttentionCustonerInfo; no caller reads its fields. */
public class GetAttentionCustonerInfoEntity {
}
