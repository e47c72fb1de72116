package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the scratch card library, which no registry here serves. A grey cover over the
 * card is split into a grid; each cell a finger drags over is scratched off, and the listener
 * hears the revealed fraction (0 to 1) and, once every cell is gone, that the card is revealed.
 */
public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int CELLS = 10;
    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private int scratchedCount;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover here is plain grey, unlike the library, which draws the overlay image named in
        // the layout's attributes.
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int x = 0; x < CELLS; x++) {
            for (int y = 0; y < CELLS; y++) {
                if (!scratched[x][y]) {
                    canvas.drawRect(x * cellWidth, y * cellHeight, (x + 1) * cellWidth, (y + 1) * cellHeight, cover);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int x = (int) (event.getX() * CELLS / getWidth()), y = (int) (event.getY() * CELLS / getHeight());
        if (x < 0 || y < 0 || x >= CELLS || y >= CELLS || scratched[x][y]) {
            return true;
        }
        scratched[x][y] = true;
        scratchedCount++;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, scratchedCount / (float) (CELLS * CELLS));
            if (scratchedCount == CELLS * CELLS) {
                revealListener.onRevealed(this);
            }
        }
        return true;
    }
}
