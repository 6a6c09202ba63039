/*
 * Declares the Retrofit endpoints for tutorial lists and two capacity POST calls. Each method only
 * builds a Call whose result is wrapped in ApiResponse, and the caller must execute or enqueue
 * that Call before any request is sent.
 */
package com.sg.meldario.impl.api

import com.sg.meldario.api.bean.CourseClassicDataBean
import com.sg.meldario.api.bean.CourseListDataBean
import com.sg.meldario.api.bean.FreeSpinDataBean
import com.sg.quaroro.model.ApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MainApi {
    /**
     * The three path values fill the URL in order, so classic_id 3, offset 20 and count 10 request
     * list/3/20/10.
     */
    @GET(value = "applet/api/v1/rarebook/tutorial/list/{classic_id}/{offset}/{count}")
    fun courseList(
        @Path(value = "classic_id") classic_id: Int,
        @Path(value = "offset") offset: Int,
        @Path(value = "count") count: Int,
    ): Call<ApiResponse<CourseListDataBean>>

    @GET(value = "applet/api/v1/rarebook/tutorial/classic/list")
    fun courseClassicList(): Call<ApiResponse<CourseClassicDataBean>>

    @POST(value = "aimodel/api/v1/capacity/freespin")
    fun freeSpin(@Body any: Any): Call<ApiResponse<FreeSpinDataBean>>

    @POST(value = "aimodel/api/v1/capacity/membership")
    fun memberShip(@Body any: Any): Call<ApiResponse<FreeSpinDataBean>>

}
