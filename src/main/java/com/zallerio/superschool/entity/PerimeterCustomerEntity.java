package com.zallerio.superschool.entity;

/** Reply of RemoteService.getPerimeterCustomer; no caller reads its fields. */
public class PerimeterCustomerEntity {
}
