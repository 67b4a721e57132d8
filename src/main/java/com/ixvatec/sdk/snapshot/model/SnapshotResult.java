package com.ixvatec.sdk.snapshot.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Envelope of one snapshot query: the server code and message, the trace id of the request and
 * the typed data, which stays null unless the code is OK. Code and message read the wire keys
 * result_code and result_msg.
 */
public class SnapshotResult<T> {

    /**
     * 结果码
     */
    @JSONField(name = "result_code")
    private String code;
    /**
     * 结果信息
     */
    @JSONField(name = "result_msg")
    private String message;
    /**
     * 请求的trace id
     */
    private String traceId;
    /**
     * 快照数据
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
