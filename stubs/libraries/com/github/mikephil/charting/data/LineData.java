/*
 * Stand-in for the MPAndroidChart library (not served here): the lines of a line chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private int entryCount;

    public LineData() {
        this(new ArrayList<>());
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Number of points in all lines, as counted at the last notifyDataChanged. */
    public int getEntryCount() {
        return entryCount;
    }

    /** Removes all lines. */
    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }

    /** Recounts after the lines were changed. */
    public void notifyDataChanged() {
        int count = 0;
        for (ILineDataSet set : dataSets) count += set.getEntryCount();
        entryCount = count;
    }

    /** The point a highlight stands for, or null when there is none. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= dataSets.size()) return null;
        List<Entry> entries = dataSets.get(highlight.getDataSetIndex()).getEntriesForXValue(highlight.getX());
        for (Entry entry : entries) {
            if (entry.getY() == highlight.getY() || Float.isNaN(highlight.getY())) return entry;
        }
        return null;
    }
}
