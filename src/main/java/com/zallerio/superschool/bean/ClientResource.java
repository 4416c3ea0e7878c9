/*
 * Holds one client's record in public fields, each with a matching getter and setter, so callers
 * can use either. Nothing here checks or converts values. Every String field reads null until it
 * is set, and clientId and attention read 0.
 */
package com.zallerio.superschool.bean;

public class ClientResource {

    public int clientId;

    public String sex;
    public String name;
    public String number;
    public String clientAddress;
    public String memberColor;
    public String photo_url;
    public String IsTrackidRecord;
    /**
     * attention is an int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    public int attention;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getIsTrackidRecord() {
        return IsTrackidRecord;
    }

    public void setIsTrackidRecord(String isTrackidRecord) {
        // The assignment needs no this. because the parameter's lowercase first letter keeps it
        // distinct from the capitalised field; if the parameter took the field's exact name, this
        // line would only write the parameter back to itself.
        IsTrackidRecord = isTrackidRecord;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getMemberColor() {
        return memberColor;
    }

    public void setMemberColor(String memberColor) {
        this.memberColor = memberColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    /**
     * discountNumber is declared below the other accessors, but Java lets a field be used anywhere
     * in the class body, so the order has no effect; being a String, it keeps whatever text it is
     * given, including null.
     */
    public String discountNumber;

    public String getDiscountNumber() {
        return discountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        this.discountNumber = discountNumber;
    }
}
