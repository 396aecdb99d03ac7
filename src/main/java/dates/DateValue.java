/*
 * Pairs a date-time with a precision flag; callers check approximate before trusting the time of
 * day in dateTime.
 */
package dates;

import java.time.LocalDateTime;

/** A point in time; approximate when only its day is known. */
public class DateValue {
    public final LocalDateTime dateTime;
    public final boolean approximate;

    public DateValue(LocalDateTime dateTime, boolean approximate) {
        this.dateTime = dateTime;
        this.approximate = approximate;
    }
}
