package com.sg.quaroro.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * API 客户端基类
 * 封装 Retrofit 和 OkHttp 的创建逻辑
 * 通过 Builder 模式配置不同的 Base URL 和拦截器
 *
 * 支持两种使用方式:
 *
 * 1. Builder 模式:
 * ```
 * val apiClient = ApiClient.Builder()
 *     .baseUrl("https://api.example.com/")
 *     .build()
 *
 * // 使用静态方法获取服务实例
 * val service = ApiClient.getService(UserApiService::class.java)
 *
 * // 或者使用 ApiClient.initialize 方法
 * val apiClient = ApiClient.initialize {
 *     baseUrl("https://api.example.com/")
 * }
 *
 * ```
 *
 * 2. 单例模式:
 * ```
 * val service = ApiClient.instance.createService(UserApiService::class.java)
 * ```
 */
class ApiClient private constructor(builder: Builder) {

    /**
     * Built once in init from the builder's settings; every createService call on this client
     * shares it and its HTTP client.
     */
    private val retrofit: Retrofit

    init {
        // The HTTP client must exist first because it is handed to the Retrofit builder below.
        val okHttpClient = createOkHttpClient(builder)

        retrofit = createRetrofit(okHttpClient, builder)
    }

    private fun createOkHttpClient(builder: Builder): OkHttpClient {
        val clientBuilder = okhttp3.OkHttpClient.Builder()
            .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)

        // Interceptors are added in the order they were given to the Builder, duplicates included.
        for (interceptor in builder.interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }

        return clientBuilder.build()
    }

    private fun createRetrofit(okHttpClient: OkHttpClient, builder: Builder): Retrofit {
        return Retrofit.Builder()
            .baseUrl(builder.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 创建 API 服务
     * @param serviceClass API 服务接口类
     * @return API 服务实例
     */
    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    /**
     * API 客户端构建器
     */
    class Builder {
        internal var baseUrl: String = "https://api.example.com/"

        // All three timeouts are in seconds and default to 60.
        internal var connectTimeout: Long = 60

        internal var readTimeout: Long = 60

        internal var writeTimeout: Long = 60

        internal val interceptors = mutableListOf<Interceptor>()

        /**
         * 设置 Base URL
         * @param baseUrl 基础 URL
         */
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /**
         * 设置连接超时时间
         * @param timeout 超时时间（秒）
         */
        fun connectTimeout(timeout: Long) = apply { this.connectTimeout = timeout }

        /**
         * 设置读取超时时间
         * @param timeout 超时时间（秒）
         */
        fun readTimeout(timeout: Long) = apply { this.readTimeout = timeout }

        /**
         * 设置写入超时时间
         * @param timeout 超时时间（秒）
         */
        fun writeTimeout(timeout: Long) = apply { this.writeTimeout = timeout }

        /**
         * 添加拦截器
         * @param interceptor 拦截器
         */
        fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }

        /**
         * 添加多个拦截器
         * @param interceptors 拦截器列表
         */
        fun addInterceptors(interceptors: List<Interceptor>) = apply {
            this.interceptors.addAll(interceptors)
        }

        /**
         * 构建 API 客户端实例
         * @return ApiClient 实例
         */
        fun build(): ApiClient = ApiClient(this).also { 
            // Every build() replaces the shared instance, so instance and getService return the
            // most recently built client.
            sharedInstance = it // 存储为共享实例
        }
    }

    companion object {
        @Volatile
        private var sharedInstance: ApiClient? = null

        /**
         * 获取共享实例
         * 如果未初始化，则使用默认配置创建
         */
        val instance: ApiClient
            get() = sharedInstance ?: synchronized(this) {
                // Checked again under the lock so threads racing on an empty instance create only
                // one default client; build() stores it.
                sharedInstance ?: Builder().build()
            }

        /**
         * 初始化共享实例
         * @param configure 配置块
         * @return ApiClient 实例
         */
        fun initialize(configure: Builder.() -> Unit): ApiClient {
            // Same as Builder().build(), so this also replaces any existing shared instance.
            val builder = Builder()
            builder.configure()
            return builder.build()
        }

        /**
         * 检查共享实例是否已初始化
         * @return 是否已初始化
         */
        fun isInitialized(): Boolean {
            // True after any build(), not only after initialize.
            return sharedInstance != null
        }

        /**
         * 创建 API 服务
         * @param serviceClass API 服务接口类
         * @return API 服务实例
         */
        fun <T> getService(serviceClass: Class<T>): T = instance.createService(serviceClass)
    }
}
