package com.zallerio.superschool.entity;

/** Reply of RemoteService.getProfession; no caller reads its fields. */
public class GetProfessionEntity {
}
