package com.qq.e.comm.util;

/**
 * 广告错误对象，其中包含了一个错误码和一个错误描述。
 * 错误对象的相关方法可以用来获取错误相关的描述和错误码等
 */
public class AdError {
    /**错误码。
     * 默认值为0。*/
    public int errorCode;
    /**错误描述信息。*/
    public String errorMsg;

    /**
     * 创建空的错误对象
     */
    public AdError() {}

    /**
     * 使用错误码和错误信息创建错误对象
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 获取错误码
     * @return 返回错误码
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * 获取错误信息
     * @return 返回错误信息
     */
    public String getErrorMsg() {
        return this.errorMsg;
    }

}
