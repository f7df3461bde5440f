/*
 * Generic wrapper for every response, where T is the type of the payload. Only code has a setter,
 * so callers can rewrite it after parsing. data and msg stay as constructed or parsed.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 接口返回的统一结构: code 1 成功, 0 失败, 9999 需要登录; msg 提示; data 数据
 */
public class SobResultEntity<T> {
    private int code;
    private T data;
    private String msg;

    public SobResultEntity() {
    }

    public SobResultEntity(int code, T data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
