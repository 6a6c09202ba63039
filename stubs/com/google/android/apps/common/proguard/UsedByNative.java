package com.google.android.apps.common.proguard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: marks members that ML Kit's native code calls.
 */

@Retention(RetentionPolicy.CLASS)
public @interface UsedByNative {
    String value() default "";
}
