package com.zallerio.superschool.entity;

/** Reply of RemoteService.getHomeCustomer; no caller reads its fields. */
public class GetHomeCustomerEntity {
}
