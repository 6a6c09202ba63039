/*
 * Parcelable chat entry with sender side, avatar resource, text, optional reply suggestions and a
 * copy-button flag; @Parcelize generates its parceling.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessage(
    val id: String,
    val isFromUser: Boolean,
    val avatarRes: Int, // 每个消息的头像
    val message: String,
    val suggestions: List<String> = emptyList(),
    val hasCopyButton: Boolean = false
) : Parcelable
