/*
 * Gradient-color keyframe animation that interpolates into one preallocated GradientColor.
 */
package org.sg.support;

import java.util.List;

/**
 * 渐变色关键帧动画
 * 复用同一个渐变色对象保存插值结果
 */
public class GradientColorKeyframeAnimation extends KeyframeAnimation {

    public final GradientColor scratchValues;

    public GradientColorKeyframeAnimation(List<Keyframe> keyframes) {
        super(keyframes);

        // Scratch capacity is the largest start-value size, skipping null starts; sizes 3 and 5
        // give arrays of length 5.
        int maxSize = 0;
        for (int i = 0; i < keyframes.size(); i++) {
            GradientColor startValue = (GradientColor) keyframes.get(i).startValue;
            if (startValue != null) {
                maxSize = Math.max(maxSize, startValue.getSize());
            }
        }
        scratchValues = new GradientColor(new float[maxSize], new int[maxSize]);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        GradientColor startValue = (GradientColor) keyframe.startValue;
        GradientColor endValue = (GradientColor) keyframe.endValue;
        scratchValues.lerp(startValue, endValue, keyframeProgress);
        // Every call returns the same object, so a caller must copy a result it keeps before the
        // next call overwrites it.
        return scratchValues;
    }
}
