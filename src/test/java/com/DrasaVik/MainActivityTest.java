/*
 * Robolectric tests of MainActivity. start launches the activity with 40 titles, "Video 0" to
 * "Video 39", and two formats. The tests check paging and row colours, the path from tapping a row
 * to the toast, and that AlertDialogRadio fails on a host that does not listen for its answer.
 */
package com.DrasaVik;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.tubevdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ListView start() {
        String[] titles = new String[40];
        for (int i = 0; i < 40; i++) titles[i] = "Video " + i;
        // The titles double as ids; none of these tests checks the ids.
        Intent intent = new Intent().putExtra("titles", titles).putExtra("ids", titles)
                .putExtra("formats", new String[]{"MP4 360p", "MP4 720p"});
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get().getListView();
    }

    /**
     * Selecting the last loaded row brings it on screen, so onScroll sees the end of the list and
     * calls showMore. Idling the main looper lets the list lay out again before the row count is
     * checked.
     */
    private void scrollToLast(ListView list, int rows) {
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        assertEquals(rows, list.getCount());
    }

    @Test
    public void listShowsPagesOfFifteenRows() {
        ListView list = start();
        assertEquals(15, list.getCount());
        assertEquals("Video 1", ((TextView) list.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        // Row 0 is white and row 1 is #ffe6e6.
        assertEquals(Color.WHITE, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.parseColor("#ffe6e6"), ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        // The count goes 15, then 30, then 40, because the last page holds only the 10 remaining
        // titles.
        scrollToLast(list, 30);
        scrollToLast(list, 40);
    }

    @Test
    public void formatChoiceNamesTitleAndFormat() {
        // Tapping row 2 means the toast should name "Video 2".
        start().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView formats = dialog.getListView();
        assertEquals("MP4 720p", formats.getItemAtPosition(1));
        // The "position" argument of 0 set by onListItemClick shows up as the checked item.
        assertEquals(0, formats.getCheckedItemPosition());
        // Checking the second format makes the positive button pass position 1 to onPositiveClick.
        formats.performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Video 2: MP4 720p", ShadowToast.getTextOfLatestToast());
    }

    @Test(expected = ClassCastException.class)
    public void dialogNeedsAListeningHost() {
        // commitNow attaches the dialog at once, so the ClassCastException from a plain Activity
        // host is thrown inside this test.
        Robolectric.buildActivity(Activity.class).setup().get().getFragmentManager().beginTransaction().add(new AlertDialogRadio(), "format").commitNow();
    }
}
