package net.zalneno.debugcode.frame.util.request.callback;

/**
 * 请求网络的回调
 */
public interface NetWorkCallBack<T> {
    /**
     * 成功
     */
    void success(T result);

    /**
     * 失败
     */
    void failure(String error);
}
