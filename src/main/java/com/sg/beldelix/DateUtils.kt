/*
 * Formats timestamps in the default locale and time zone in four ways: by pattern, as relative
 * Chinese phrases, as chat-style times tied to today, yesterday and the day before, and as media
 * durations. Midnight of the current day from getWeeOfToday, together with the DAY length, anchors
 * the comparisons in isToday and simpleTime.
 */
package com.sg.beldelix

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * An invalid pattern makes SimpleDateFormat throw, which gives an empty string.
     */
    fun dateCover(time: Long, pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
        } catch (e: Exception) {
            ""
        }
    }

    fun getCurrentDate(pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Future times and gaps under a minute give "刚刚". Otherwise the largest nonzero unit wins: 90
     * minutes ago gives min 90 and hour 1, so the result is "1小时前". Years count as 365 days.
     */
    fun diffTime(timeMillis: Long): String {
        val diff = System.currentTimeMillis() - timeMillis
        if (diff < 0) return "刚刚"
        val sec = diff / 1000
        val min = sec / 60
        val hour = min / 60
        val day = hour / 24
        val year = day / 365
        return when {
            year > 0 -> "${year}年前"
            day > 0 -> "${day}天前"
            hour > 0 -> "${hour}小时前"
            min > 0 -> "${min}分钟前"
            else -> "刚刚"
        }
    }

    /**
     * A time of zero or below means now. The result is local midnight at the start of that day.
     */
    fun getWeeOfToday(time: Long = 0): Calendar {
        val cal = Calendar.getInstance()
        if (time > 0) {
            cal.timeInMillis = time
        }
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal
    }

    /**
     * 86,400,000 milliseconds.
     */
    const val DAY = 24 * 3600 * 1000L

    fun Long.isToday(): Boolean {
        val clear = getWeeOfToday().timeInMillis
        // The range is half-open, so the next midnight itself does not count as today.
        return clear <= this@isToday && this@isToday < clear + DAY
    }

    fun simpleTime(timeMillis: Long): String {
        val c = Calendar.getInstance().also {
            it.timeInMillis = timeMillis
        }
        val y = c[Calendar.YEAR]
        val m = c[Calendar.MONTH] + 1
        val d = c[Calendar.DAY_OF_MONTH]
        val tt = getWeeOfToday()
        val t = tt.timeInMillis
        val h = c[Calendar.HOUR_OF_DAY]
        val mt = c[Calendar.MINUTE]

        val ht = if (h < 10) "0${h}" else "${h}"
        val mtt = if (mt < 10) "0${mt}" else "${mt}"
        // A different calendar year always shows the full date.
        if (y != tt[Calendar.YEAR]) {
            return "${y}年${m}月${d}日 ${ht}:${mtt}"
        }
        val timeInMillis = c.timeInMillis

        return when {
            // Bounds are inclusive and checked in order, so exact midnight t counts as today and t
            // - DAY counts as yesterday. For example, three hours before t gives "昨天21:00". Any
            // other date in this year falls through to month and day.
            t <= timeInMillis && timeInMillis <= t + DAY -> {
                ht.plus(":").plus(mtt)
            }
            t - DAY <= timeInMillis && timeInMillis <= t -> {
                "昨天".plus(ht).plus(":").plus(mtt)
            }
            timeInMillis <= t - DAY && t - DAY * 2 <= timeInMillis -> {
                "前天".plus(ht).plus(":").plus(mtt)
            }
            else -> "${m}月${d}日 ${ht}:${mtt}"
        }
    }

    fun stringForTime(timeMs: Long): String {
        // Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so the
        // result is "1:02:05". By contrast, 65,000 ms gives "01:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            Locale.getDefault().let {
                String.format(it, "%d:%02d:%02d", hours, minutes, seconds)
            }
        } else {
            Locale.getDefault().let {
                String.format(it, "%02d:%02d", minutes, seconds)
            }
        }
    }
}
