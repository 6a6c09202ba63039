/*
 * Pairs result text with optional AsrAdditionBean metadata, both defaulting to null.
 */
package com.sg.brisarex.bean

data class AsrResultBean(
    val addition:AsrAdditionBean?=null,
    val text:String?=null
)
