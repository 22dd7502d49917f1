/*
 * Robolectric tests of the two sticker grids reached from the splash buttons: each grid's cell
 * count, that every laid-out cell gets an image once Glide loads it, which resource a tapped cell
 * passes to the share screen, and that up closes both grids.
 */
package com.peltatec.laxmimaagif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import java.time.Duration;

public class StickerGridsTest extends AppTest {

    private static GridView grid(android.app.Activity activity) {
        return activity.findViewById(R.id.stickers_grid_view);
    }

    /** Scrolls through the grid and waits until each cell that it lays out shows its image. */
    private static void assertEveryCellShowsItsImage(GridView grid) throws InterruptedException {
        // shown is the first adapter position not yet checked, so the loop ends once the last cell
        // has been seen.
        int shown = 0;
        while (shown < grid.getAdapter().getCount()) {
            grid.setSelection(shown);
            // Idling lets the scroll and layout from setSelection run before the visible positions
            // are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each pass must reach the selected position; otherwise shown would not advance and
            // the loop would never end.
            assertTrue(grid.getLastVisiblePosition() >= shown);
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView cell = grid.getChildAt(i).findViewById(R.id.img_overlay);
                // Cells are waited on one by one because images arrive from Glide's threads after
                // layout.
                idleUntil(() -> cell.getDrawable() != null);
            }
            shown = grid.getLastVisiblePosition() + 1;
        }
    }

    @Test
    public void stickerGridShowsAll44Stickers() throws InterruptedException {
        StickersGridActivity stickers = open(R.id.btn_stickers);

        assertEquals("Stickers", stickers.getSupportActionBar().getTitle());
        assertEquals(44, grid(stickers).getAdapter().getCount());
        assertEveryCellShowsItsImage(grid(stickers));
    }

    @Test
    public void textGridShowsAll8TextStickers() throws InterruptedException {
        TextGridActivity text = open(R.id.btn_text);

        assertEquals(8, grid(text).getAdapter().getCount());
        assertEveryCellShowsItsImage(grid(text));
    }

    @Test
    public void tappedStickerOpensShareScreenShowingIt() throws InterruptedException {
        ShareActivity share = tapCell(grid(open(R.id.btn_stickers)), 2);

        // Cell 2 carries laxmi_maa_3 in the data extra: positions count from 0, resource names
        // from 1.
        assertEquals(R.mipmap.laxmi_maa_3, share.getIntent().getIntExtra("data", 0));
        assertEquals("Share Sticker", share.getSupportActionBar().getTitle());
        ImageView image = share.findViewById(R.id.imageView_share);
        idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void tappedTextStickerOpensShareScreen() {
        ShareActivity share = tapCell(grid(open(R.id.btn_text)), 7);

        // Likewise, cell 7 carries text_stickers_8.
        assertEquals(R.mipmap.text_stickers_8, share.getIntent().getIntExtra("data", 0));
    }

    @Test
    public void upArrowClosesBothGrids() {
        StickersGridActivity stickers = open(R.id.btn_stickers);
        TextGridActivity text = open(R.id.btn_text);

        shadowOf(stickers).clickMenuItem(android.R.id.home);
        shadowOf(text).clickMenuItem(android.R.id.home);

        assertTrue(stickers.isFinishing());
        assertTrue(text.isFinishing());
    }
}
