/*
 * Answers access checks by calling a stored Method reflectively, with accessibleObject as the
 * receiver and object as the sole argument, and unboxing the returned Boolean.
 */
package org.sg.support;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * 反射访问权限检查器
 * 使用反射检查可访问性
 */
public final class ReflectiveAccessChecker extends AccessChecker {

    public final Method canAccessMethod;

    public ReflectiveAccessChecker(Method canAccessMethod) {
        this.canAccessMethod = canAccessMethod;
    }

    @Override
    public boolean canAccess(AccessibleObject accessibleObject, Object object) {
        try {
            return ((Boolean) canAccessMethod.invoke(accessibleObject, object)).booleanValue();
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
