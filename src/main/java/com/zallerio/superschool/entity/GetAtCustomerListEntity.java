package com.zallerio.superschool.entity;

/** Reply of RemoteService.getAtCustomerList: the clients in the shape of the client list. */
public class GetAtCustomerListEntity extends ClientListEntity {
}
