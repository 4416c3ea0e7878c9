package com.zallerio.superschool.entity;

/** Reply of RemoteService.getCustomerInfoUpdateState; no caller reads its fields. */
public class GetCustomerInfoUpdateStateEntity {
}
