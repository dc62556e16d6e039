package com.brimelix.pzz.common;

/**
 * The reply wrapper of every RequestService call. resultCode 200 means success; otherwise message
 * says why. totalcount is the number of rows across all pages of a paged list.
 */
public class ResponseData<T> {

    private int resultCode;
    private String message;
    private T data;
    private int totalcount;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
