/*
 * Lets an ad's request id be read lazily through a Callable. call reads whatever ad the
 * AdRequestHolder holds at that moment, so an ad assigned after construction is still seen.
 */
package org.sg.support;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

/**
 * 尝试从广告对象的附加信息中获取 request_id。
 * <p>异常会被吞噬，返回 null。</p>
 */
public final class RequestIdCallable implements Callable {
    /** 持有 LiteAbstractAD 的对象。 */
    public final AdRequestHolder holder;

    public RequestIdCallable(AdRequestHolder holder) {
        this.holder = holder;
    }

    /** 从广告对象中提取 request_id（失败返回 null）。 */
    public String getRequestId() {
        try {
            LiteAbstractAD currentAd = this.holder.ad;
            if (currentAd == null) {
                return null;
            }
            // The value is converted with toString, so a numeric or other non-string id still
            // comes back as text.
            Object requestId = currentAd.getExtraInfo().get("request_id");
            if (requestId != null) {
                return requestId.toString();
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public Object call() {
        return getRequestId();
    }
}
