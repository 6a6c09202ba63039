package org.sg.support;

import java.util.Set;

/**
 * getProvider and setOfProvider share the ProvidedValue2 return type, so the type alone doesn't
 * show whether it yields one instance or a set.
 */
public interface ServiceLocator {

    /**
     * 获取类型的提供者。
     *
     * @param type 请求的类型
     * @param <T> 值类型
     * @return T的提供者
     */
    public abstract <T> ProvidedValue2 getProvider(Class<T> type);

    /**
     * 返回类型的延迟值。
     *
     * @param type 请求的类型
     * @param <T> 值类型
     * @return T的延迟
     */
    public abstract <T> Deferred getDeferred(Class<T> type);

    /**
     * 获取类型的实例。
     *
     * @param type 请求的类型
     * @param <T> 值类型
     * @return 类型T的实例
     */
    public abstract <T> T get(Class<T> type);

    /**
     * 获取某种类型的一组实例。
     *
     * @param type 请求的类型
     * @param <T> 值类型
     * @return 类型T的实例集
     */
    public abstract <T> Set<T> setOf(Class<T> type);

    /**
     * 获取某种类型的一组实例的提供者。
     *
     * @param type 请求的类型
     * @param <T> 值类型
     * @return 类型t的实例集的提供者
     */
    public abstract <T> ProvidedValue2 setOfProvider(Class<T> type);
}
