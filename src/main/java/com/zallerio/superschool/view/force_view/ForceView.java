/*
 * Draws a laid-out Simulation scaled around the view centre. Each link is drawn first as a grey
 * line labelled at its midpoint, then each node as a filled circle with its name, so the circles
 * cover the line ends.
 */
package com.zallerio.superschool.view.force_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画出Simulation布好的关系图：连线及其关系类型，结点圆圈及其名称
 */
public class ForceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Simulation simulation;

    public ForceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSimulation(Simulation simulation) {
        this.simulation = simulation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (simulation == null) return;
        // One layout unit maps to 60% of the shorter half-side: a 1080 by 1920 view gives a centre
        // of (540, 960) and a scale of 324 px.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, scale = Math.min(cx, cy) * 0.6f;
        paint.setColor(Color.GRAY);
        for (Link l : simulation.links) {
            float x1 = cx + l.source.x * scale, y1 = cy + l.source.y * scale;
            float x2 = cx + l.target.x * scale, y2 = cy + l.target.y * scale;
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawText(String.valueOf(l.text), (x1 + x2) / 2, (y1 + y2) / 2, paint);
        }
        for (Node n : simulation.nodes) {
            float x = cx + n.x * scale, y = cy + n.y * scale;
            // Level 0 nodes are orange and all others blue; the colour is reset for each item
            // because one Paint is shared.
            paint.setColor(n.level == 0 ? Color.rgb(255, 140, 0) : Color.rgb(30, 144, 255));
            canvas.drawCircle(x, y, 50, paint);
            paint.setColor(Color.WHITE);
            // The paint alignment centres the text horizontally, and y + 10 lowers the baseline so
            // 32 px text sits about mid-circle.
            canvas.drawText(String.valueOf(n.name), x, y + 10, paint);
        }
    }
}
