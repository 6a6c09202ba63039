/*
 * Maps an intimacy score to a pair of a stage name and a chat-tone hint, following the table in
 * the comment on getIntimacyDesc.
 */
package com.sg.meldario.impl

object DataUtils {
    /**
     * 0-5	完全陌生	刚加好友，语气礼貌
     * 6-12	初次接触	简单交流，主动拉近关系
     * 13-20	普通认识	加强情绪互动
     * 21-35	稍微熟悉	轻松互动的熟络期
     * 36-55	朋友阶段	调侃打趣，暧昧拉扯
     * 56-75	熟络阶段	制造情绪，聊天更有张力
     * 76-90	暧昧阶段	明显暧昧，主动撩人
     * 91-100	深度亲密	强烈撩动，大胆进攻
     */
    fun getIntimacyDesc(intimacy: Int): Pair<String, String> {
        // Ranges are checked top to bottom and do not overlap, so any score outside 0..100, such
        // as -1 or 101, reaches else.
        when (intimacy) {
            in 0..5 -> {
                return "完全陌生" to "刚加好友，语气礼貌"
            }
            in 6..12 -> {
                return "初次接触" to "简单交流，主动拉近关系"
            }
            in 13..20 -> {
                return "普通认识" to "加强情绪互动"
            }
            in 21..35 -> {
                return "稍微熟悉" to "轻松互动的熟络期"
            }
            in 36..55 -> {
                return "朋友阶段" to "调侃打趣，暧昧拉扯"
            }
            in 56..75 -> {
                return "熟络阶段" to "制造情绪，聊天更有张力"
            }
            in 76..90 -> {
                return "暧昧阶段" to "明显暧昧，主动撩人"
            }
            in 91..100 -> {
                return "深度亲密" to "强烈撩动，大胆进攻"
            }
            else -> {
                // The fallback combines the stage name of the 13..20 row with the hint of the
                // 21..35 row.
                return "普通认识" to "轻松互动的熟络期"
            }
        }
    }
}
