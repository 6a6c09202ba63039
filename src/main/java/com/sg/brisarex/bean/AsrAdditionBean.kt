/*
 * Optional string metadata for AsrResultBean, every field defaulting to null.
 */
package com.sg.brisarex.bean

data class AsrAdditionBean(
    val duration:String?=null,
    val logid:String?=null,
    val split_time:String?=null
)
