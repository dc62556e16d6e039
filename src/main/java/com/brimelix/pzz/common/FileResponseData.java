package com.brimelix.pzz.common;

/**
 * The reply wrapper of the file upload. code 200 means success; otherwise desc says why.
 */
public class FileResponseData<T> {

    private int code;
    private String desc;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
