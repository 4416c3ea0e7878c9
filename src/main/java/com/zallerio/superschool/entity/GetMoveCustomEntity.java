package com.zallerio.superschool.entity;

/** Reply of RemoteService.getMoveCustom; no caller reads its fields. */
public class GetMoveCustomEntity {
}
