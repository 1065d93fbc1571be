/*
 * Formats date strings for display and reads the current hour, date and UTC offset from the device
 * clock and default time zone; no function keeps state.
 */
package oblavia.com.redspira.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * Slices fixed character positions, so input must have at least 16 characters in the shape
     * yyyy-MM-ddTHH:mm, which becomes "dd/MM/yyyy \nHH:mm ".
     */
    fun getDate(date: String): String {
        val year = date.substring(0, 4)
        val month = date.substring(5, 7)
        val day = date.substring(8, 10)

        val hour = date.substring(11, 13)
        val minute = date.substring(14, 16)

        return String.format("%s/%s/%s \n%s:%s ", day, month, year, hour, minute)
    }

    fun getDateText(dateText: String): String {
        if (dateText.isNotEmpty()) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // Text not matching the input pattern throws ParseException here; empty text skips
            // parsing and yields an empty result.
            val date = inputFormat.parse(dateText)!!
            val dayFormat = SimpleDateFormat("dd")
            val monthFormat = SimpleDateFormat("MMM")
            // Carries the year plus the time, so the result reads day, abbreviated month, year and
            // time.
            val yearFormat = SimpleDateFormat("yyy HH:mm")

            return "${dayFormat.format(date)} de ${monthFormat.format(date)} del ${yearFormat.format(
                date
            )}"
        } else {
            return ""
        }
    }

    fun getHourText(): String {
        val calendar = Calendar.getInstance()
        // Hour of day runs 0 to 23 and is not zero-padded, so nine in the morning gives "9".
        return calendar[Calendar.HOUR_OF_DAY].toString()
    }

    fun getDateFormat(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        //Add one to month {0 - 11}
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Month and day are not zero-padded, giving year/3/7 rather than year/03/07.
        return "$year/$month/$day"
    }

    fun getTimeZoneFormat(): String {
        val tz = TimeZone.getDefault()
        val now = Date()
        // The raw offset is in milliseconds and excludes daylight saving, which is added only
        // while daylight time is in effect now. Conversion truncates to whole hours: 19,800,000 ms
        // gives "5", and -18,000,000 ms gives "-5".
        val offsetFromUtc = tz.rawOffset
        if (tz.useDaylightTime()) {
            val dstSavings = tz.dstSavings
            if (tz.inDaylightTime(now)) {
                return TimeUnit.HOURS.convert(
                    (offsetFromUtc + dstSavings).toLong(),
                    TimeUnit.MILLISECONDS
                ).toString()
            }
        }
        return TimeUnit.HOURS.convert(offsetFromUtc.toLong(), TimeUnit.MILLISECONDS).toString()
    }
}
