/*
 * Stand-in for the MPAndroidChart library (not served here): a set of points drawn as one line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The points whose x equals the given value. */
    List<Entry> getEntriesForXValue(float xValue);
}
