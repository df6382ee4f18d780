package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The dates the server is sent and the screens hand each other, and the default range of a report.
 * Java reaches it through DateFormatter.Companion.
 */
class DateFormatter private constructor() {

    companion object {
        /** The form of a date and time in a request to the server. */
        private const val API_DATE_TIME = "dd-MM-yyyy HH:mm:ss"

        /** The start of today (00:00:00), the first moment of a default range. */
        val fromCalendar: Calendar
            get() {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                return calendar
            }

        /** Now, the end of a default range. */
        val toCalendar: Calendar
            get() = Calendar.getInstance()

        /** [calendar] as the server reads a date and time, on the clock of the calendar's own time zone. */
        fun format(calendar: Calendar): String {
            val format = SimpleDateFormat(API_DATE_TIME, Locale.ENGLISH)
            format.timeZone = calendar.timeZone
            return format.format(calendar.time)
        }

        /** [date] in the pattern [pattern] (the login's date or time format). */
        fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

        /** The moment (milliseconds) the text [date] in the pattern [pattern] stands for. */
        fun parse(pattern: String, date: String): Long = SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)!!.time
    }
}
