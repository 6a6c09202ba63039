package com.sg.quaroro.model

/**
 * @Describe: 统一返回
 */
data class ApiResponse<T>(
    val code: Int = 0,
    var message: String = "",
    val data: T? = null
)
