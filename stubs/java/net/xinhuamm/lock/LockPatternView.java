// Stand-in for the maker's lock-pattern library (net.xinhuamm.lock): only the members this app calls.
package net.xinhuamm.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of cells on which a pattern is drawn by touch: the finger going down on a cell starts
 * it (onPatternStart), every cell it crosses is added once (a cell skipped over on a straight line
 * between two picked cells is added too), and lifting it ends it (onPatternComplete with the cells in
 * order). The pattern stays shown, in the display mode set with setPattern(DisplayMode), until it is
 * cleared. {@link #drawPattern(List)} draws a given pattern the same way, for a test.
 */
public class LockPatternView extends View {

    /** How the current pattern is shown. */
    public enum DisplayMode {
        /** The normal colour. */
        DEFAULT,
        /** The error colour (wrong pattern). */
        ERROR
    }

    /** One of the nine cells; there is a single instance per cell (compare with == or equals). */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** The cell at row, column (each 0..2). */
        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be 0..2: " + row + "," + column);
            }
            return CELLS[row][column];
        }

        /** The cell with index row * 3 + column (0..8). */
        public static Cell of(int index) {
            return of(index / 3, index % 3);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** row * 3 + column, 0..8. */
        public int getIndex() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** Told when a pattern is started and when it is finished. */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> cells);
    }

    private static final int COLOR_IDLE = 0xFFCCCCCC;
    private static final int COLOR_DEFAULT = 0xFF3F8EF7;
    private static final int COLOR_ERROR = 0xFFF25B5B;

    private final List<Cell> pattern = new ArrayList<>(9);
    private final boolean[] used = new boolean[9];
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener listener;
    private boolean inProgress;
    private float fingerX = -1f;
    private float fingerY = -1f;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        super(context);
        init();
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Shows the current pattern in the given mode (the cells stay). */
    public void setPattern(DisplayMode mode) {
        displayMode = mode == null ? DisplayMode.DEFAULT : mode;
        invalidate();
    }

    /** Clears the pattern after delayMillis (replacing an earlier pending clear). */
    public void postClearPatternRunnable(long delayMillis) {
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delayMillis);
    }

    /** Cancels a pending clear. */
    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    /** Removes the pattern and goes back to DEFAULT. */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < used.length; i++) {
            used[i] = false;
        }
        inProgress = false;
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    /** The cells of the pattern shown now, in order. */
    public List<Cell> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * Draws cells as a finger would: onPatternStart, the cells (with the skipped-over ones added as
     * touch does), then onPatternComplete with the cells in order. An empty list does nothing.
     */
    public void drawPattern(List<Cell> cells) {
        if (cells == null || cells.isEmpty()) {
            return;
        }
        startPattern();
        for (Cell c : cells) {
            addCell(c);
        }
        finishPattern();
    }

    private void startPattern() {
        removePostClearPatternRunnable();
        clearPattern();
        inProgress = true;
        if (listener != null) {
            listener.onPatternStart();
        }
    }

    private void finishPattern() {
        inProgress = false;
        fingerX = fingerY = -1f;
        invalidate();
        if (listener != null && !pattern.isEmpty()) {
            listener.onPatternComplete(new ArrayList<>(pattern));
        }
    }

    private void addCell(Cell cell) {
        if (used[cell.getIndex()]) {
            return;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            int dc = cell.getColumn() - last.getColumn();
            // a cell lying exactly half way between the two is crossed on the way
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1 && (dr != 0 || dc != 0)) {
                Cell mid = Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                if (!used[mid.getIndex()]) {
                    used[mid.getIndex()] = true;
                    pattern.add(mid);
                }
            }
        }
        used[cell.getIndex()] = true;
        pattern.add(cell);
        invalidate();
    }

    private float cellSize() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w, h) / 3f;
    }

    private float gridLeft() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cellSize() * 3f) / 2f;
    }

    private float gridTop() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cellSize() * 3f) / 2f;
    }

    private float centerX(Cell c) {
        return gridLeft() + (c.getColumn() + 0.5f) * cellSize();
    }

    private float centerY(Cell c) {
        return gridTop() + (c.getRow() + 0.5f) * cellSize();
    }

    /** The cell whose hit circle (a third of the cell size around its centre) holds (x, y), or null. */
    private Cell cellAt(float x, float y) {
        float size = cellSize();
        if (size <= 0f) {
            return null;
        }
        float hit = size / 3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                Cell cell = Cell.of(r, c);
                float dx = x - centerX(cell);
                float dy = y - centerY(cell);
                if (dx * dx + dy * dy <= hit * hit) {
                    return cell;
                }
            }
        }
        return null;
    }

    private void touchAt(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell == null) {
            return;
        }
        if (!inProgress) {
            startPattern();
        }
        addCell(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inProgress = false;
                touchAt(event.getX(), event.getY());
                fingerX = event.getX();
                fingerY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touchAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchAt(event.getX(), event.getY());
                fingerX = event.getX();
                fingerY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    finishPattern();
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    clearPattern();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        if (size <= 0f) {
            return;
        }
        int color = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_DEFAULT;
        float ring = size * 0.3f;
        cellPaint.setStrokeWidth(Math.max(2f, size / 40f));
        for (int i = 0; i < 9; i++) {
            Cell c = Cell.of(i);
            float cx = centerX(c);
            float cy = centerY(c);
            cellPaint.setStyle(Paint.Style.STROKE);
            cellPaint.setColor(used[i] ? color : COLOR_IDLE);
            canvas.drawCircle(cx, cy, ring, cellPaint);
            if (used[i]) {
                cellPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, ring / 3f, cellPaint);
            }
        }
        if (!pattern.isEmpty()) {
            linePaint.setColor(color);
            linePaint.setStrokeWidth(Math.max(3f, size / 25f));
            path.reset();
            Cell first = pattern.get(0);
            path.moveTo(centerX(first), centerY(first));
            for (int i = 1; i < pattern.size(); i++) {
                path.lineTo(centerX(pattern.get(i)), centerY(pattern.get(i)));
            }
            if (inProgress && fingerX >= 0f) {
                path.lineTo(fingerX, fingerY);
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
