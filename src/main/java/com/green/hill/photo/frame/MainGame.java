/*
 * Runs a portrait photo-frame editor in which an AndEngine scene of stacked rectangles lies under
 * an inflated Android layout holding the overlay picker, alpha slider and ad strip. createScene
 * builds the rectangles and then opens SelectImage, and the frame it returns goes through
 * resetSizeAllRectangle, which fits the bitmap and resizes the image, frame and overlay rectangles
 * together. Gallery or camera photos arrive in onActivityResult and are decoded by
 * getBimapFromUri. capture writes the current capture bounds to a file for saving or sharing. The
 * static isSave flag records whether edits are pending, and onBackPressed reads it.
 */
package com.green.hill.photo.frame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.baselib.mylog.Log;
import com.google.android.gms.ads.AdListener;
import com.green.hill.photo.frame.components.RectangleBottom;
import com.green.hill.photo.frame.components.RectangleFrame;
import com.green.hill.photo.frame.components.RectangleImage;
import com.green.hill.photo.frame.components.RectangleOver;
import com.green.hill.photo.frame.components.RectangleTop;
import com.green.hill.photo.frame.dialog.DialogChoosePhoto;
import com.green.hill.photo.frame.dialog.DialogConfirm;
import com.green.hill.photo.frame.dialog.DialogSave;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class MainGame extends BaseGame implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener
{

    /**
     * Request codes passed to startActivityForResult. onActivityResult sends the first two down
     * the same photo-loading path, and the third carries a frame position back from SelectImage.
     */
    public static final int requestCodeChooseFile = 0;
    public static final int requestCodeChooseCamera = 1;
    public static final int requestCodeChooseFrame = 2;

    ProgressDialog mProgressDialog;

    /**
     * Set by addViewMain to 18 percent of the screen width and used as layoutRight's width. For
     * example, 720 px gives 129.6, truncated to 129. It is public static, so it can be read
     * without an instance.
     */
    public static int pWidthLayoutRigth = 0;

    /**
     * Created in createScene and attached to the scene only while one capture runs; both capture
     * callbacks detach it again.
     */
    ScreenCapture mScreenCapture;
    // config screen capture (size write)
    int pXstartCapture;
    int pYstartCapture;
    int pWidthCapture;
    int pHeightCapture;
    /**
     * Pixel height reserved for the banner at the screen bottom. onSetContentView sets it to 50
     * dp, or to 0 when ads are off or there is no network. Every layout and scene height computed
     * later subtracts or adds it.
     */
    int PH_ADMOB = 0;
    /**
     * Percentage of the screen height given to the top strip, used both for layoutTop and for
     * RectangleTop.
     */
    int PH_TOP = 7;

    /**
     * True when nothing needs saving. Frame loads, alpha changes with an overlay present and
     * sortChildren clear it, and a successful capture sets it again. Because it is static, its
     * value outlives one activity instance.
     */
    public static boolean isSave = true;

    /**
     * The editor box is recorded from mRectangleImage on the first frame load. Later frames are
     * fitted into this fixed box rather than into the rectangle, which by then is already shrunk.
     * A height of zero means the box has not been recorded yet.
     */
    public int pHRectangleEditorDefault = 0;
    public int pWRectangleEditorDefault = 0;

    // top layer
    TextView txtTitleTopLayerMain;
    ImageView btnCloseTopLayerMain;
    /**
     * Layer with a title and a close button. Its empty click listener in addViewMain consumes
     * taps, so they do not fall through to the views beneath it.
     */
    RelativeLayout topLayerMain;
    // item RIGTH
    /** long layout */
    LinearLayout layoutRight;
    /** top layout "selected image" */
    RelativeLayout layoutTop;
    /** bottom layout : button, save,share */
    RelativeLayout layoutBottom;
    /** overlay layout */
    RelativeLayout layoutOverlay;
    /** out layout over overlay */
    RelativeLayout layoutOutOverlay;
    /** alpha layout overlay */
    RelativeLayout layoutAlphaOverlay;
    /** image view layout top */
    ImageView imageView1;
    // item over
    SeekBar seekBarAlphaOverlay;
    TextView txt_seekBarAlphaOverlay;

    // rectangle select image
    RectangleImage mRectangleImage;

    /**
     * Scene rectangles whose sizes and positions are kept in step by resetSizeAllRectangle; the
     * top and bottom strips keep their sizes from createScene.
     */
    RectangleTop mRectangleTop;
    RectangleBottom mRectangleBottom;
    RectangleOver mRectangleOver;
    // rectangle to draw frame image
    RectangleFrame mRectangleFrame;

    /**
     * Thirty overlay drawables. Index i is the item's position in the picker after the leading
     * "none" item, and it is also the argument passed to loadOver.
     */
    int[] idOver = new int[] { R.drawable.over0, R.drawable.over1,
            R.drawable.over2, R.drawable.over3, R.drawable.over4,
            R.drawable.over5, R.drawable.over6, R.drawable.over7,
            R.drawable.over8, R.drawable.over9, R.drawable.over10,
            R.drawable.over11, R.drawable.over12, R.drawable.over13,
            R.drawable.over14, R.drawable.over15, R.drawable.over16,
            R.drawable.over17, R.drawable.over18, R.drawable.over19,
            R.drawable.over20, R.drawable.over21, R.drawable.over22,
            R.drawable.over23, R.drawable.over24, R.drawable.over25,
            R.drawable.over26, R.drawable.over27, R.drawable.over28,
            R.drawable.over29 };

    /**
     * Picker item that shows the selection marker. Click handlers hide the marker on this view,
     * then store the tapped view here and show its marker.
     */
    View mViewOLDOverlay = null;
    /**
     * Sprite of the current overlay, attached as a child of mRectangleOver; it stays null until
     * the first overlay loads.
     */
    Sprite mSpriteOver = null;
    /**
     * Texture atlas holding the current overlay bitmap. It is unloaded before each replacement and
     * when "none" is picked.
     */
    BitmapTextureAtlas mBitmapTextureAtlasnOver;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Clears the static rotation flag that resetSizeAllRectangle sets for landscape frames, so
        // a new activity starts without rotation.
        ScreenCapture.rotateBitmap = false;

    }

    @Override
    protected void onSetContentView() {
        // The ad flag is turned on before the base content setup and before the isAdmob check
        // below reads it.
        MyLibUtil.setAdmob(true);
        super.onSetContentView();
        // Converts 50 dp to pixels; for example, density 3.0 gives 150 px for the banner strip.
        PH_ADMOB = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
                        .getDisplayMetrics());

        if (!MyLibUtil.isAdmob() || !UtilLib.haveNetworkConnection(this)) {
            PH_ADMOB = 0;
        }

        // Runs only after PH_ADMOB is final, because the bottom layout height adds it.
        addViewMain();

        // Prepares the full-screen ad that myCapture later requests with showAdMobFullBannerDelay.
        MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
    }

    /**
     * Stacks the engine's render surface and the inflated editor layout in one FrameLayout. It
     * then sizes the right, top, bottom and overlay panels from ConfigScreen percentages, which
     * onCreateEngineOptions has filled, and wires the listeners.
     */
    public void addViewMain() {
        FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        // The render surface is added first, so the inflated layout added after it lies on top and
        // receives taps on its own controls.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                (ViewGroup.MarginLayoutParams) BaseGame.createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        View v = View.inflate(this, R.layout.activity_maingame, null);
        frameLayout.addView(v, adViewLayoutParams);

        topLayerMain = (RelativeLayout) v.findViewById(R.id.topLayerMain);
        topLayerMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        txtTitleTopLayerMain = (TextView) topLayerMain
                .findViewById(R.id.txtTitleTopLayerMain);
        btnCloseTopLayerMain = (ImageView) topLayerMain
                .findViewById(R.id.btnCloseTopLayerMain);
        btnCloseTopLayerMain.setOnClickListener(this);

        // resize layout Top
        layoutTop = (RelativeLayout) v.findViewById(R.id.layoutTop);
        // Float arithmetic, 7 percent of the height: 1280 px gives 89.6, truncated to 89.
        float pHeight = ConfigScreen.SCREENHEIGHT / 100f * PH_TOP;
        layoutTop.getLayoutParams().height = (int) pHeight;
        layoutTop.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        resizeLayoutTop();

        // resize layout Right
        float pWidth = ConfigScreen.SCREENWIDTH / 100f * 18;
        pWidthLayoutRigth = (int) pWidth;
        layoutRight = (LinearLayout) v.findViewById(R.id.layoutRight);
        layoutRight.getLayoutParams().width = (int) pWidth;

        // resize layout bottom
        pHeight = ConfigScreen.SCREENHEIGHT / 100f * 10 + PH_ADMOB;
        // The bottom panel is 10 percent of the height plus the banner. At 1280 px and density 3.0
        // that is 128 + 150 = 278 px.
        layoutBottom = (RelativeLayout) v.findViewById(R.id.layoutBottom);
        layoutBottom.getLayoutParams().height = (int) pHeight;
        layoutBottom.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        layoutOverlay = (RelativeLayout) v.findViewById(R.id.layoutOverlay);
        // Integer arithmetic: 1280 / 100 = 12, and 12 * 15 = 180 px. addOver uses the same formula
        // for each square thumbnail, so the strip is exactly one thumbnail tall.
        int pHOverLay = ConfigScreen.SCREENHEIGHT / 100 * 15;
        layoutOverlay.getLayoutParams().height = pHOverLay;

        layoutAlphaOverlay = (RelativeLayout) v
                .findViewById(R.id.layoutAlphaOverlay);
        seekBarAlphaOverlay = (SeekBar) layoutAlphaOverlay
                .findViewById(R.id.seekBarAlphaOverlay);
        // The slider starts at 25 to match the "25%" label and the alpha of 0.25 that
        // addSpriteOver reads from getProgress.
        seekBarAlphaOverlay.setProgress(25);
        seekBarAlphaOverlay.setOnSeekBarChangeListener(this);
        txt_seekBarAlphaOverlay = (TextView) layoutAlphaOverlay
                .findViewById(R.id.txt_seekBarAlphaOverlay);
        txt_seekBarAlphaOverlay.setText("25%");
        // out layout overlay
        layoutOutOverlay = (RelativeLayout) v
                .findViewById(R.id.layoutOutOverlay);
        // A tap outside the overlay panel reaches onClick, which toggles the panel and hides the
        // bottom selection.
        layoutOutOverlay.setOnClickListener(this);

        // Needs layoutOverlay, which is found above, because addOver looks up the strip container
        // inside it.
        addOver();

        final LinearLayout admob = (LinearLayout) v
                .findViewById(R.id.layoutAdmob);
        // If the banner fails to load, its container is hidden through layoutBottom.post, which
        // runs the change on the UI thread.
        addAdmob(R.id.layoutAdmob, v, new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layoutBottom.post(new Runnable() {

                    @Override
                    public void run() {
                        admob.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        }, Config.keyAdmob);

        // The whole stack becomes the activity's content, filling the window.
        MainGame.this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    public void resizeLayoutTop() {

    }

    /**
     * Records the display size into ConfigScreen, which addViewMain, createScene and the scaling
     * helpers read. It also builds a camera exactly the size of the screen, so one scene unit
     * equals one screen pixel and the capture bounds can be given in pixels.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        this.setMultiTouch(true);
        WindowManager w = getWindowManager();
        Display d = w.getDefaultDisplay();
        ConfigScreen.SCREENHEIGHT = d.getHeight();
        ConfigScreen.SCREENWIDTH = d.getWidth();
        Log.e("",
                "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH
                        + " ConfigScreen.SCREENHEIGHT = "
                        + ConfigScreen.SCREENHEIGHT);
        mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT);

        ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
                ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);

        ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

        // The first argument, true, requests a full-screen engine with fixed portrait orientation
        // and a ratio policy equal to the display size.
        mEngineOptions = new EngineOptions(true,
                ConfigScreen.mScreenOrientation,
                ConfigScreen.mRatioResolutionPolicy, mCamera);

        // Requests sound, music, dithering and multisampling, and sets multitouch from
        // isMultiTouch, which was set to true at the top of this method.
        mEngineOptions.getAudioOptions().setNeedsSound(true);
        mEngineOptions.getAudioOptions().setNeedsMusic(true);
        mEngineOptions.getTouchOptions().setNeedsMultiTouch(this.isMultiTouch);
        mEngineOptions.getRenderOptions().setDithering(true);
        mEngineOptions.getRenderOptions().setMultiSampling(true);
        Log.e("", "onCreateEngineOptions");
        return mEngineOptions;
    }

    @Override
    public void createResources() {

    }

    /**
     * Builds the editor column: a top strip, a bottom strip above the banner and the image area
     * between them. The overlay and frame rectangles are then placed on exactly the image area's
     * bounds.
     */
    @Override
    public void createScene() {
        // A touch-down binds the touched area, so later moves and the lift still go to it. Areas
        // are tested from front to back, so the topmost registered rectangle is asked first.
        this.mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        this.mainScene.setOnAreaTouchTraversalFrontToBack();

        mScreenCapture = new ScreenCapture();

        // top layout
        int pX = 0;
        int pY = 0;
        // Integer arithmetic: 1280 / 100 * 7 = 84 px for the top strip.
        int pHeight = ConfigScreen.SCREENHEIGHT / 100 * PH_TOP;
        mRectangleTop = new RectangleTop(this, mainScene, pX, pY,
                ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);
        // bottom layout
        pHeight = ConfigScreen.SCREENHEIGHT / 100 * 10;
        // The bottom strip sits directly on the banner. At a height of 1280, with a 120 px strip
        // and a 150 px banner, y = 1280 - 120 - 150 = 1010.
        pY = ConfigScreen.SCREENHEIGHT - pHeight - PH_ADMOB;
        mRectangleBottom = new RectangleBottom(this, mainScene, pX, pY,
                ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);
        // imageview
        pY = (int) mRectangleTop.getY() + (int) mRectangleTop.getHeight();
        // The image area takes the remaining height: 1280 - 84 - 120 - 150 = 926 px, starting at y
        // 84.
        pHeight = ConfigScreen.SCREENHEIGHT
                - (int) mRectangleTop.getHeight()
                - (int) mRectangleBottom.getHeight()
                - PH_ADMOB;
        mRectangleImage = new RectangleImage(this, mainScene, pX, pY,
                ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);
        mRectangleImage.loadResource();
        // attach imageview so can use select
        mainScene.registerTouchArea(mRectangleImage);

        // rectangle overlay
        mRectangleOver = new RectangleOver(this, mainScene,
                mRectangleImage.getX(), mRectangleImage.getY(),
                ConfigScreen.SCREENWIDTH, mRectangleImage.getHeight(),
                mVertexBufferObjectManager);
        // The overlay rectangle itself is fully transparent; only the overlay sprite attached to
        // it is visible.
        mRectangleOver.setColor(Color.TRANSPARENT);

        // rectangle frame
        mRectangleFrame = new RectangleFrame(this, mainScene,
                mRectangleImage.getX(), mRectangleImage.getY(),
                mRectangleImage.getWidth(), mRectangleImage.getHeight(),
                mVertexBufferObjectManager);
        // register frame as touch area
        mainScene.registerTouchArea(mRectangleFrame);

        // attach rectangle
        mainScene.attachChild(mRectangleImage);
        // Attach order sets draw order: the frame over the image, the overlay over the frame, and
        // the two strips last, over everything else.
        mainScene.attachChild(mRectangleFrame);
        mainScene.attachChild(mRectangleOver);
        mainScene.attachChild(mRectangleBottom);
        mainScene.attachChild(mRectangleTop);

        // The capture bounds depend on the rectangle sizes, so they are computed only after every
        // rectangle exists; the frame picker then opens immediately.
        defineViewCapture();
        nextSelectImage();
    }

    /**
     * The two temporaries cancel out, so pHeightCapture always equals the image rectangle's
     * height. pYstartCapture is measured up from the screen bottom and assumes the image sits
     * right under the top strip. With 1280, 84 and 926 it is 1280 - 926 - 84 = 270. pXstartCapture
     * centres the width: (720 - 540) / 2 = 90 for a 540 px image.
     */
    public void defineViewCapture() {
        int tmp = ConfigScreen.SCREENHEIGHT - PH_ADMOB
                - (int) mRectangleBottom.getHeight()
                - (int) mRectangleTop.getHeight()
                - (int) mRectangleImage.getHeight();
        int tmpHeightCapture = ConfigScreen.SCREENHEIGHT - PH_ADMOB
                - (int) mRectangleBottom.getHeight()
                - (int) mRectangleTop.getHeight() - tmp;
        pXstartCapture = (ConfigScreen.SCREENWIDTH - (int) mRectangleImage
                .getWidth()) / 2;
        pYstartCapture = ConfigScreen.SCREENHEIGHT - tmpHeightCapture
                - (int) mRectangleTop.getHeight();
        pWidthCapture = (int) mRectangleImage.getWidth();
        pHeightCapture = tmpHeightCapture;
    }

    /**
     * action : save or share
     */
    public void capture(final String name, final String action,
            final IClose success,
            final IClose fail) {
        // Shows the loading indicator; one of the two callbacks in myCapture hides it again.
        Log.e("capture", "start capture");
        MyLibUtil.showLoading(this);
        myCapture(name, action, success, fail);
    }

    /**
     * Attaches the capture entity, chooses the target file from the action and starts an
     * asynchronous capture of the editor bounds. Each callback runs its own IClose first, then
     * detaches the entity and hides loading. Any action other than "SAVE" writes to the shared
     * temporary file, but only "SHARE" opens the share step.
     */
    public void myCapture(final String name, final String action,
            final IClose success,
            final IClose fail) {
        // ScreenCapture reads pixels during the scene's draw pass, so it must be attached before
        // capture is called.
        mainScene.attachChild(mScreenCapture);
        String pathNewFile;
        if (action.equals("SAVE")) {
            pathNewFile = Config.PATH_FILE_ROOT + name;
        } else {
            pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
        }
        File f = new File(pathNewFile);

        // Creates an empty file when none exists. An IOException is only printed, and the capture
        // still goes ahead with the same path.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("capture", "capture pathNewFile = " + pathNewFile);
        mScreenCapture.capture(pXstartCapture, pYstartCapture, pWidthCapture,
                pHeightCapture,
                pathNewFile, new ScreenCapture.IScreenCaptureCallback() {

                    @Override
                    public void onScreenCaptured(final String pFilePath) {
                        if (success != null) {
                            success.onClose();
                        }
                        Log.e("capture", "capture ok");
                        // Any completed capture, whether saved or shared, marks the editor as
                        // saved.
                        isSave = true;
                        mScreenCapture.detachSelf();
                        if (action.equals("SHARE")) {
                            // Sharing runs through handlerDoWork with the captured path and a text
                            // built from the package name.
                            MyLibUtil.handlerDoWork(new IHandler() {

                                @Override
                                public void doWork() {
                                    UtilLib.shareImageAndText(
                                            MainGame.this,
                                            pFilePath,
                                            getPackageName(),
                                            "Photo create by https://play.google.com/store/apps/details?id="
                                                    + getPackageName());
                                }
                            });
                        } else if (action.equals("SAVE")) {
                            showDialogSave(pFilePath);
                            // A media-scan broadcast for the saved file, sent right after the save
                            // dialog is queued.
                            galleryAddPic(pFilePath);
                        }
                        MyLibUtil.hideLoading();

                    }

                    @Override
                    public void onScreenCaptureFailed(final String pFilePath,
                            final Exception pException) {
                        if (fail != null) {
                            fail.onClose();
                        }
                        Log.e("capture", "false");
                        mScreenCapture.detachSelf();
                        MyLibUtil.hideLoading();
                    }
                });
        // Requests the full-screen ad with a delay of 1000 as soon as the capture starts, not when
        // it finishes.
        MyLibUtil.showAdMobFullBannerDelay(1000);
    }

    /**
     * Sends the MEDIA_SCANNER_SCAN_FILE action with a file Uri, asking the media scanner to index
     * the file at this path.
     */
    private void galleryAddPic(final String mCurrentPhotoPath) {
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once when nothing is unsaved; otherwise it shows DialogConfirm instead of
        // leaving.
        if (isSave) {
            finish();
        } else {
            MyLibUtil.handlerDoWork(new IHandler() {

                @Override
                public void doWork() {
                    DialogConfirm mDialogConfirm = new DialogConfirm(
                            MainGame.this);
                    mDialogConfirm.show();
                }
            });

        }
    }

    /**
     * Opens a chooser over the apps that return an image. The picked Uri comes back in
     * data.getData() under the given request code.
     */
    public void pickFile(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                requestCode);
    }

    public void pickCamera(int requestCode) {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this file; its reply carries no data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
        startActivityForResult(cameraIntent, requestCode);
    }

    /**
     * Every camera shot uses the same fixed temporary path, so each new photo replaces the last
     * one. onActivityResult can rebuild this Uri without any Intent data.
     */
    private Uri getCameraUri() {
        return Uri.fromFile(new File(Config.PATH_FILE_TMP
                + Config.NAME_FILE_CAMERA));
    }

    public void showDialogChooseImage() {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                DialogChoosePhoto mDialogChoosePhoto = new DialogChoosePhoto(
                        MainGame.this);
                mDialogChoosePhoto.show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Apart from the camera's, data is read without a null check, so a RESULT_OK reply must
        // carry an Intent.
        if (resultCode == RESULT_OK) {
            // Both photo sources decode through MyLibUtil.doBackGround. Loading is shown before
            // the work starts and hidden in onComplelted.
            if (requestCode == requestCodeChooseFile
                    || requestCode == requestCodeChooseCamera) {
                final Uri uri = requestCode == requestCodeChooseCamera
                        ? getCameraUri() : data.getData();

                MyLibUtil.showLoading(this);

                IDoBackGround mBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        getBimapFromUri(uri);
                    }

                    @Override
                    public void onComplelted() {
                        MyLibUtil.hideLoading();
                    }
                };

                MyLibUtil.doBackGround(mBackGround);

            } else if (requestCode == requestCodeChooseFrame) {
                // SelectImage returns a zero-based position as a string, while frame files are
                // numbered from 1, so position "0" loads FOLDER_FRAME + "1.png". A non-numeric
                // position makes Integer.valueOf throw, and the asset must be a BitmapDrawable for
                // the cast.
                isSave = false;
                String position = data.getStringExtra("position");
                String path = Config.FOLDER_FRAME + (Integer.valueOf(position) + 1) + ".png";
                Drawable mDrawable = UtilLib.getDrawableFromAssets(this, path);
                Bitmap bitmap = ((BitmapDrawable) mDrawable).getBitmap();
                resetSizeAllRectangle(bitmap);

            }
        }
    }

    /**
     * Reads the stream twice. The first pass sets inJustDecodeBounds and only fills outWidth and
     * outHeight, so the stream is reopened for the real decode. On a 720x1280 screen, a 4000x3000
     * photo exceeds 1.5 times the screen and decodes at inSampleSize 2, giving 2000x1500;
     * scaleBitmap then makes it 720x540 before reLoad. Any exception is caught and only logged.
     */
    public void getBimapFromUri(Uri mImageCaptureUri) {
        try {
            // read bitmap size is ?
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(mImageCaptureUri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // scale
            options.inJustDecodeBounds = false;
            Bitmap bf;
            in = getContentResolver().openInputStream(mImageCaptureUri);
            if (imageWidth > ConfigScreen.SCREENWIDTH * 1.5f
                    || imageHeight > ConfigScreen.SCREENHEIGHT * 1.5f) {
                options.inSampleSize = 2;
                bf = BitmapFactory.decodeStream(in, null, options);
            } else {
                // Images within 1.5 times the screen on both sides decode at full size with
                // default options.
                bf = BitmapFactory.decodeStream(in);
            }
            in.close();
            bf = scaleBitmap(bf);
            mRectangleImage.reLoad(bf);
        } catch (Exception e) {
            Log.e("", "getBimapFromUri = " + e.toString());
        }
    }

    /**
     * Fits a frame bitmap into the editor box and gives the image, frame and overlay rectangles
     * the bitmap's final size, centred horizontally with y unchanged. It then re-derives the
     * capture bounds and returns the bitmap loaded into mRectangleFrame.
     */
    public Bitmap resetSizeAllRectangle(Bitmap mBitmap) {
        // Only the first call records the full image-area size, because every later call finds the
        // rectangle already resized.
        if (pHRectangleEditorDefault == 0) {
            pWRectangleEditorDefault = (int) mRectangleImage.getWidth();
            pHRectangleEditorDefault = (int) mRectangleImage.getHeight();
        }

        // A landscape frame is turned 90 degrees to fit the portrait editor, and ScreenCapture's
        // static rotateBitmap flag records whether this happened.
        if (mBitmap.getWidth() > mBitmap.getHeight()) {
            mBitmap = rotateImage(mBitmap, 90);
            ScreenCapture.rotateBitmap = true;
        } else {
            ScreenCapture.rotateBitmap = false;
        }

        // width
        int newWidth;
        // height
        int newHeight;

        // The width is matched first: a 1000x1500 frame in a 720x926 box becomes 720x1080.
        newWidth = pWRectangleEditorDefault;
        newHeight = mBitmap.getHeight() * newWidth / mBitmap.getWidth();
        // scale bitmap to the editor width
        mBitmap = UtilLib.getResizedBitmap(mBitmap, newHeight, newWidth);
        // then shrink it to fit inside the editor bounds

        if (mBitmap.getWidth() > pWRectangleEditorDefault) {
            mBitmap = getBitmapW(mBitmap);
            if (mBitmap.getHeight() > pHRectangleEditorDefault) {
                mBitmap = getBitmapH(mBitmap);
            }
        } else {
            // Continuing the example: a width of 720 is not over 720, but a height of 1080 is over
            // 926, so getBitmapH gives 617x926 and no width pass follows.
            if (mBitmap.getHeight() > pHRectangleEditorDefault) {
                mBitmap = getBitmapH(mBitmap);
                if (mBitmap.getWidth() > pWRectangleEditorDefault) {
                    mBitmap = getBitmapW(mBitmap);
                }
            }
        }

        newWidth = mBitmap.getWidth();
        newHeight = mBitmap.getHeight();
        mRectangleImage.setWidth(newWidth);
        mRectangleImage.setHeight(newHeight);
        // Centred in the default width: 720 / 2 - 617 / 2 = 360 - 308 = 52.
        int pX = (pWRectangleEditorDefault / 2)
                - ((int) mRectangleImage.getWidth() / 2);
        mRectangleImage.setX(pX);
        mRectangleImage.resetPositionRectangle(newWidth, newHeight);

        mRectangleFrame.setWidth(newWidth);
        mRectangleFrame.setHeight(newHeight);
        mRectangleFrame.setX(pX);

        mRectangleOver.setWidth(newWidth);
        mRectangleOver.setHeight(newHeight);
        mRectangleOver.setX(pX);

        // The overlay sprite is rescaled to the overlay rectangle's new size before the frame
        // texture reloads.
        reSizeSpriteOver();

        mRectangleFrame.reLoad(mBitmap);

        // The capture bounds follow the new image rectangle; the example gives a capture width of
        // 617 and a height of 926.
        defineViewCapture();
        isSave = false;
        Log.e("", "Vao day");

        return mBitmap;
    }

    /**
     * Scales to the default width and keeps the aspect ratio with integer division; for example,
     * 1000x1500 becomes 720x1080.
     */
    public Bitmap getBitmapW(Bitmap loadedImage) {
        int pWNew = pWRectangleEditorDefault;
        int pHNew = loadedImage.getHeight() * pWNew
                / loadedImage.getWidth();
        // Each getResizedBitmap call in this class passes the height first, then the width.
        return UtilLib.getResizedBitmap(loadedImage,
                pHNew,
                pWNew);
    }

    /**
     * The height counterpart of getBitmapW: in a 926-tall box, 720x1080 becomes 926 tall and 720 *
     * 926 / 1080 = 617 wide.
     */
    public Bitmap getBitmapH(Bitmap loadedImage) {
        int pHNew = pHRectangleEditorDefault;
        int pWNew = loadedImage.getWidth() * pHNew
                / loadedImage.getHeight();
        return UtilLib.getResizedBitmap(loadedImage,
                pHNew,
                pWNew);
    }

    /**
     * Returns a new, filtered bitmap. createBitmap sizes the result to the rotated bounds, so a
     * 1500x1000 bitmap turned 90 degrees comes back as 1000x1500.
     */
    public Bitmap rotateImage(Bitmap mBitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                mBitmap.getHeight(),
                matrix,
                true);
    }

    /**
     * Wraps a Bitmap as an AndEngine texture source. An empty source of the given size is
     * decorated by filling it with a repeating BitmapShader, which at the bitmap's own size draws
     * the bitmap exactly once. deepCopy throws, so this source cannot be copied.
     */
    private IBitmapTextureAtlasSource getAtlasBitmap(final int width,
            final int height, final Bitmap pBitmap) {
        IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(
                width, height);

        IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(
                baseTexture) {

            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                this.mPaint.setAntiAlias(true);
                this.mPaint.setDither(true);
                BitmapShader b = new BitmapShader(pBitmap,
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                mPaint.setShader(b);
                pCanvas.drawRect(0, 0, width, height, mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return decoratedTexture;
    }

    /**
     * Only bitmaps wider than 1.5 screen widths change: they are scaled to exactly the screen
     * width with the aspect ratio kept. For example, 1200x800 on a 720 screen becomes 720x480.
     * Narrower bitmaps come back unchanged, however tall they are.
     */
    public Bitmap scaleBitmap(Bitmap mBitmap) {
        if (mBitmap.getWidth() > ConfigScreen.SCREENWIDTH * 1.5) {
            int scaleWidth = ConfigScreen.SCREENWIDTH;
            int scaleHeight = (int) (mBitmap.getHeight() * ((float) scaleWidth / mBitmap
                    .getWidth()));

            if (mBitmap.getWidth() > scaleWidth) {
                mBitmap = Bitmap.createScaledBitmap(mBitmap, scaleWidth,
                        scaleHeight, true);
            } else if (mBitmap.getWidth() < ConfigScreen.SCREENWIDTH / 8) {
                int scaleMinWidth = ConfigScreen.SCREENWIDTH / 8;
                int scaleMinHeight = (int) (mBitmap.getHeight() * ((float) scaleMinWidth / mBitmap
                        .getWidth()));
                mBitmap = Bitmap.createScaledBitmap(mBitmap, scaleMinWidth,
                        scaleMinHeight, true);
            }
        }

        return mBitmap;
    }

    /**
     * Same construction as rotateImage, with the angle fixed at -90 degrees.
     */
    public Bitmap rotate(Bitmap mBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);

        return Bitmap.createBitmap(mBitmap, 0, 0,
                mBitmap.getWidth(),
                mBitmap.getHeight(),
                matrix, true);
    }

    /**
     * Opens SelectImage. Its result arrives in onActivityResult under requestCodeChooseFrame and
     * becomes the frame bitmap.
     */
    public void nextSelectImage() {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                Intent mIntent = new Intent(MainGame.this, SelectImage.class);
                startActivityForResult(mIntent, requestCodeChooseFrame);
            }
        });
    }

    /**
     * Re-sorts the scene's children on the engine update thread, where scene changes are applied
     * between frames, and marks the editor as unsaved.
     */
    public void sortChildren() {
        mEngine.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                mainScene.sortChildren();
                isSave = false;
            }
        });
    }

    public RectangleImage getmRectangleImage() {
        return mRectangleImage;
    }

    public void setmRectangleImage(RectangleImage mRectangleImage) {
        this.mRectangleImage = mRectangleImage;
    }

    /**
     * Builds the overlay strip on a new thread. A leading "none" item, selected at start, comes
     * first, then one item for each idOver entry; every thumbnail and marker is a square 15
     * percent of the screen height. Each view is added to the strip by its own handlerDoWork call,
     * in list order.
     */
    public void addOver() {
        final LinearLayout layoutListIamgeOverlay = (LinearLayout) layoutOverlay
                .findViewById(R.id.layoutListIamgeOverlay);

        new Thread(new Runnable() {

            @Override
            public void run() {
                int pHOverLay = ConfigScreen.SCREENHEIGHT / 100 * 15;
                // add none over
                final View vItemNone = View.inflate(MainGame.this,
                        R.layout.item_over, null);
                final ImageView mImageViewNone = (ImageView) vItemNone
                        .findViewById(R.id.image);
                mImageViewNone.setImageResource(R.drawable.no_overlay);
                mImageViewNone.getLayoutParams().width = pHOverLay;
                mImageViewNone.getLayoutParams().height = pHOverLay;
                ImageView item_select_over = (ImageView) vItemNone
                        .findViewById(R.id.item_select_over);
                item_select_over.getLayoutParams().width = pHOverLay;
                item_select_over.getLayoutParams().height = pHOverLay;
                item_select_over.setVisibility(View.VISIBLE);

                // set select for item
                mViewOLDOverlay = vItemNone;

                // Removes the overlay: it unloads the texture and removes the sprite entity, then
                // moves the selection marker to this item.
                vItemNone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mBitmapTextureAtlasnOver != null) {
                            mBitmapTextureAtlasnOver.unload();
                        }

                        if (mSpriteOver != null) {
                            removeEntity(mSpriteOver);
                        }

                        if (mViewOLDOverlay == null) {
                            mViewOLDOverlay = vItemNone;
                        }
                        mViewOLDOverlay
                                .findViewById(R.id.item_select_over)
                                .setVisibility(View.GONE);
                        mViewOLDOverlay = vItemNone;
                        mViewOLDOverlay
                                .findViewById(R.id.item_select_over)
                                .setVisibility(View.VISIBLE);

                    }
                });

                MyLibUtil.handlerDoWork(new IHandler() {

                    @Override
                    public void doWork() {
                        layoutListIamgeOverlay.addView(vItemNone);
                    }
                });
                // add all over
                for (int i = 0; i < idOver.length; i++) {
                    final int index = i;
                    final View vItem = View.inflate(MainGame.this, R.layout.item_over,
                            null);
                    ImageView mImageView = (ImageView) vItem
                            .findViewById(R.id.image);
                    mImageView.setImageResource(idOver[i]);
                    mImageView.getLayoutParams().width = pHOverLay;
                    mImageView.getLayoutParams().height = pHOverLay;
                    ImageView itemSelectOver = (ImageView) vItem
                            .findViewById(R.id.item_select_over);
                    itemSelectOver.getLayoutParams().width = pHOverLay;
                    itemSelectOver.getLayoutParams().height = pHOverLay;
                    itemSelectOver.setVisibility(View.GONE);

                    vItem.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Tapping the item that is already selected returns early, so the same
                            // overlay is not loaded again.
                            if (mViewOLDOverlay == null) {
                                mViewOLDOverlay = vItem;
                            } else if (mViewOLDOverlay == vItem) {
                                return;
                            }
                            // loadOver runs in the background, while the marker below moves at
                            // once, before the texture is ready.
                            loadOver(index);
                            mViewOLDOverlay
                                    .findViewById(R.id.item_select_over)
                                    .setVisibility(View.GONE);
                            mViewOLDOverlay = vItem;
                            mViewOLDOverlay
                                    .findViewById(R.id.item_select_over)
                                    .setVisibility(View.VISIBLE);

                        }
                    });

                    MyLibUtil.handlerDoWork(new IHandler() {

                        @Override
                        public void doWork() {
                            layoutListIamgeOverlay.addView(vItem);
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * Decodes the drawable and replaces the overlay atlas with one sized to the bitmap. It then
     * builds a region from getAtlasBitmap and loads the texture. When an old sprite exists, the
     * new one is added from removeEntity's callback; otherwise it is added directly.
     */
    public void loadOver(final int id) {
        MyLibUtil.showLoading(this);
        MyLibUtil.doBackGround(new IDoBackGround() {

            @Override
            public void onDoBackGround(boolean isCancelled) {
                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
                        idOver[id]);
                // The previous atlas is unloaded before its field is overwritten, because only one
                // overlay texture is kept.
                if (mBitmapTextureAtlasnOver != null) {
                    mBitmapTextureAtlasnOver.unload();
                }

                mBitmapTextureAtlasnOver = new BitmapTextureAtlas(
                        getTextureManager(), mBitmap
                                .getWidth(),
                        mBitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
                        TextureOptions.BILINEAR);

                final ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromSource(
                                mBitmapTextureAtlasnOver,
                                getAtlasBitmap(mBitmap.getWidth(),
                                        mBitmap.getHeight(), mBitmap),
                                0, 0);

                mBitmapTextureAtlasnOver.load();
                if (mSpriteOver != null) {
                    removeEntity(mSpriteOver, new IClose() {

                        @Override
                        public void onClose() {
                            addSpriteOver(mITextureRegion);
                        }
                    });
                } else {
                    addSpriteOver(mITextureRegion);
                }
            }

            @Override
            public void onComplelted() {
                MyLibUtil.hideLoading();
            }
        });
    }

    /**
     * The new sprite takes the current slider value as its alpha, so progress 25 gives 0.25, and
     * is sized to the overlay rectangle at once.
     */
    public void addSpriteOver(ITextureRegion mITextureRegion) {
        mSpriteOver = new Sprite(0, 0, mITextureRegion,
                mVertexBufferObjectManager);
        mSpriteOver.setAlpha(seekBarAlphaOverlay.getProgress() / 100f);
        mRectangleOver.attachChild(mSpriteOver);
        reSizeSpriteOver();

    }

    /**
     * Matches the sprite to the longer side of mRectangleOver, keeping the sprite's own aspect
     * ratio, so the other side can overflow or fall short. For example, a 617x926 rectangle is
     * taller than wide, so a 500x500 sprite becomes 926 tall and 500 * 926 / 500 = 926 wide.
     */
    public void reSizeSpriteOver() {
        if (mSpriteOver != null) {
            float pWNew;
            float pHNew;
            if (mRectangleOver.getWidth() > mRectangleOver.getHeight()) {
                pWNew = mRectangleOver.getWidth();
                pHNew = mSpriteOver.getHeight() * pWNew / mSpriteOver.getWidth();

            } else {
                pHNew = mRectangleOver.getHeight();
                pWNew = mSpriteOver.getWidth() * pHNew / mSpriteOver.getHeight();

            }
            mSpriteOver.setWidth(pWNew);
            mSpriteOver.setHeight(pHNew);
        }
    }

    /**
     * A tap outside the overlay panel toggles the panel and hides the bottom strip's selection;
     * the close button hides the top layer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutOutOverlay:
                clickButtonOverlay();
                mRectangleBottom.hideRectangleSelect();
                break;
            case R.id.btnCloseTopLayerMain:
                setVisiableTopLayerMain(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when this call shows the panel and false when it hides it. The decision rests
     * on the panel's visibility at the moment of the call.
     */
    public boolean clickButtonOverlay() {
        if (layoutOverlay.getVisibility() == View.GONE) {
            setVisiableLayoutOverlay(View.VISIBLE);
            hideLayoutOther();
            return true;
        } else {
            setVisiableLayoutOverlay(View.GONE);
            return false;
        }
    }

    /**
     * Gives the panel, the alpha row and the outside-tap area the same visibility, and fades the
     * first two in or out. Any other value, such as INVISIBLE, gets no animation.
     */
    public void setVisiableLayoutOverlay(final int visiable) {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                layoutOverlay.setVisibility(visiable);
                layoutAlphaOverlay.setVisibility(visiable);
                // layoutOutOverlay
                layoutOutOverlay.setVisibility(visiable);

                if (visiable == View.VISIBLE) {
                    Animation mAnimation = AnimationUtils.loadAnimation(
                            MainGame.this, R.anim.abc_fade_in);
                    layoutOverlay.startAnimation(mAnimation);
                    layoutAlphaOverlay.startAnimation(mAnimation);
                } else if (visiable == View.GONE) {
                    Animation mAnimation = AnimationUtils.loadAnimation(
                            MainGame.this, R.anim.abc_fade_out);
                    layoutOverlay.startAnimation(mAnimation);
                    layoutAlphaOverlay.startAnimation(mAnimation);
                }
            }
        });

    }

    /**
     * Closes the overlay panel only if it is visible; no other panel is handled here.
     */
    public void hideLayoutOther() {
        if (layoutOverlay.getVisibility() == View.VISIBLE) {
            setVisiableLayoutOverlay(View.GONE);
        }
    }

    public void setVisiableTopLayerMain(final int visiable) {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                topLayerMain.setVisibility(visiable);
            }
        });
    }

    public void setTextTitleTopLayerMain(final String txt) {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                txtTitleTopLayerMain.setText(txt);
            }
        });
    }

    public void showDialogSave(final String pathImageSave) {
        MyLibUtil.handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                DialogSave mDialogSave = new DialogSave(MainGame.this,
                        pathImageSave);
                mDialogSave.show();
            }
        });
    }

    /**
     * Changes apply only while an overlay sprite exists. Without one, the alpha and the label stay
     * as they are and the editor is not marked unsaved.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBarAlphaOverlay:
                if (mSpriteOver != null) {
                    mSpriteOver.setAlpha(progress / 100f);
                    txt_seekBarAlphaOverlay
                            .setText(progress + "%");
                    isSave = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * isSave is static, so it is reset here and a later instance does not start with pending
     * edits.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSave = true;
    }

}
