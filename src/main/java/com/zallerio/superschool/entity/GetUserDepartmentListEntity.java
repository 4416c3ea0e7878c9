package com.zallerio.superschool.entity;

/** Reply of RemoteService.getUserDepartmentList; no caller reads its fields. */
public class GetUserDepartmentListEntity {
}
