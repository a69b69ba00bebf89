/*
 * Small replacement for MPAndroidChart: a pie chart view. Each entry is drawn as a slice sized by
 * its share of the total, in the data set's colours, with its value and label written in the
 * middle of the slice in the data's value colour and size. With no data or a zero total nothing is
 * drawn; no description is drawn either.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /**
     * The description is dropped here; MPAndroidChart's PieChart draws its description on the
     * chart.
     */
    public void setDescription(String description) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        int[] colors = data.getDataSet().getColors();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0) {
            return;
        }

        // The slices fill a whole disc and no legend is drawn, unlike MPAndroidChart, which by
        // default leaves a hole in the centre and shows a legend.
        float raio = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - raio, cy - raio, cx + raio, cy + raio);
        float textSize = data.getValueTextSize() * getResources().getDisplayMetrics().density;
        float inicio = -90;

        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float angulo = 360f * entry.getValue() / total;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, inicio, angulo, true, paint);

            double meio = Math.toRadians(inicio + angulo / 2);
            float x = cx + (float) Math.cos(meio) * raio * 0.6f;
            float y = cy + (float) Math.sin(meio) * raio * 0.6f;
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(entry.getValue()), x, y, paint);
            canvas.drawText(entry.getLabel(), x, y + textSize, paint);
            inicio += angulo;
        }
    }
}
