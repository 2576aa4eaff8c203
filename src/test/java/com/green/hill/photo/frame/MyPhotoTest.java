/*
 * Robolectric tests of the MyPhoto gallery screen. The screen is opened with the intent that the
 * menu's gallery button starts after three 60 x 90 PNGs are saved. Helpers read the single grid in
 * the container and map grid positions to photo files through the adapter. Tests follow single
 * deletes through DialogShowImage, and marked deletes through long presses, the trash view and
 * DialogConfirmDelete. Batch deletion finishes off the main thread, so those tests poll until the
 * trash view hides.
 */
package com.green.hill.photo.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.green.hill.photo.frame.dialog.DialogConfirmDelete;
import com.green.hill.photo.frame.dialog.DialogShowImage;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {

    /**
     * Kept so a test can rebuild the activity with recreate.
     */
    ActivityController<MyPhoto> mController;
    MyPhoto mMyPhoto;

    /** Three saved photos, then the menu's My Photo button. */
    @Before
    public void open() throws Exception {
        Robo.emptyStorage();
        MyMenu menu = Robolectric.buildActivity(MyMenu.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Photos are written after the menu is set up, so they exist when the gallery button
            // checks the folder.
            Robo.png(Config.PATH_FILE_ROOT + "Photo" + i + ".png", 60, 90);
        }
        Robo.tap(menu.findViewById(R.id.btn_gallery), 10, 10);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Building from the captured intent gives MyPhoto whatever the menu put into it.
        mController = Robolectric.buildActivity(MyPhoto.class, intent).setup();
        mMyPhoto = mController.get();
        Robo.idle();
    }

    /** The one grid in the container: a rebuilt grid replaces the old one. */
    private GridView grid() {
        ViewGroup container = (ViewGroup) mMyPhoto.findViewById(R.id.container);
        // Fails the test if a rebuilt grid was added next to the old one instead of replacing it.
        assertEquals(1, container.getChildCount());
        return (GridView) container.getChildAt(0);
    }

    /** The photo at a place in the grid; the folder's listing gives the order. */
    private File photo(int pPosition) {
        // Adapter items are path strings.
        return new File((String) grid().getAdapter().getItem(pPosition));
    }

    private View trash() {
        return mMyPhoto.findViewById(R.id.image_trash);
    }

    @Test
    public void showsOnePhotoEachAndBackCloses() {
        assertEquals(3, grid().getAdapter().getCount());
        // Child count matching the adapter count shows every photo was laid out.
        assertEquals(3, grid().getChildCount());
        assertEquals(View.GONE, trash().getVisibility());
        Robo.tap(mMyPhoto.findViewById(R.id.btn_back), 5, 5);
        assertTrue(mMyPhoto.isFinishing());
    }

    @Test
    public void tapShowsThePhotoWhoseDeleteRemovesIt() {
        // Files are taken before the delete, because the grid is rebuilt and positions shift
        // afterwards.
        File shown = photo(1);
        File other = photo(0);
        // The click opens DialogShowImage, and its positive button deletes that one file.
        grid().getChildAt(1).performClick();
        Robo.press(DialogShowImage.class, AlertDialog.BUTTON_POSITIVE);
        assertFalse(shown.exists());
        assertTrue(other.exists());
        assertEquals(2, grid().getAdapter().getCount());
    }

    @Test
    public void trashDeletesTheMarkedPhotosOnYesOnly() throws Exception {
        File first = photo(0);
        File unmarked = photo(1);
        File last = photo(2);
        // Marks positions 0 and 2 and leaves 1 unmarked.
        grid().getChildAt(0).performLongClick();
        grid().getChildAt(2).performLongClick();
        assertEquals(View.VISIBLE, trash().getVisibility());

        trash().performClick();
        ShadowAlertDialog asked = shadowOf(Robo.latestDialog(DialogConfirmDelete.class));
        assertEquals("Delete", asked.getTitle().toString());
        assertEquals("Do you want delete all image?", asked.getMessage().toString());
        // The negative button keeps every file and leaves the marks in place, so trash can be
        // asked again.
        Robo.press(DialogConfirmDelete.class, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.exists());

        trash().performClick();
        Robo.press(DialogConfirmDelete.class, AlertDialog.BUTTON_POSITIVE);
        // waitFor drains the looper up to 500 times, 10 ms apart, until the hidden trash shows the
        // background delete is done.
        Robo.waitFor(() -> trash().getVisibility() == View.GONE);
        assertFalse(first.exists());
        assertTrue(unmarked.exists());
        assertFalse(last.exists());
        // 3 photos less 2 marked = 1.
        assertEquals(1, grid().getAdapter().getCount());
    }

    @Test
    public void aScreenBuiltAgainDeletesTheMarkedPhoto() throws Exception {
        // mMyPhoto must be reassigned, since the helpers read the rebuilt activity's views.
        mMyPhoto = mController.recreate().get();
        File marked = photo(0);
        grid().getChildAt(0).performLongClick();
        trash().performClick();
        Robo.press(DialogConfirmDelete.class, AlertDialog.BUTTON_POSITIVE);
        Robo.waitFor(() -> trash().getVisibility() == View.GONE);
        assertFalse(marked.exists());
        // 3 photos less 1 = 2.
        assertEquals(2, grid().getAdapter().getCount());
    }

    @Test
    public void longPressTogglesTheMarkAndTheTrashFollowsAnyMark() {
        View first = grid().getChildAt(0);
        View second = grid().getChildAt(1);
        first.performLongClick();
        second.performLongClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_select_over).getVisibility());
        // A second long press on the same item clears its mark and overlay.
        first.performLongClick();
        assertEquals(View.GONE, first.findViewById(R.id.item_select_over).getVisibility());
        // Trash stays visible while the second item is still marked.
        assertEquals(View.VISIBLE, trash().getVisibility());
        second.performLongClick();
        assertEquals(View.GONE, trash().getVisibility());
        // Unmarking both leaves the adapter's delete list empty.
        assertTrue(mMyPhoto.mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete().isEmpty());
    }
}
