package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAtCustomerList; no caller reads its fields. */
public class GetAtCustomerListEntity {
}
