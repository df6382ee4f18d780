// Stand-in for jjobes' SlideDateTimePicker (not served by the registry here), written from the app's calls:
// told the date and time the user picked.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
