/*
 * Stand-in for the MPAndroidChart library (not served here): settings of a chart axis (kept, not
 * drawn).
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean granularityEnabled;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean gridDashedLine;
    private float axisMaximum;
    private float axisMinimum;

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Draws the grid lines dashed: dash length, gap length, phase (kept, not drawn). */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The three lengths are ignored and only the flag is set, whereas MPAndroidChart builds a
        // DashPathEffect from them.
        gridDashedLine = true;
    }

    public boolean isGridDashedLineEnabled() {
        return gridDashedLine;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
