/*
 * Wraps every server reply; ApiClient.unwrap reads errorCode and message and passes on data only
 * when the code is 0.
 */
package com.cloud.api.response;

/**
 * The server's answer: errorCode 0 means success and data holds the result.
 */
public class ApiResponse<T> {

    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
