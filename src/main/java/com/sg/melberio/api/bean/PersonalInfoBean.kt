/*
 * Holds a user's profile fields as a parcelable data object, with companion helpers that each
 * parse a yyyy-MM-dd birthday string into an age, a star-sign label or a Chinese zodiac label.
 * Each helper parses on its own and returns a fixed fallback instead of throwing when the input is
 * empty or cannot be parsed.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfoBean(
        var gender: Int? = null,
        var birthday: String? = null,
        var personality: MutableList<String>? = null,
        var hobby: MutableList<String>? = null,
        var career: MutableList<String>? = null,
        var region: RegionInfo? = null
):Parcelable{
    companion object {
        /**
         * 传来的birthday：格式为 2024-06-18
         * 日期格式正确返回 年龄数字，否则返回 0
         */
        fun getAge(birthday: String?): Int {
            if (birthday.isNullOrEmpty() || birthday.isNullOrBlank()) return 0

            return try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val birthdayDate = LocalDate.parse(birthday, formatter)
                val nowDate = LocalDate.now()
                // Period counts only completed years. For example, 2000-06-18 measured against
                // 2024-06-17 gives 23, and a birthday after today gives a negative value.
                val p = Period.between(birthdayDate, nowDate)
                p.years
            } catch (e: Exception) {
                // Any parse failure, such as a wrong pattern or an impossible date, becomes 0.
                0
            }
        }
        /**
         * 12星座判断
         * 参数：yyyy-MM-dd
         */
        fun getConstellation(birthday: String?): String {
            if (birthday.isNullOrEmpty() || birthday.isNullOrBlank()) return "未知"
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val birthdayDate = LocalDate.parse(birthday, formatter)
                val month = birthdayDate.month
                val day = birthdayDate.dayOfMonth

                val constellationName = mutableListOf(
                    "摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子",
                    "处女", "天秤", "天蝎", "射手", "摩羯"
                )
                // Each entry is the last day of that month that still belongs to the earlier sign.
                // The name list has 13 entries so that December dates past the split reach index
                // 12, which repeats the first sign.
                val splitDay = arrayOf(19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21)
                // For example, January 19 gives index 0, January 20 gives index 1 and December 25
                // gives index 12.
                val index = if (day <= splitDay[month.value - 1]) month.value - 1 else month.value
                val star = constellationName[index]
                return "${star}座"
            } catch (e: Exception) {
                return "未知"
            }
        }
        /**
         * 如果没有正确年份：返回 “未知”
         * 参数：例如：2024-06-12
         */
        fun getZodiac(birthday: String?): String {
            if (birthday.isNullOrEmpty()) return "未知"
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val birthdayDate = LocalDate.parse(birthday, formatter)

                val zodiacName = mutableListOf("鼠","牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
                val firstBirthYear = 1900  //开始出生年份
                // For example, 2024 gives 124 % 12 = 4. A year before 1900 makes the remainder
                // negative, so the lookup throws and the catch returns the fallback.
                val serial = (birthdayDate.year - firstBirthYear) % 12
                return "属 ${zodiacName[serial]}"
            } catch (e: Exception) {
                return "未知"
            }
        }

    }
}
