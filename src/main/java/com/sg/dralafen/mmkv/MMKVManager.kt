/*
 * Wraps one MMKV instance as a process-wide singleton key-value store behind MMKVInterface.
 * initialize must run before any other call, and every accessor calls checkInitialized, which
 * throws IllegalStateException if it has not. Primitives, strings and byte arrays go straight to
 * MMKV's encode and decode calls, while objects are stored as Gson JSON strings and parsed back by
 * class. Passing null to putString, putByteArray or putObject deletes the key through remove
 * instead of storing a value.
 */
package com.sg.dralafen.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV
import com.google.gson.Gson

object MMKVManager : MMKVInterface {
    private const val DEFAULT_INSTANCE_ID = "default"
    /**
     * Set last in initialize, after mmkv is assigned, so a thread that reads true through this
     * volatile field also sees the assigned instance.
     */
    @Volatile
    private var isInitialized = false
    /**
     * Reading this before initialize would throw; checkInitialized guards every access with a
     * clearer message.
     */
    private lateinit var mmkv: MMKV
    /**
     * Built on the first object read or write, not at startup.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    private fun checkInitialized() {
        if (!isInitialized) {
            throw IllegalStateException("MMKVObjectImpl has not been initialized. Call initialize() first.")
        }
    }

    override fun allKeys(): List<String>? {
        checkInitialized()
        return mmkv.allKeys()?.toList()
    }

    override fun clear(): Boolean {
        checkInitialized()
        // clearAll gives back no result here, so the method reports true in every case.
        mmkv.clearAll()
        return true
    }

    override fun contains(key: String): Boolean {
        checkInitialized()
        return mmkv.containsKey(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        checkInitialized()
        return mmkv.decodeBool(key, defaultValue)
    }

    override fun getByteArray(key: String, defaultValue: ByteArray?): ByteArray? {
        checkInitialized()
        return mmkv.decodeBytes(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        checkInitialized()
        return mmkv.decodeDouble(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        checkInitialized()
        return mmkv.decodeFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        checkInitialized()
        return mmkv.decodeInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        checkInitialized()
        return mmkv.decodeLong(key, defaultValue)
    }

    /**
     * A missing key and a stored string that Gson cannot parse into clazz both give defaultValue;
     * a stored JSON null parses to null rather than the default.
     */
    override fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? {
        checkInitialized()
        val jsonStr = mmkv.decodeString(key)
        return try {
            if (jsonStr != null) gson.fromJson(jsonStr, clazz) else defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun getString(key: String, defaultValue: String?): String? {
        checkInitialized()
        return mmkv.decodeString(key, defaultValue)
    }

    /** With a non-null default the answer is never null. */
    @JvmName("getStringOrDefault")
    fun getString(key: String, defaultValue: String): String = getString(key, defaultValue as String?) ?: defaultValue

    // 初始化方法
    fun initialize(
        context: Context,
        rootPath: String? = null,
        mode: Int = MMKV.MULTI_PROCESS_MODE,
        instanceID: String = DEFAULT_INSTANCE_ID
    ) {
        // Locking on the object means concurrent first calls set up MMKV and open the instance
        // once; later calls are ignored, even with a different rootPath, mode or instanceID.
        synchronized(MMKVManager) {
            if (!isInitialized) {
                if (rootPath != null) {
                    MMKV.initialize(context, rootPath)
                } else {
                    MMKV.initialize(context)
                }

                mmkv = MMKV.mmkvWithID(instanceID, mode)
                isInitialized = true
            }
        }
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        checkInitialized()
        return mmkv.encode(key, value)
    }

    override fun putByteArray(key: String, value: ByteArray?): Boolean {
        checkInitialized()
        if (value == null) {
            return remove(key)
        }
        return mmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double): Boolean {
        checkInitialized()
        return mmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float): Boolean {
        checkInitialized()
        return mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int): Boolean {
        checkInitialized()
        return mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long): Boolean {
        checkInitialized()
        return mmkv.encode(key, value)
    }

    /**
     * A null value removes the key, and because remove returns true, so does this call.
     */
    override fun <T> putObject(key: String, value: T?): Boolean {
        checkInitialized()
        if (value == null) {
            return remove(key)
        }
        // Gson writes the fields of the runtime class, so getObject must be given a class whose
        // fields match to read it back.
        val jsonStr = gson.toJson(value)
        return mmkv.encode(key, jsonStr)
    }

    override fun putString(key: String, value: String?): Boolean {
        checkInitialized()
        if (value == null) {
            return remove(key)
        }
        return mmkv.encode(key, value)
    }

    override fun remove(key: String): Boolean {
        checkInitialized()
        // The result of mmkv.remove is not checked, so true comes back even when the key was
        // absent.
        mmkv.remove(key)
        return true
    }
}
