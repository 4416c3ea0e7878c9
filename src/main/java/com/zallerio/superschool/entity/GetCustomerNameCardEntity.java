package com.zallerio.superschool.entity;

/** Reply of RemoteService.getCustomerNameCard; no caller reads its fields. */
public class GetCustomerNameCardEntity {
}
