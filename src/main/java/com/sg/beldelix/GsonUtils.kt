/*
 * Wraps Gson in Kotlin extensions that convert JSON strings to objects and back, turning
 * exceptions and null or empty input into null instead of throwing. Each call builds a new Gson.
 */
package com.sg.beldelix

import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

/**
 * JSON 字符串转换为实体对象（类型由泛型参数推断）
 */
inline fun <reified T> String.fromJson(): T? {
    return try {
        // The anonymous TypeToken keeps T's full generic type, such as List<Item>, which a class
        // literal would lose.
        Gson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (_: Exception) {
        null
    }
}

/**
 * Any 类型转换为 JSON 字符串（null 返回 null）
 */
fun Any?.toJson(): String? {
    return if (this == null) null else try {
        Gson().toJson(this)
    } catch (_: Exception) {
        null
    }
}

/**
 * JSON 字符串转换为 Java 实体对象
 */
fun <T : Any?> String?.fromJson(clazz: Type?): T? {
    if (this == null || this.isEmpty()) return null
    if (clazz == null) return null
    return runCatching { Gson().fromJson<T>(this, clazz) }.getOrNull()
}

/**
 * 从配置文件中读取的配置转为Bean
 */
fun <T : Any?> String?.fromJsonConfig(canonicar: Type?): T? {
    // Behaves exactly like fromJson(Type).
    if (this == null || this.isEmpty()) return null
    if (canonicar == null) return null
    return runCatching { Gson().fromJson<T>(this, canonicar) }.getOrNull()
}
