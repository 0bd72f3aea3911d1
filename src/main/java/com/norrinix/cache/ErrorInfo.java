package com.norrinix.cache;

/**
 * 广告请求失败的错误码与说明
 */
public class ErrorInfo {

    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code: " + code + ", message: " + message;
    }
}
