// Stand-in for the desugared java.time.LocalDate (j$.time) of the desugaring library, over java.time.
package j$.time;

import java.time.LocalDateTime;

public final class LocalDate {
    private final java.time.LocalDate date;

    private LocalDate(java.time.LocalDate date) {
        this.date = date;
    }

    public static LocalDate of(int year, int month, int day) {
        return new LocalDate(java.time.LocalDate.of(year, month, day));
    }

    /** Midnight at the start of this day. */
    public LocalDateTime atStartOfDay() {
        return date.atStartOfDay();
    }
}
