/*
 * Small replacement for MPAndroidChart: the slices of a pie chart and their colours.
 */
package com.github.mikephil.charting.data;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {0xFF808080};

    public PieDataSet(List<PieEntry> entries, String label) {
        // The label is dropped here; MPAndroidChart keeps it as the data set's name, shown in the
        // legend.
        this.entries = entries;
    }

    /**
     * Takes colour resource ids and resolves them with the context; slice i gets colour i, cycling.
     */
    public void setColors(int[] colorIds, Context context) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }
}
