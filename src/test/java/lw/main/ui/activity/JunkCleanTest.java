/*
 * Drives the junk-clean flow end to end under Robolectric. setUp clears the CleanManager singleton
 * and writes two zero-filled files to external storage: 1000 bytes at the root and 3000 bytes in a
 * cache folder. openJunkPage fires an opener from the home activity, builds the page it started
 * and waits for its scan. openCleanItems goes one step further and opens the item list from the
 * page's first category. The tests check counts, sizes and deletion against those two files. The
 * last test checks that ThumbnailLoader gives a late bitmap only to the view still bound to its
 * file.
 */
package lw.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.limitless.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cache.bitmap.ThumbnailLoader;
import app.home.card.RubbishCard;
import com.app.frame.base.CleanData;
import lw.cleaner.sdk.core.AnimationCallback;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.common.lib.util.SizeFormatter;
import lw.wifi.main.screen.RubbishPageParams;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    /**
     * The plain activity every opener starts from; its shadow records the intent the opener fires.
     */
    Activity home;
    File small;
    File big;
    /**
     * Callback calls in arrival order, compared whole against the expected list once the page
     * finishes.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes each test build a new CleanManager, so scan or
        // selection state cannot carry over from an earlier test.
        CleanManager.instance = null;
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // Drops any start queued while home was set up, so the next read of started activities
        // returns the opener's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        File dir = Environment.getExternalStorageDirectory();
        // The two files add up to 1000 + 3000 = 4000 bytes, the total the size assertions expect.
        small = write(new File(dir, "a.mp4"), 1000);
        big = write(new File(new File(dir, "cache"), "b.log"), 3000);
    }

    static File write(File file, int size) throws Exception {
        // Creates the cache folder for the big file; without it the stream below would fail to
        // open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length equals size exactly.
            out.write(new byte[size]);
        }
        return file;
    }

    // Opens the junk page as the given opener does and lets its scan finish.
    JunkFileActivity openJunkPage(Runnable opener) throws Exception {
        opener.run();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JunkFileActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the opener's own intent, so the page sees whatever extras the opener set.
        JunkFileActivity page = Robolectric.buildActivity(JunkFileActivity.class, intent).setup().get();
        // Polls up to 500 times at 10 ms, about five seconds, until every category in categoryIds
        // is scanned. Each round idles the main looper so results posted from the scan are
        // applied. If the scan never ends, the loop gives up and the assertions fail rather than
        // hang.
        for (int i = 0; i < 500 && page.scanned < page.categoryIds.length; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void selectBoxChoosesAllFilesOrNone() throws Exception {
        JunkFileActivity page = openJunkPage(() -> new RubbishCard(home, false).openRubbishPage(home));
        JunkFileBinding binding = page.getBinding();
        // The scan leaves every file selected, so the box starts checked.
        assertTrue(binding.selectCheckBox.isChecked());
        // The first click clears the whole selection (footer counts 0), and the second selects
        // both files again (footer counts 2).
        binding.selectCheckBox.performClick();
        assertEquals(page.getString(R.string.junk_selected, 0), binding.footerText.getText().toString());
        binding.selectCheckBox.performClick();
        assertTrue(binding.selectCheckBox.isChecked());
        assertEquals(page.getString(R.string.junk_selected, 2), binding.footerText.getText().toString());
    }

    CleanItemsActivity openCleanItems() throws Exception {
        JunkFileActivity page = openJunkPage(() -> new RubbishCard(home, false).openRubbishPage(home));
        // Position 0 holds both files, so the item list opened here shows both.
        page.getBinding().itemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanItemsActivity.class.getName(), intent.getComponent().getClassName());
        CleanItemsActivity items = Robolectric.buildActivity(CleanItemsActivity.class, intent).setup().get();
        // Lets the list bind its rows before tests look up view holders by position.
        shadowOf(Looper.getMainLooper()).idle();
        return items;
    }

    String size(long bytes) {
        // Expected texts go through the same SizeFormatter as the app, so 4000 bytes is compared
        // in the app's own format.
        return SizeFormatter.formatSize(bytes).toString();
    }

    @Test
    public void junkPageScansTheStorageCountsTheChosenFilesAndTellsItsCallback() throws Exception {
        JunkFileActivity page = openJunkPage(() -> RubbishManager.getInstance().showRubbishActivity(home,
                new RubbishPageParams(), new AnimationCallback() {
                    public void onAnimationStart() { events.add("start"); }
                    public void onShowResultFragment() { events.add("result"); }
                    public void onAnimationEnd() { events.add("end"); }
                    public void onAnimationError() { events.add("error"); }
                    public void onActivityFinish() { events.add("finish"); }
                }));
        JunkFileBinding binding = page.getBinding();
        // Once the scan ends, the scan layout is gone and the result layout shows.
        assertEquals(View.GONE, binding.scanLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        // The title is the total of both files, 1000 + 3000 = 4000 bytes.
        assertEquals(size(4000), binding.titleText.getText().toString());
        assertEquals(page.getString(R.string.junk_selected, 2), binding.footerText.getText().toString());
        assertEquals(4, binding.itemList.getAdapter().getItemCount());
        // With their kinds' extensions hidden, both files fall in the first category.
        TextView first = (TextView) binding.itemList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(page.getString(R.string.junk_group_item, 2, size(4000)), first.getText().toString());
        page.finish();
        // "end" comes before "result", and "finish" arrives only after page.finish().
        assertEquals(List.of("start", "end", "result", "finish"), events);
    }

    @Test
    public void cleanItemsDeleteTheChosenFilesOnly() throws Exception {
        CleanItemsActivity items = openCleanItems();
        assertTrue(items.selectAllBox.isChecked());
        assertEquals(items.getString(R.string.fast_clean_size, size(4000)), items.sizeText.getText().toString());
        // One header and the two files of this week, then the room for the footer.
        assertEquals(4, items.adapter.getItemCount());
        // The two files of the week may bind in either order, so the small file's row is found by
        // its path: row 1 if it matches, else row 2.
        int smallRow = ((CleanData) items.adapter.rows.get(1)).getPath().equals(small.getAbsolutePath()) ? 1 : 2;
        // Unchecking the small file leaves 4000 - 1000 = 3000 bytes chosen and clears the
        // select-all box.
        items.itemList.findViewHolderForAdapterPosition(smallRow).itemView.findViewById(R.id.item_check).performClick();
        assertFalse(items.selectAllBox.isChecked());
        assertEquals(items.getString(R.string.fast_clean_size, size(3000)), items.sizeText.getText().toString());

        // Clicking the size text cleans the chosen files: the big one is deleted, the small one
        // stays, and the group total drops to 1000. Only the header and the small file's row
        // remain, and the footer hides.
        items.sizeText.performClick();
        assertFalse(big.exists());
        assertTrue(small.exists());
        assertEquals(1000, items.getPresenter().getCleanGroup().getTotalSize());
        assertEquals(2, items.adapter.getItemCount());
        assertEquals(View.GONE, items.footerView.getVisibility());
    }

    @Test
    public void nothingChosenHidesTheFooter() throws Exception {
        CleanItemsActivity items = openCleanItems();
        // With nothing chosen, the current size is 0 and the footer slot is dropped, so 4 rows
        // become 3: the header and the two files.
        items.selectAllBox.performClick();
        assertEquals(0, items.getPresenter().getCleanGroup().getCurSize());
        assertEquals(View.GONE, items.footerView.getVisibility());
        assertEquals(View.GONE, items.summaryLayout.getVisibility());
        assertEquals(3, items.adapter.getItemCount());
    }

    @Test
    public void filterMenuShowsTheFilesOfItsAgeOnly() throws Exception {
        CleanItemsActivity items = openCleanItems();
        // The button opens the age menu. Picking item 3 retitles the button and shows no rows,
        // since both files were just written. Filtering deletes nothing, so the big file still
        // exists.
        items.cleanAllButton.performClick();
        assertTrue(items.popupMenu.isShowing());
        items.popupMenu.performItemClick(3);
        assertEquals(items.getTitleAt(3), items.cleanAllButton.getText().toString());
        assertEquals(View.VISIBLE, items.emptyLayout.getVisibility());
        assertEquals(0, items.adapter.getItemCount());
        assertTrue(big.exists());
    }

    // Waits for a thumbnail's load without running the main thread.
    static Bitmap loaded(File file) throws Exception {
        // Polls the cache up to 500 times at 10 ms without idling the main looper, so a bitmap
        // found here was loaded off the main thread; returns null if none arrives in time.
        for (int i = 0; i < 500 && ThumbnailLoader.getCachedBitmap(file.getAbsolutePath()) == null; i++) {
            Thread.sleep(10);
        }
        return ThumbnailLoader.getCachedBitmap(file.getAbsolutePath());
    }

    // The row is reused for the big file while the small one's thumbnail still loads.
    @Test
    public void thumbnailsLoadOffTheMainThreadIntoTheRowThatStillShowsTheirFile() throws Exception {
        new ThumbnailLoader(home);
        ImageView row = new ImageView(home);
        ThumbnailLoader.showThumbnail(big, row);
        Bitmap bigThumbnail = loaded(big);
        // The big file's thumbnail is now cached and becomes the reference bitmap.
        assertTrue(bigThumbnail != null);
        // The row is bound to the small file and then back to the big file before the small load
        // can finish.
        ThumbnailLoader.showThumbnail(small, row);
        ThumbnailLoader.showThumbnail(big, row);
        assertTrue(loaded(small) != null);
        // Runs the posted deliveries: the small file's result arrives after the row is rebound and
        // must not replace the big file's bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very cached instance, not just an equal image.
        assertSame(bigThumbnail, ((BitmapDrawable) row.getDrawable()).getBitmap());
    }
}
