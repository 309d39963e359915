// Stand-in for PatternLockView (com.andrognito.patternlockview, not served here): a 3x3 grid of
// dots; dragging across them draws a pattern, which is reported to the listeners in r as it grows
// and when the finger lifts. j() is the obfuscated clearPattern().
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.listener.a;

import java.util.ArrayList;

public class PatternLockView extends View {

    public static final class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Dot && ((Dot) other).row == row && ((Dot) other).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    public final ArrayList<a> r = new ArrayList<>();

    /**
     * Fixed at three in this stub, and the constructor reads no XML attributes; the library's view
     * takes its dot count from the dotCount attribute.
     */
    private final int dotCount = 3;
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return dotCount;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        r.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (a listener : new ArrayList<>(r)) {
            listener.d();
        }
    }

    public void j() {
        clearPattern();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /** The dot under the point, if the point is within a third of a cell of its centre. */
    private Dot hit(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    /** Adds the dot, with the one skipped half-way between it and the last dot, if any. */
    private void add(Dot dot) {
        if (pattern.contains(dot)) {
            return;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowStep = dot.getRow() - last.getRow();
            int columnStep = dot.getColumn() - last.getColumn();
            if (rowStep % 2 == 0 && columnStep % 2 == 0) {
                Dot middle = new Dot(last.getRow() + rowStep / 2, last.getColumn() + columnStep / 2);
                if (!pattern.contains(middle)) {
                    pattern.add(middle);
                }
            }
        }
        pattern.add(dot);
        for (a listener : new ArrayList<>(r)) {
            listener.a(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (a listener : new ArrayList<>(r)) {
                    listener.c();
                }
                Dot first = hit(touchX, touchY);
                if (first != null) {
                    add(first);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Dot dot = hit(touchX, touchY);
                if (dot != null) {
                    add(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    ArrayList<Dot> complete = new ArrayList<>(pattern);
                    for (a listener : new ArrayList<>(r)) {
                        listener.b(complete);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dotRadius = Math.min(cellWidth(), cellHeight()) / 10f;
        pathPaint.setStrokeWidth(dotRadius / 2f);
        for (int index = 1; index < pattern.size(); index++) {
            Dot from = pattern.get(index - 1);
            Dot to = pattern.get(index);
            canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
                    centerX(to.getColumn()), centerY(to.getRow()), pathPaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, pathPaint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean selected = pattern.contains(new Dot(row, column));
                canvas.drawCircle(centerX(column), centerY(row), selected ? dotRadius * 1.5f : dotRadius, dotPaint);
            }
        }
    }
}
