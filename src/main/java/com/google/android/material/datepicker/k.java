package com.google.android.material.datepicker;

/**
 * Material's date picker calendar under its shrunk name, with the members its month/year header
 * (SharedClickListener case 5) uses: v0, the selector shown (1 the days, 2 the years), and S,
 * which shows one. It lives in Material's package to reach the calendar's own selector switch.
 */
public final class k {
    public final MaterialCalendar<?> calendar;
    public int v0 = 1;

    public k(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void S(int selector) {
        this.v0 = selector;
        this.calendar.setSelector(selector == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
    }
}
