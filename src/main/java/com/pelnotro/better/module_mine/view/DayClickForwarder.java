/*
 * Passes day-cell clicks from the DayAdapter to whatever listener the CalendarView holds. The
 * listener is looked up at click time, so a listener replaced later still receives clicks.
 */
package com.pelnotro.better.module_mine.view;

import com.pelnotro.better.module_mine.calear.adapter.DayAdapter;

class DayClickForwarder implements DayAdapter.OnItemClickListener {
    final CalendarView view;

    DayClickForwarder(CalendarView calendarView) {
        this.view = calendarView;
    }

    @Override
    public void onItemClick(int position, int rowIndex) {
        this.view.getOnItemClickListener().onItemClick(position, rowIndex);
    }
}
