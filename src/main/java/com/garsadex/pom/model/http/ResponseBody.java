/*
 * Envelope for every server reply, holding a status code, a message and typed data, with factories
 * that build success and failure replies.
 */
package com.garsadex.pom.model.http;

/**
 * 服务器返回响应类
 */

public class ResponseBody<T> {

    // 成功
    public static int STATUS_CODE_SUCCESS = 1000;
    // 非法URL
    public static int STATUS_CODE_ERROR_URL = 3000;
    // 需要绑定手机
    public static int STATUS_CODE_PRM_UNBIND_MOBILE = 300;
    public static int STATUS_CODE_ERROR_AUTHENTICATION = 1001;
    public static int STATUS_CODE_NO_AUTHENTICATION = 4001;
    // Token过期
    public static int STATUS_CODE_ERROR_TOKEN = 4001;

    // ws异常
    public static int STATUS_CODE_WS_ERROR = 10000;

    // 失败
    public static int STATUS_CODE_FAIL = 2001;
    // 写入数据失败
    public static int STATUS_CODE_FAIL_DATA_WRITE = 2002;

    /**
     * 响应状态码
     */
    public int statusCode;
    /**
     * 响应消息
     */
    public String message;
    /**
     * 响应数据
     */
    public T data;

    /**
     * Uses STATUS_CODE_SUCCESS, the only code HttpObserver routes to onSuccess, together with a
     * fixed success message.
     */
    public static <R> ResponseBody<R> newSuccessResponseBody(R data) {
        ResponseBody<R> body = new ResponseBody<>();
        body.setStatusCode(STATUS_CODE_SUCCESS);
        body.setMessage("操作成功");
        body.setData(data);
        return body;
    }

    /**
     * data is left null, so HttpObserver hands onFailure an ApiException whose data is null.
     */
    public static <R> ResponseBody<R> newUnsuccessResponseBody(int statusCode, String message) {
        ResponseBody<R> body = new ResponseBody<>();
        body.setStatusCode(statusCode);
        body.setMessage(message);
        return body;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
