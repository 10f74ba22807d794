/*
 * Edits a photo by stacking draggable pieces over it. onCreate shows the photo at the path in the
 * "ImageUri" extra and wires the buttons. An object button starts GridLayoutActivity with its
 * object code as the request code, and onActivityResult turns the returned position into a
 * drawable through the matching adapter and adds it to photoLayout. The static resultDrawable is a
 * second way in, drained in onResume, and the done button flattens photoLayout, photo and pieces
 * together, into a JPEG that ShareActivity opens.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvaria.funny.face.changer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NormalMainActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Static, so it can be set while this activity is in the background; it is shared by every
	 * instance.
	 */
	static BitmapDrawable resultDrawable;
	String imagePath;
	RelativeLayout photoLayout;
	/**
	 * The offset from the finger to the dragged view's position, in raw screen pixels; each
	 * ACTION_DOWN overwrites it, so one pair serves all pieces.
	 */
	private float touchDx, touchDy;

	public static void setResultDrawable(BitmapDrawable drawable) {
		resultDrawable = drawable;
	}

	// The same adapter GridLayoutActivity shows for the code, so a returned position finds its drawable.
	private BaseAdapter adapterFor(int code) {
		// Stickers send 15, and that code, like any other unlisted one, lands on the default
		// StickerAdapter.
		switch (code) {
		case 1: return new GoggleAdapter(this);
		case 2: return new HatAdapter(this);
		case 3: return new HairAdapter(this);
		case 4: return new BeardAdapter(this);
		case 5: return new MaskAdapter(this);
		case 6: return new MoustacheAdapter(this);
		case 7: return new FaceThumbAdapter(this);
		default: return new StickerAdapter(this);
		}
	}

	private void addPiece(Drawable drawable) {
		ImageView piece = new ImageView(this);
		piece.setImageDrawable(drawable);
		piece.setOnTouchListener(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each piece starts centred and shares this activity's onTouch. Drags then move it with
		// setX/setY, which change only its translation, so the centring rule stays in place.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		photoLayout.addView(piece, params);
	}

	// Draws the photo area with its pieces into a JPEG in the app folder, or in getFilesDir()
	// when that folder cannot be made.
	private void saveImage() {
		// The bitmap is sized from the layout's current size, so the view must already be laid
		// out; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(photoLayout.getWidth(), photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
		photoLayout.draw(new Canvas(bitmap));
		File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
		// mkdirs also returns false when the folder already exists, so isDirectory tells an
		// existing folder apart from one that could not be made.
		if (!dir.mkdirs() && !dir.isDirectory()) {
			dir = getFilesDir();
		}
		File file = new File(dir, "Funny" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 90 of 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			return;
		}
		Intent intent = new Intent(this, ShareActivity.class);
		// The path goes under the same "ImageUri" key that this activity reads for its own photo.
		intent.putExtra("ImageUri", file.getAbsolutePath());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int code;
		switch (v.getId()) {
		case R.id.btn_goggles: code = 1; break;
		case R.id.btn_hats: code = 2; break;
		case R.id.btn_hair: code = 3; break;
		case R.id.btn_beards: code = 4; break;
		case R.id.btn_masks: code = 5; break;
		case R.id.btn_moustaches: code = 6; break;
		case R.id.btn_faces: code = 7; break;
		case R.id.btn_stickers: code = 15; break;
		case R.id.btn_blend:
			Intent blend = new Intent(this, BlandeActivity.class);
			blend.putExtra("ImageUri", imagePath);
			startActivity(blend);
			return;
		case R.id.btn_done:
			saveImage();
			return;
		default:
			return;
		}
		// The object code doubles as the request code, so the result knows its adapter.
		Intent intent = new Intent(this, GridLayoutActivity.class);
		intent.putExtra("SelectObjectCode", code);
		startActivityForResult(intent, code);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Example: a view at x=100 touched at rawX=300 gives touchDx=-200; when the finger
			// reaches 350 the view goes to 150, so the same point stays under the finger.
			touchDx = v.getX() - event.getRawX();
			touchDy = v.getY() - event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			v.setX(event.getRawX() + touchDx);
			v.setY(event.getRawY() + touchDy);
		}
		// Returning true consumes ACTION_DOWN; without it, the later ACTION_MOVE events would not
		// reach this listener.
		return true;
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		// A cancelled pick adds nothing. With no "result" extra, the default 0 picks the adapter's
		// first drawable.
		if (res == RESULT_OK) {
			Integer id = (Integer) adapterFor(req).getItem(data.getIntExtra("result", 0));
			addPiece(getResources().getDrawable(id));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which otherwise throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_normal_main);
		photoLayout = findViewById(R.id.photo_layout);
		imagePath = getIntent().getStringExtra("ImageUri");
		((ImageView) findViewById(R.id.photo_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
		findViewById(R.id.btn_goggles).setOnClickListener(this);
		findViewById(R.id.btn_hats).setOnClickListener(this);
		findViewById(R.id.btn_hair).setOnClickListener(this);
		findViewById(R.id.btn_beards).setOnClickListener(this);
		findViewById(R.id.btn_masks).setOnClickListener(this);
		findViewById(R.id.btn_moustaches).setOnClickListener(this);
		findViewById(R.id.btn_faces).setOnClickListener(this);
		findViewById(R.id.btn_stickers).setOnClickListener(this);
		findViewById(R.id.btn_blend).setOnClickListener(this);
		findViewById(R.id.btn_done).setOnClickListener(this);
	}

	// A piece that BlandeActivity handed back is placed once, then cleared.
	@Override
	protected void onResume() {
		super.onResume();
		if (resultDrawable != null) {
			addPiece(resultDrawable);
			resultDrawable = null;
		}
	}
}
