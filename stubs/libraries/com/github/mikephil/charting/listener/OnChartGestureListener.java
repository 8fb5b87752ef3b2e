/*
 * Stand-in for the MPAndroidChart library (not served here): the chart's gesture listener type.
 * The stand-in chart handles no gestures, so it never calls one.
 */
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
