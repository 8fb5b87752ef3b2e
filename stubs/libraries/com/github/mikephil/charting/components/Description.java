/*
 * Stand-in for the MPAndroidChart library (not served here): the chart's description text
 * settings (kept, not drawn).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
