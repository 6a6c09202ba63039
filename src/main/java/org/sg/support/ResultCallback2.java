package org.sg.support;

/**
 * 结果回调接口
 */
public interface ResultCallback2 {
    /**
     * 成功回调
     */
    void success();

    /**
     * 失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    void fail(int errorCode, String errorMsg);
}
