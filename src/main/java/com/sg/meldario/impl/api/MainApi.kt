package com.sg.meldario.impl.api

import com.sg.meldario.api.bean.CourseClassicDataBean
import com.sg.meldario.api.bean.CourseListDataBean
import com.sg.meldario.api.bean.FreeSpinDataBean
import com.sg.quaroro.model.ApiResponse
import org.sg.support.Ahzqrhvtstuh
import org.sg.support.Cungeqhpmivm
import org.sg.support.Fwbuuszdxfde
import org.sg.support.Lolqbpckqogn
import org.sg.support.Mwohzbbsendl

interface MainApi {
    /**
     * Each {name} in this path is filled by the parameter whose annotation value matches it, so
     * renaming one side means renaming the other.
     */
    @Cungeqhpmivm(value = "applet/api/v1/rarebook/tutorial/list/{classic_id}/{offset}/{count}")
    fun courseList(
        @Mwohzbbsendl(value = "classic_id") classic_id: Int,
        @Mwohzbbsendl(value = "offset") offset: Int,
        @Mwohzbbsendl(value = "count") count: Int,
    ): Ahzqrhvtstuh<ApiResponse<CourseListDataBean>>

    @Cungeqhpmivm(value = "applet/api/v1/rarebook/tutorial/classic/list")
    fun courseClassicList(): Ahzqrhvtstuh<ApiResponse<CourseClassicDataBean>>

    @Lolqbpckqogn(value = "aimodel/api/v1/capacity/freespin")
    fun freeSpin(@Fwbuuszdxfde any: Any): Ahzqrhvtstuh<ApiResponse<FreeSpinDataBean>>

    /**
     * Returns the same bean type as freeSpin, so callers can share parsing for both responses.
     */
    @Lolqbpckqogn(value = "aimodel/api/v1/capacity/membership")
    fun memberShip(@Fwbuuszdxfde any: Any): Ahzqrhvtstuh<ApiResponse<FreeSpinDataBean>>

}
