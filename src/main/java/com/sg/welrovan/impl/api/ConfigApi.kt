package com.sg.welrovan.impl.api

import com.sg.quaroro.model.ApiResponse
import org.sg.support.Body
import org.sg.support.CancelableTask
import org.sg.support.Post

interface ConfigApi {

    /**
     * The reply is a flat string map that is stored by LauncherCacheUtils.putConfigValueAll.
     */
    @Post("applet/api/v1/config/query/common")
    fun queryConfig(@Body any: Any): CancelableTask<ApiResponse<Map<String, String>>>
}
