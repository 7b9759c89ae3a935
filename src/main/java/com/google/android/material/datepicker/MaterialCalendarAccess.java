package com.google.android.material.datepicker;

/**
 * Material's date picker calendar with the members its month/year header (SharedClickListener
 * case 5) uses: selector, the selector shown (1 the days, 2 the years), and setSelector, which
 * shows one. It lives in Material's package to reach the calendar's own selector switch.
 */
public final class MaterialCalendarAccess {
    public final MaterialCalendar<?> calendar;
    public int selector = 1;

    public MaterialCalendarAccess(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void setSelector(int selector) {
        this.selector = selector;
        this.calendar.setSelector(selector == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
    }
}
