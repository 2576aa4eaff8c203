/*
 * Robolectric tests that drive MainGame through its AndEngine scene, its dialogs and activity
 * results. Each test opens a new activity with the static save flag set, then taps scene shapes at
 * their centres, sends touch streams to the window, or feeds results straight to the activity.
 * Buttons are found by child index, and the photo by whether the image area's first child still
 * has children, so the tests depend on the order in which MainGame attaches its entities. The
 * frame chooser starts on open, so a test that looks for a later started activity first takes that
 * one off the queue.
 */
package com.green.hill.photo.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.green.hill.photo.frame.dialog.DialogChoosePhoto;
import com.green.hill.photo.frame.dialog.DialogConfirm;
import com.green.hill.photo.frame.dialog.DialogSave;

import java.io.File;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.util.ScreenCapture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The screen is Robolectric's 320 x 470 px; the editor area under the bars is 320 x 352. */
@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    /**
     * A new activity for every test.
     */
    MainGame mGame;
    /**
     * The window's decor view; touch events go here in screen pixels.
     */
    View mScreen;

    @Before
    public void open() throws Exception {
        // isSave is static, so it is set here each time; otherwise a value left by an earlier test
        // would carry over into the next.
        Robo.emptyStorage();
        MainGame.isSave = true;
        mGame = Robolectric.buildActivity(MainGame.class).setup().get();
        mScreen = mGame.getWindow().getDecorView();
        // Tests click overlay items by index (0, 3 and 5), so the list must be filled before any
        // test runs.
        Robo.waitFor(() -> overlayList().getChildCount() == 31);
    }

    private LinearLayout overlayList() {
        return (LinearLayout) mGame.findViewById(R.id.layoutListIamgeOverlay);
    }

    private static float[] scenePosition(Entity pEntity) {
        // Converting the scene origin into the entity's local frame gives minus its position; this
        // holds only while the entity and its parents are neither rotated nor scaled.
        float[] local = pEntity.convertSceneCoordinatesToLocalCoordinates(0, 0);
        return new float[] { -local[0], -local[1] };
    }

    private void tap(RectangularShape pShape) {
        float[] position = scenePosition(pShape);
        // Taps the shape's centre and uses scene coordinates as screen pixels: a shape 64 wide at
        // x 100 is tapped at x 132.
        Robo.tap(mScreen, position[0] + pShape.getWidth() / 2, position[1] + pShape.getHeight() / 2);
    }

    /** Bottom bar: background, selection, then Frame, Overlay, Photo, Save, Share, More. */
    private RectangularShape bottomButton(int pIndex) {
        // Adding 2 skips the two leading children, so 0 is Frame, 3 is Save and 5 is More.
        return (RectangularShape) mGame.mRectangleBottom.getChildByIndex(2 + pIndex);
    }

    private void chooseFrame(int pPosition) {
        // Gives MainGame the same result the chooser would, position as a String, without opening
        // SelectImage.
        mGame.onActivityResult(MainGame.requestCodeChooseFrame, Activity.RESULT_OK,
                new Intent().putExtra("position", String.valueOf(pPosition)));
    }

    /** The photo sprite, once one has replaced the placeholder. */
    private RectangularShape photo() {
        Entity child = mGame.mRectangleImage.getChildByIndex(0);
        // The placeholder carries one child and the photo sprite none, so null means no photo has
        // been loaded yet.
        return child.getChildCount() == 0 ? (RectangularShape) child : null;
    }

    private RectangularShape loadPhoto(int pWidth, int pHeight) throws Exception {
        File file = Robo.png("photo.png", pWidth, pHeight);
        // The file goes straight to MainGame, skipping the dialog and the activity result.
        mGame.getBimapFromUri(Uri.fromFile(file));
        return photo();
    }

    private IntentForResult started() {
        Robo.idle();
        // Each call removes one started activity from the queue, so ones started earlier must be
        // taken first.
        return shadowOf(mGame).getNextStartedActivityForResult();
    }

    @Test
    public void opensTheSceneAndTheFrameChooser() {
        // These counts fix the layout the helpers index into: eight bottom children for
        // bottomButton, and the frame and overlay layers at scene positions 1 and 2.
        assertEquals(5, mGame.mainScene.getChildCount());
        assertEquals(4, mGame.mRectangleTop.getChildCount());
        assertEquals(8, mGame.mRectangleBottom.getChildCount());
        Entity placeholder = mGame.mRectangleImage.getChildByIndex(0);
        assertEquals(1, placeholder.getChildCount());
        assertEquals(352, mGame.mRectangleImage.getHeight(), 0);
        assertSame(mGame.mRectangleFrame, mGame.mainScene.getChildByIndex(1));
        assertSame(mGame.mRectangleOver, mGame.mainScene.getChildByIndex(2));
        assertEquals(View.GONE, mGame.layoutOverlay.getVisibility());
        assertEquals(View.GONE, mGame.topLayerMain.getVisibility());
        // The chooser is already started when setup ends.
        IntentForResult chooser = shadowOf(mGame).getNextStartedActivityForResult();
        assertEquals(SelectImage.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(MainGame.requestCodeChooseFrame, chooser.requestCode);
    }

    @Test
    public void chosenFrameSizesTheLayersAndFrameButtonReopensTheChooser() throws Exception {
        IntentForResult request = shadowOf(mGame).getNextStartedActivityForResult();
        // The chooser still works when the system builds it again, as after the process is restored.
        SelectImage select = Robolectric.buildActivity(SelectImage.class, request.intent).setup().recreate().get();
        GridView grid = (GridView) select.findViewById(R.id.gridView);
        // The test assets hold three thumbnails.
        Robo.waitFor(() -> grid.getChildCount() == 3);
        // Position 1 stands for frame2.png, because AdapterImage adds one.
        grid.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Hands SelectImage's result back to MainGame, as the system would.
        shadowOf(mGame).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // frame2.png is 800 x 600: turned to 600 x 800, it fits the editor's height.
        assertTrue(ScreenCapture.rotateBitmap);
        // Width is 600 * 352 / 800 = 264 and x is (320 - 264) / 2 = 28; the deltas of 2 and 1
        // allow for rounding.
        float width = mGame.mRectangleImage.getWidth();
        assertEquals(352, mGame.mRectangleImage.getHeight(), 0);
        assertEquals(600f * 352 / 800, width, 2);
        assertEquals((320 - (int) width) / 2, mGame.mRectangleImage.getX(), 1);
        // Frame and overlay layers match the image area's size and position exactly.
        for (RectangularShape layer : new RectangularShape[] { mGame.mRectangleFrame, mGame.mRectangleOver }) {
            assertEquals(width, layer.getWidth(), 0);
            assertEquals(352, layer.getHeight(), 0);
            assertEquals(mGame.mRectangleImage.getX(), layer.getX(), 0);
        }
        assertEquals(1, mGame.mRectangleFrame.getChildCount());
        // A newly chosen frame marks the work as unsaved.
        assertFalse(MainGame.isSave);

        tap(bottomButton(0));
        assertEquals(MainGame.requestCodeChooseFrame, started().requestCode);
    }

    @Test
    public void photoComesFromGalleryOrCameraAndReplacesThePlaceholder() throws Exception {
        // Takes the chooser started on open off the queue.
        started();
        // With only the placeholder in place, a tap on the image area opens the photo source
        // dialog.
        tap(mGame.mRectangleImage);
        Robo.press(DialogChoosePhoto.class, AlertDialog.BUTTON_POSITIVE);
        IntentForResult gallery = started();
        assertEquals(MainGame.requestCodeChooseFile, gallery.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        // The gallery request is wrapped in a chooser, and the inner intent asks for any image
        // type.
        assertEquals("image/*", ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // The Photo button opens the same dialog again.
        tap(bottomButton(2));
        // MediaScanner is registered under the media authority before Camera is pressed.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        Robo.press(DialogChoosePhoto.class, AlertDialog.BUTTON_NEGATIVE);
        IntentForResult camera = started();
        assertEquals(MainGame.requestCodeChooseCamera, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera writes to the file it was given and answers with no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 200 x 300 is within 480 x 705, 1.5 times the screen, so it keeps its height of 300.
        Robo.png(output.getPath(), 200, 300);
        // A null result intent, as from a camera that wrote to EXTRA_OUTPUT.
        shadowOf(mGame).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Robo.waitForLoading();
        assertEquals(300, photo().getHeight(), 0);

        Uri uri = Uri.fromFile(Robo.png("picked.png", 600, 800));
        shadowOf(mGame).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Robo.waitForLoading();
        // 600 x 800 is over 1.5 times the 320 x 470 screen, so it is decoded at half size.
        assertEquals(300, photo().getWidth(), 0);
        assertEquals(400, photo().getHeight(), 0);
    }

    /** The device's media scanner, which names the file given to the camera by its path. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String pMethod, String pArg, Bundle pExtras) {
            // pArg is read as a path and returned as a file Uri under EXTRA_STREAM; pMethod and
            // pExtras are ignored.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(pArg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri pUri, String[] pProjection, String pSelection, String[] pArgs, String pOrder) {
            // The other operations do nothing and return null or 0.
            return null;
        }

        @Override
        public String getType(Uri pUri) {
            return null;
        }

        @Override
        public Uri insert(Uri pUri, ContentValues pValues) {
            return null;
        }

        @Override
        public int delete(Uri pUri, String pSelection, String[] pArgs) {
            return 0;
        }

        @Override
        public int update(Uri pUri, ContentValues pValues, String pSelection, String[] pArgs) {
            return 0;
        }
    }

    @Test
    public void oneFingerDragsTwoFingersZoomAndTurn() throws Exception {
        RectangularShape photo = loadPhoto(100, 100);
        // The flag is set after the load, so the assertion below sees only the drag's effect on
        // it.
        MainGame.isSave = true;
        Robo.touch(mScreen, MotionEvent.ACTION_DOWN, 160, 200);
        Robo.touch(mScreen, MotionEvent.ACTION_MOVE, 190, 220);
        Robo.touch(mScreen, MotionEvent.ACTION_UP, 190, 220);
        // The photo starts at 0,0, so the finger's move of 30 right and 20 down becomes its
        // position.
        assertEquals(30, photo.getX(), 0.01);
        assertEquals(20, photo.getY(), 0.01);
        assertFalse(MainGame.isSave);

        // The fingers go from 100 apart to 141.42 across and 141.42 down, about 200 apart: ratio 2
        // lifts the scale from 1 to 2.
        pinch(1, 100, 141.42f, 141.42f);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        // The fingers turned from level to 45 degrees.
        assertEquals(45, ((photo.getRotation() % 360) + 360) % 360, 0.1);

        // Each pinch goes on from the zoom so far, also while the first finger stays down.
        pinch(2, 100, 150, 0);
        // 2 + 0.5 + 0.5 = 3: at this scale each level pinch of ratio 1.5 adds 0.5 and turns
        // nothing.
        assertEquals(3, photo.getScaleX(), 0.01);
        assertEquals(45, ((photo.getRotation() % 360) + 360) % 360, 0.1);
    }

    /**
     * The first finger stays down near the editor's left side; pTimes over, the second finger comes
     * down level with it pStart away and moves to pDx, pDy from it.
     */
    private void pinch(int pTimes, float pStart, float pDx, float pDy) {
        float x = 60;
        float y = 200;
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Both fingers' end points, as x then y for each.
        float[] end = { x, y, x + pDx, y + pDy };
        Robo.touch(mScreen, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < pTimes; i++) {
            // The second finger comes down pStart to the right of the first, at the same height.
            Robo.touch(mScreen, MotionEvent.ACTION_POINTER_DOWN | pointer1, x, y, x + pStart, y);
            Robo.touch(mScreen, MotionEvent.ACTION_MOVE, end);
            Robo.touch(mScreen, MotionEvent.ACTION_POINTER_UP | pointer1, end);
        }
        // The first finger lifts only after all pinches, so it stays down between them.
        Robo.touch(mScreen, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void overlayPanelPutsReplacesAndTakesAwayTheOverlay() throws Exception {
        RectangularShape overlayButton = bottomButton(1);
        tap(overlayButton);
        Robo.idle();
        assertEquals(View.VISIBLE, mGame.layoutOverlay.getVisibility());
        assertEquals(View.VISIBLE, mGame.layoutAlphaOverlay.getVisibility());
        // The selection marker moves under the Overlay button.
        assertEquals(overlayButton.getX(), mGame.mRectangleBottom.getChildByIndex(1).getX(), 0);

        overlayList().getChildAt(3).performClick();
        Robo.waitForLoading();
        assertEquals(1, mGame.mRectangleOver.getChildCount());
        RectangularShape overlay = (RectangularShape) mGame.mRectangleOver.getChildByIndex(0);
        // A new overlay starts at 25% alpha and is 352 square.
        assertEquals(0.25f, overlay.getAlpha(), 0.001f);
        assertEquals(352, overlay.getHeight(), 0);
        assertEquals(352, overlay.getWidth(), 0);

        overlayList().getChildAt(5).performClick();
        Robo.waitForLoading();
        assertEquals(1, mGame.mRectangleOver.getChildCount());
        // Picking another item replaces the overlay instead of stacking a second one.
        assertNotSame(overlay, mGame.mRectangleOver.getChildByIndex(0));
        mGame.seekBarAlphaOverlay.setProgress(60);
        // Seek bar progress p sets alpha p / 100, so 60 gives 0.6, and the label shows the
        // percentage.
        assertEquals(0.6f, mGame.mRectangleOver.getChildByIndex(0).getAlpha(), 0.001f);
        assertEquals("60%", ((TextView) mGame.findViewById(R.id.txt_seekBarAlphaOverlay)).getText().toString());

        overlayList().getChildAt(0).performClick();
        assertEquals(0, mGame.mRectangleOver.getChildCount());
        // Item 0 removes the overlay and shows itself as selected.
        assertEquals(View.VISIBLE, overlayList().getChildAt(0).findViewById(R.id.item_select_over).getVisibility());

        tap(overlayButton);
        Robo.idle();
        assertEquals(View.GONE, mGame.layoutOverlay.getVisibility());
        // When the panel closes, the marker is parked off screen at x -1000.
        assertEquals(-1000, mGame.mRectangleBottom.getChildByIndex(1).getX(), 0);

        tap(overlayButton);
        Robo.idle();
        // A tap at 160, 60, outside the panel, also closes it.
        Robo.tap(mScreen, 160, 60);
        Robo.idle();
        assertEquals(View.GONE, mGame.layoutOverlay.getVisibility());
        assertEquals(View.GONE, mGame.layoutOutOverlay.getVisibility());
    }

    @Test
    public void saveWritesTheFramedAreaTurnedBackAndTellsWhere() {
        // frame2 is wider than tall, so the editor area is turned.
        chooseFrame(1);
        tap(bottomButton(3));
        File[] saved = new File(Config.PATH_FILE_ROOT).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Photo\\d+\\.png"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        // Width and height are swapped against the capture size, so the saved file is turned back
        // to the frame's own orientation.
        assertEquals(mGame.pHeightCapture, bounds.outWidth);
        assertEquals(mGame.pWidthCapture, bounds.outHeight);
        assertTrue(MainGame.isSave);
        assertTrue(shadowOf(Robo.latestDialog(DialogSave.class)).getMessage().toString().contains(saved[0].getPath()));
        // The first broadcast asks the media scanner to add the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareCapturesAndOffersTheImageWithText() {
        // Takes the frame chooser off the queue so the share chooser comes next.
        started();
        tap(bottomButton(4));
        Intent chooser = shadowOf(mGame).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE);
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(mGame.getPackageName()));
        // The shared file must hold the capture, not be left empty.
        assertTrue(shared.length() > 0);
    }

    @Test
    public void moreAndGiftOpenTheDevelopersList() {
        started();
        String list = "market://search?q=pub:" + Config.DEVELOPER;
        tap(bottomButton(5));
        assertEquals(list, shadowOf(mGame).getNextStartedActivity().getDataString());
        // The top bar's child 2 opens the same developer list.
        tap((RectangularShape) mGame.mRectangleTop.getChildByIndex(2));
        assertEquals(list, shadowOf(mGame).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingSavedWorkFinishesAndUnsavedWorkAsksFirst() {
        // With isSave set in setup, top child 1 finishes at once, without asking.
        tap((RectangularShape) mGame.mRectangleTop.getChildByIndex(1));
        assertTrue(mGame.isFinishing());

        MainGame unsaved = Robolectric.buildActivity(MainGame.class).setup().get();
        // Choosing a frame clears isSave, so leaving must now ask first.
        unsaved.onActivityResult(MainGame.requestCodeChooseFrame, Activity.RESULT_OK, new Intent().putExtra("position", "0"));
        unsaved.onBackPressed();
        Robo.idle();
        assertFalse(unsaved.isFinishing());
        // Cancel keeps the activity open.
        Robo.press(DialogConfirm.class, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(unsaved.isFinishing());
        unsaved.onBackPressed();
        Robo.idle();
        Robo.press(DialogConfirm.class, AlertDialog.BUTTON_POSITIVE);
        assertTrue(unsaved.isFinishing());
    }

    @Test
    public void framesFitTheEditorWhateverTheirShape() {
        // Each case is width, height, fitted width, fitted height, fitted to 320 x 352. For 300 x
        // 310, 320 / 300 < 352 / 310, so the width is 320 and the height 310 * 320 / 300 = 330.
        // 400 x 100 is turned first and fits like 100 x 400, giving 88 x 352. 1200 x 1300 gives
        // 320 x 346.
        int[][] cases = { { 100, 400, 88, 352 }, { 300, 310, 320, 330 }, { 400, 100, 88, 352 }, { 1200, 1300, 320, 346 } };
        for (int[] c : cases) {
            Bitmap fitted = mGame.resetSizeAllRectangle(Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888));
            assertEquals(c[0] > c[1], ScreenCapture.rotateBitmap);
            assertEquals(c[2], fitted.getWidth());
            assertEquals(c[3], fitted.getHeight());
            assertEquals(c[2], mGame.mRectangleOver.getWidth(), 0);
            // Centred: 160 - 88 / 2 = 116 for the narrow frames, and 0 for the full-width ones.
            assertEquals(160 - c[2] / 2, mGame.mRectangleFrame.getX(), 0);
            assertEquals(c[2], mGame.pWidthCapture);
        }
    }

    @Test
    public void largePhotosAreHalvedThenScaledToTheScreen() throws Exception {
        // Halved (over 480 wide), then still over 480 wide: scaled to the screen's 320.
        RectangularShape photo = loadPhoto(1000, 200);
        // 1000 x 200 halves to 500 x 100, which is still over 480, so it is scaled to 320 x 64.
        assertEquals(320, photo.getWidth(), 0);
        assertEquals(64, photo.getHeight(), 0);
        // Over 705 high only: halved.
        photo = loadPhoto(400, 800);
        assertEquals(200, photo.getWidth(), 0);
        assertEquals(400, photo.getHeight(), 0);
        // Within 1.5 times the screen: kept.
        photo = loadPhoto(470, 300);
        assertEquals(470, photo.getWidth(), 0);
        assertEquals(300, photo.getHeight(), 0);
    }

    @Test
    public void zoomStepsGrowWithTheScaleAndStopAtTen() throws Exception {
        RectangularShape photo = loadPhoto(100, 100);
        // 1 + (1.5 - 1) = 1.5.
        pinch(1, 100, 150, 0);
        assertEquals(1.5f, photo.getScaleX(), 0.01);
        // 20 apart to 200 is ratio 10; 1.5 + 9 passes 10, so the scale stops at 10.
        pinch(1, 20, 200, 0);
        assertEquals(10f, photo.getScaleX(), 0.01);
        // Over 8, a pinch to 90% shrinks by 5 times 0.1.
        pinch(1, 100, 90, 0);
        assertEquals(9.5f, photo.getScaleX(), 0.01);
        // 9.5 + 5 * 0.1 = 10, which is exactly the limit.
        pinch(1, 100, 110, 0);
        assertEquals(10f, photo.getScaleX(), 0.01);
        // Setting the scale directly reaches the step used between 5 and 8.
        photo.setScale(6);
        // Over 5, a pinch to 110% grows by 3 times 0.1.
        pinch(1, 100, 110, 0);
        assertEquals(6.3f, photo.getScaleX(), 0.01);
    }
}
