package com.sg.dralafen.mmkv

/**
 * Contract for a key-value store. For putByteArray, putObject and putString, a null value removes
 * the key instead of storing anything, so a later get returns its default. Getters return
 * defaultValue when the key is absent. getObject also returns defaultValue when the stored text
 * cannot be converted to clazz. allKeys may return null rather than an empty list. Boolean results
 * report success, though an implementation may return true unconditionally, as MMKVManager does
 * for clear and remove.
 */
interface MMKVInterface {
    /**
     * 获取所有key
     * @return key列表，可能为null
     */
    fun allKeys(): List<String>?

    /**
     * 清空所有存储数据
     * @return 是否成功
     */
    fun clear(): Boolean

    /**
     * 检查指定key是否存在
     * @param key 存储的键名
     * @return 是否存在该key
     */
    fun contains(key: String): Boolean

    /**
     * 获取布尔值数据
     * @param key 存储的键名
     * @param defaultValue 默认值（当key不存在时返回）
     * @return 存储的布尔值或默认值
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * 获取字节数组数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的字节数组或默认值
     */
    fun getByteArray(key: String, defaultValue: ByteArray? = null): ByteArray?

    /**
     * 获取双精度浮点数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的双精度浮点值或默认值
     */
    fun getDouble(key: String, defaultValue: Double = 0.0): Double

    /**
     * 获取单精度浮点数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的单精度浮点值或默认值
     */
    fun getFloat(key: String, defaultValue: Float = 0f): Float

    /**
     * 获取整型数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的整型值或默认值
     */
    fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * 获取长整型数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的长整型值或默认值
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long

    /**
     * 获取对象数据
     * @param key 存储的键名
     * @param clazz 对象类型
     * @param defaultValue 默认值
     * @return 存储的对象或默认值
     */
    fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T? = null): T?

    /**
     * 获取字符串数据
     * @param key 存储的键名
     * @param defaultValue 默认值
     * @return 存储的字符串或默认值
     */
    fun getString(key: String, defaultValue: String? = null): String?

    /**
     * 存储布尔值数据
     * @param key 存储的键名
     * @param value 要存储的布尔值
     * @return 是否存储成功
     */
    fun putBoolean(key: String, value: Boolean): Boolean

    /**
     * 存储字节数组数据
     * @param key 存储的键名
     * @param value 要存储的字节数组（null则移除该键）
     * @return 是否存储成功
     */
    fun putByteArray(key: String, value: ByteArray?): Boolean

    /**
     * 存储双精度浮点数据
     * @param key 存储的键名
     * @param value 要存储的双精度浮点值
     * @return 是否存储成功
     */
    fun putDouble(key: String, value: Double): Boolean

    /**
     * 存储单精度浮点数据
     * @param key 存储的键名
     * @param value 要存储的单精度浮点值
     * @return 是否存储成功
     */
    fun putFloat(key: String, value: Float): Boolean

    /**
     * 存储整型数据
     * @param key 存储的键名
     * @param value 要存储的整型值
     * @return 是否存储成功
     */
    fun putInt(key: String, value: Int): Boolean

    /**
     * 存储长整型数据
     * @param key 存储的键名
     * @param value 要存储的长整型值
     * @return 是否存储成功
     */
    fun putLong(key: String, value: Long): Boolean

    /**
     * 存储对象数据
     * @param key 存储的键名
     * @param value 要存储的对象（null则移除该键）
     * @return 是否存储成功
     */
    fun <T> putObject(key: String, value: T?): Boolean

    /**
     * 存储字符串数据
     * @param key 存储的键名
     * @param value 要存储的字符串（null则移除该键）
     * @return 是否存储成功
     */
    fun putString(key: String, value: String?): Boolean

    /**
     * 移除指定key的数据
     * @param key 存储的键名
     * @return 是否移除成功
     */
    fun remove(key: String): Boolean
}
