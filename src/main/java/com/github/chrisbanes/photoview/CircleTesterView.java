/*
 * Draws a thin red outlined circle centred in the view, 250 dp across, whatever the view's size.
 * The constructors set up the paint once, onLayout rebuilds the circle path for the current size
 * and copies its exact bounds into boundingRect, and onDraw only strokes that stored path.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleTesterView extends View {
    private Paint paint;
    private Path path;

    /**
     * Keeps these starting values until the first layout, which then overwrites this same RectF
     * object in place, so any code holding a reference to it sees the new bounds.
     */
    public RectF boundingRect = new RectF(165f, 627.0f, 915f, 1377f);


    public CircleTesterView(Context context) {
        this(context, null);
    }

    public CircleTesterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleTesterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public CircleTesterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Converts a 1 dp stroke to pixels, so on a display with density 3 the line is 3 px wide.
        paint.setStrokeWidth(1.0f * getResources().getDisplayMetrics().density);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Halves a 250 dp diameter, so at density 2 the radius is 250 * 2 / 2 = 250 px.
        float radius = 250.0f * getResources().getDisplayMetrics().density / 2.0f;
        // Layout can run many times, and without this reset each pass would add another circle to
        // the path.
        path.reset();
        path.addCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, Path.Direction.CW);
        // Exact bounds of the whole path, covering its one centred circle.
        path.computeBounds(boundingRect, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the path is empty, so nothing is drawn.
        canvas.drawPath(path, paint);
    }
}
