/*
 * The callback is read from the owner when run executes, not at construction. Whatever callback
 * the FailDispatcher holds at that moment receives the code, and a null callback makes the run do
 * nothing.
 */
package org.sg.support;

/**
 * 执行时把失败码通知给 FailDispatcher 持有的回调。
 */
public class  FailNotifier implements Runnable {
    /** 传给回调的失败码。 */
    public final int code;
    public final FailDispatcher owner;

    public FailNotifier(FailDispatcher failDispatcher, int i) {
        this.owner = failDispatcher;
        this.code = i;
    }

    @Override
    public void run() {
        //获取回调接口
        FailCallback failCallback = this.owner.callback;
        //如果回调对象存在
        if (failCallback != null) {
            //传递失败码
            failCallback.onFail(this.code);
        }
    }
}
