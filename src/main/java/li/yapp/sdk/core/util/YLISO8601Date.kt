package li.yapp.sdk.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date texts: ISO 8601 for data, slash-separated for people. */
object YLISO8601Date {

    /** [date] as ISO 8601 with its UTC offset, e.g. "2024-03-01T09:30:00+09:00", in [timeZone]. */
    fun getDateString(date: Date, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { this.timeZone = timeZone }.format(date)

    /** [date] as "yyyy/MM/dd HH:mm" in [timeZone], e.g. "2024/03/01 09:30". */
    fun getDateStringSeparateSlash(date: Date, timeZone: TimeZone): String =
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).apply { this.timeZone = timeZone }.format(date)
}
