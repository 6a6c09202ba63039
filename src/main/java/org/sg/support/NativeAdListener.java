/*
 * Receives native ad load results, logs them and forwards them to an AdLoader. On success the
 * first ad is wrapped and passed to the loader's callback inside a SparseArray with two more keyed
 * entries. On failure the error goes to AdLoader.handleError.
 */
package org.sg.support;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class NativeAdListener implements NativeADUnifiedListener {

    public final AdLoader adLoader;

    public NativeAdListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        AdDebugLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        AdLoader adLoader = this.adLoader;
        // A missing callback or a null or empty list means no callback call at all. Only element 0
        // is used, so any further ads in the list are ignored.
        if (adLoader.callback != null && list != null && list.size() > 0) {
            // 将第一条广告与附加参数一起打包交给回调
            SparseArray<Object> ret = new SparseArray<>();
            ret.put(-99999987, 60000);
            ret.put(-99999985, null);
            ret.put(50005, new NativeAdWrapper(list.get(0)));
            adLoader.callback.apply(ret);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AdDebugLog.log("onNoAD adError = " + adError);

        AdLoader.handleError(adLoader, adError);
    }
}
