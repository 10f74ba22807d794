/*
 * Lets the user restyle one image: it is decoded small, fitted to half the screen and shown as the
 * main layout's background. Tapping a gallery item renders the image off-screen through a GPU
 * filter into filteredBitmap. Tapping a shape button scales a mask drawable to the image size and
 * cuts it out of the filtered image into resultBitmap. originalBitmap, filteredBitmap, shapeBitmap
 * and resultBitmap are shared fields that each step reads and overwrites, and shapeType records
 * which mask is active. A crop round-trip under request code 3 reloads the image, and Done hands
 * resultBitmap to NormalMainActivity before finishing.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvaria.funny.face.changer.R;

import eu.janmuller.android.simplecropimage.CropImage;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.Rotation;

import photo.effects.gpu.filter.gallery.util.FilterAdapter;
import photo.effects.gpu.filter.gallery.util.FilterFactory;

public class BlandeActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private RelativeLayout mainLayout;
	String imagePath;
	/**
	 * filteredBitmap and resultBitmap both start as copies of originalBitmap; resultBitmap is what
	 * the layout shows and what Done returns.
	 */
	Bitmap originalBitmap, filteredBitmap, shapeBitmap, resultBitmap;
	/**
	 * shapeType is 0 for no mask and 1 to 4 for square, circle, heart and hexagon;
	 * onActivityResult relies on that order to find the matching button again.
	 */
	private int selectObjectCode, shapeType = 0;
	SharedPreferences mPref;
	SharedPreferences.Editor mEditor;
	private GPUImageRenderer gpuImage;
	private GPUImageFilter gpuFilter;
	/**
	 * Size of originalBitmap after loading, used to scale every shape mask so it lines up pixel
	 * for pixel with the image.
	 */
	private int imageWidth, imageHeight;
	
	private static int screenWidth;
	private static int screenHeight;
	private Point displaySize;
	private Display display;

	/**
	 * Static and set by loadScaledBitmap: layoutHeight only for landscape or square images,
	 * layoutWidth only for portrait ones, so the other keeps its previous value.
	 */
	static float layoutWidth;
	static float layoutHeight;


	// Cuts the mask's opaque area out of the source image (DST_OUT).
	private Bitmap applyMask(Bitmap source, Bitmap mask) {
		// The output takes the mask's size and the source is drawn at the origin; shape masks are
		// scaled to imageWidth by imageHeight, so the two match.
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawBitmap(source, 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);
		return result;
	}

	private Dialog helpDialog;

	/**
	 * The dialog's image view must hold an AnimationDrawable; the animation is started from a
	 * posted Runnable so it runs once the view is attached.
	 */
	private void showHelpDialog() {
		helpDialog = new Dialog(BlandeActivity.this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.help_dialog);
		helpDialog.setCancelable(true);
		final ImageView helpImageview = helpDialog
				.findViewById(R.id.helpImageview);
		Button btnGotIt = helpDialog.findViewById(R.id.btn_gotit);
		btnGotIt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				helpDialog.dismiss();
			}
		});
		final AnimationDrawable animation = (AnimationDrawable) helpImageview
				.getDrawable();
		helpImageview.post(new Runnable() {
			public void run() {
				animation.start();
			}
		});
		helpDialog.show();
	}

	/**
	 * Restores the normal background on all four shape buttons, so only the button set afterwards
	 * shows its hover state.
	 */
	private void resetShapeButtons() {
		findViewById(R.id.btn_squre).setBackgroundResource(
				R.drawable.btn_squre);
		findViewById(R.id.btn_circle).setBackgroundResource(
				R.drawable.btn_circle);
		findViewById(R.id.btn_heart).setBackgroundResource(
				R.drawable.btn_heart);
		findViewById(R.id.btn_hexagen).setBackgroundResource(
				R.drawable.btn_hexagen);
	}

	private void updateBackground() {
		// With no shape chosen the filtered image is shown as is; otherwise shapeBitmap must
		// already be scaled, which each shape case in onClick does before calling here.
		if (shapeType == 0) {
			resultBitmap = filteredBitmap;
		} else {
			resultBitmap = applyMask(filteredBitmap, shapeBitmap);
		}
		mainLayout.setBackgroundDrawable(new BitmapDrawable(resultBitmap));
	}


	// Decodes the image at no more than about 800px per side, fits it into half the screen
	// and sizes the main layout to match.
	Bitmap loadScaledBitmap(String path) {
		final int MAX_SIZE = 800;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode reads only the dimensions into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Both sides are halved until neither exceeds MAX_SIZE, and the sample size doubles each
		// time: 3000x2000 goes to 1500x1000, then 750x500, giving inSampleSize 4.
		int scale = 1;
		int width = options.outWidth;
		int height = options.outHeight;
		while (width > MAX_SIZE || height > MAX_SIZE) {
			width /= 2;
			height /= 2;
			scale *= 2;
		}

		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		Bitmap bmp = BitmapFactory.decodeFile(path, options);

		// Landscape or square images get half the screen width and a height that keeps their
		// aspect ratio: 750x500 on a 1080px-wide screen gives 540 wide and 0.667 * 540 = 360 high.
		// screenWidth must already be set, so onCreate measures the display first.
		if (bmp.getWidth() >= bmp.getHeight()) {
			final float percentage = (float) bmp.getHeight()
					/ bmp.getWidth();
			layoutHeight = percentage * (screenWidth / 2);
			// extractThumbnail scales and center-crops to the exact target size, so the returned
			// bitmap matches the layout's size.
			bmp = ThumbnailUtils.extractThumbnail(bmp, screenWidth / 2,
					(int) layoutHeight);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 2,
					((int) layoutHeight));
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			mainLayout.setLayoutParams(layoutParams);
			mainLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
		} else {
			final float percentage = (float) bmp.getWidth()
					/ bmp.getHeight();
			layoutWidth = percentage * (screenHeight / 2);
			bmp = ThumbnailUtils.extractThumbnail(bmp, (int) layoutWidth,
					screenHeight / 2);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(int) layoutWidth, screenHeight / 2);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			mainLayout.setLayoutParams(layoutParams);
			mainLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
		}

		return bmp;
	}

	private void startCrop(){
		Intent cropIntent = new Intent(this, CropImage.class);
		// The cropper receives the path this activity was started with and is asked for a square
		// aspect; its result comes back under request code 3.
		cropIntent.putExtra("image-path", imagePath);
		cropIntent.putExtra("scale", true);
		cropIntent.putExtra("aspectX", 3);
		cropIntent.putExtra("aspectY",3);
		startActivityForResult(cropIntent, 3);
	}

	private void setFilter(GPUImageFilter filter) {
		// The filter is replaced and rendered when none is set yet, or when the new one is
		// non-null and of a different class; picking the same filter type again, or a null one,
		// does nothing.
		if(this.gpuFilter == null || !(filter == null || this.gpuFilter.getClass().equals(filter.getClass()))) {
			this.gpuFilter = filter;
			filteredBitmap = applyFilter(originalBitmap);
			updateBackground();
		}
	}

	// Renders the bitmap with the current filter off-screen.
	public Bitmap applyFilter(Bitmap input) {
		Bitmap result = null;
		// A fresh renderer draws the input into an off-screen PixelBuffer of the same size, so the
		// result keeps the input's dimensions and a chosen mask still fits. The buffer is
		// destroyed once the bitmap is read. gpuImage supplies its flip flags here and afterwards
		// holds the current filter and input.
		GPUImageRenderer renderer = new GPUImageRenderer(this.gpuFilter);
		renderer.setRotation(Rotation.NORMAL, gpuImage.isFlippedHorizontally(), gpuImage.isFlippedVertically());
		PixelBuffer pixelBuffer = new PixelBuffer(input.getWidth(), input.getHeight());
		pixelBuffer.setRenderer(renderer);
		renderer.setImageBitmap(input, false);
		result = pixelBuffer.getBitmap();
		pixelBuffer.destroy();
		gpuImage.setFilter(this.gpuFilter);

		if (input != null) {
			gpuImage.setImageBitmap(input, false);
		}
		return result;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_done:
			// Before any shape is chosen, resultBitmap is the unmasked filtered image.
			BitmapDrawable resultDrawable = new BitmapDrawable(getResources(), resultBitmap);
			NormalMainActivity.setResultDrawable(resultDrawable);
			finish();
			break;
		// Each shape case records its shapeType, highlights its own button, decodes its mask
		// drawable and stretches it without filtering to the image size before redrawing.
		case R.id.btn_squre:
			shapeType = 1;
			resetShapeButtons();
			findViewById(R.id.btn_squre).setBackgroundResource(
					R.drawable.btn_squre_hover);
			shapeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.square);
			shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, imageWidth,
					imageHeight, false);
			updateBackground();
			break;
		case R.id.btn_circle:
			shapeType = 2;
			resetShapeButtons();
			findViewById(R.id.btn_circle).setBackgroundResource(
					R.drawable.btn_circle_hover);
			shapeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.circle);
			shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, imageWidth,
					imageHeight, false);
			updateBackground();
			break;
		case R.id.btn_heart:
			shapeType = 3;
			resetShapeButtons();
			findViewById(R.id.btn_heart).setBackgroundResource(
					R.drawable.btn_heart_hover);
			shapeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.heart);
			shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, imageWidth,
					imageHeight, false);
			updateBackground();
			break;
		case R.id.btn_hexagen:
			shapeType = 4;
			resetShapeButtons();
			findViewById(R.id.btn_hexagen).setBackgroundResource(
					R.drawable.btn_hexagen_hover);
			shapeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.hexagonal);
			shapeBitmap = Bitmap.createScaledBitmap(shapeBitmap, imageWidth,
					imageHeight, false);
			updateBackground();
			break;
		case R.id.btn_cropping:
			startCrop();
			break;
		case R.id.titleImgBtn:
			// Opens a fixed web address with ACTION_VIEW.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wildlife.photo.frame"));
			startActivity(browserIntent);
			break;
		}
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		if (res != RESULT_OK)
			return;

		// A crop result reloads everything from the returned path. The current filter is not
		// reapplied; a chosen shape is cut again at the new size.
		if ((req == 3) ) {
			// The cropped file's path comes back in the result; without it the current image is
			// kept.
			String path = data.getStringExtra("image-path");
			if (path == null) {
				return;
			}
			originalBitmap = loadScaledBitmap(path);
			// Same reset as in onCreate: fresh copies make filteredBitmap and resultBitmap
			// separate bitmaps from originalBitmap.
			resultBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
			imageWidth = originalBitmap.getWidth();
			imageHeight = originalBitmap.getHeight();
			filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
			if (shapeType != 0) {
				// Indexed by shapeType - 1, so shapeType 2 replays the circle button's click.
				int[] shapeButtons = {R.id.btn_squre, R.id.btn_circle, R.id.btn_heart, R.id.btn_hexagen};
				onClick(findViewById(shapeButtons[shapeType - 1]));
			}
		}
		super.onActivityResult(req, res, data);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_bland);
		mainLayout = findViewById(R.id.mainLayout);
		// The launching intent must carry the ImageUri path of the file to edit.
		Bundle bundle = getIntent().getExtras();
		imagePath = bundle.getString("ImageUri");
		selectObjectCode = bundle.getInt("SelectObjectCode");
		
		display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		displaySize = new Point();
		// Above API 12 the display size comes from getSize, older versions use the width and
		// height getters; both values must be known before loadScaledBitmap runs below.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1){
			display.getSize(displaySize);
			screenWidth = displaySize.x;
			screenHeight = displaySize.y;
		}
		else{
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		} 
		
		
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_done).setOnClickListener(this);
		findViewById(R.id.btn_squre).setOnClickListener(this);
		findViewById(R.id.btn_circle).setOnClickListener(this);
		findViewById(R.id.btn_heart).setOnClickListener(this);
		findViewById(R.id.btn_hexagen).setOnClickListener(this);
		findViewById(R.id.btn_cropping).setOnClickListener(this);
		findViewById(R.id.titleImgBtn).setOnClickListener(this);
		originalBitmap = loadScaledBitmap(imagePath);
		resultBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
		imageWidth = originalBitmap.getWidth();
		imageHeight = originalBitmap.getHeight();
		filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
		Gallery filterGallery = findViewById(R.id.filterGallery);
		FilterAdapter filterAdapter = new FilterAdapter(this);
		filterGallery.setAdapter(filterAdapter);
		filterGallery.setOnItemClickListener(this);
		
		try {
			// Starting with a plain GPUImageFilter means setFilter applies the first gallery pick
			// unless it has this same class.
			gpuFilter = new GPUImageFilter();
			gpuImage = new GPUImageRenderer(gpuFilter);
		} catch (Exception e) {
		}
		
		try {
			mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			mEditor = mPref.edit();
			// Help1 counts how often the help dialog was shown: counts 0 and 1 show it and store
			// the next value, so it appears on the first two launches only.
			int mCount = mPref.getInt("Help1", 0);
			if (mCount < 2) {
				showHelpDialog();
				mEditor.putInt("Help1",(mCount + 1));
				mEditor.commit();
			}
		} catch (Exception e) {}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	@SuppressLint("NewApi") 
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The tapped position picks the filter from FilterFactory; setFilter decides whether it is
		// applied.
		setFilter(FilterFactory.createFilter(this, position));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
