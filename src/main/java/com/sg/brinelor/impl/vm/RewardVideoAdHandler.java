package com.sg.brinelor.impl.vm;

import com.sg.brinelor.api.bean.VideoAdInfoDataBean;

import kotlin.jvm.functions.Function1;

/**
 * Stateless. Forwards every argument, cast to VideoAdInfoDataBean, to
 * BrinelorViewModel$getReward$1$1.
 */
public final class RewardVideoAdHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return BrinelorViewModel$getReward$1$1.onVideoAdInfo((VideoAdInfoDataBean) p1);
    }
}
