/*
 * Runtime-visible annotation holding a page path and title, both empty unless set.
 */
package org.sg.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageRoute {
    String path() default "";

    String title() default "";
}
