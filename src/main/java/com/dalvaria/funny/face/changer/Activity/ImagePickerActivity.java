/*
 * Home screen that picks an image from the gallery, copies it into a temp JPEG and opens one of
 * two editors with that file's path; the other buttons open external web pages. pickMode records
 * which editor button was pressed. The gallery pick runs under request code 2, either straight
 * from onClick when storage permission is held or from onRequestPermissionsResult after a grant
 * under request code 100. createTempImageFile must run before the pick so tempImageFile is set
 * when the result arrives.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.wrap.FilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity implements View.OnClickListener {

	public File tempImageFile = null;
	/**
	 * 1 sends the picked image to NormalMainActivity and 2 to FilterActivity; the value stays set
	 * while a permission request is pending.
	 */
	private int pickMode = 1;
	/**
	 * Used only in onRequestPermissionsResult; the other methods declare their own local intent.
	 */
	Intent intent;

	/**
	 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
	 * caller owns both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	private void createTempImageFile() {
		// The temp folder is app_name/temp under external storage, created together with any
		// missing parents.
		String path = Environment.getExternalStorageDirectory().toString();
		String pathTemp = path + "/" + getString(R.string.app_name)+"/temp";
		File dir = new File(pathTemp);
		dir.mkdirs();

		// When external storage is mounted the file goes in that folder, otherwise in the app's
		// internal files directory. The name is always Image_1.jpg, so each pick overwrites the
		// previous copy.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempImageFile = new File(path+"/"+getString(R.string.app_name)+"/temp/", "Image_1.jpg");
		} else {
			tempImageFile = new File(getFilesDir(), "Image_1.jpg");
		}
	}
	
	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		if(res==RESULT_OK){
			// Request code 2 is the gallery pick started from onClick. The picked content is
			// copied into tempImageFile, which onClick or a granted permission has already created.
			if (req == 2) {
				try {
					// try-with-resources closes both streams before the editor is started on the
					// file.
					try (InputStream in = getContentResolver().openInputStream(
							data.getData());
						FileOutputStream out = new FileOutputStream(tempImageFile)) {
						copyStream(in, out);
					}
					Intent intent;
					if (pickMode == 1) {
						intent = new Intent(this, NormalMainActivity.class);
					} else {
						intent = new Intent(this, FilterActivity.class);
					}
					// The editor receives the temp file's path, not the picked content URI.
					intent.putExtra("ImageUri", tempImageFile.getPath());
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(this, "The picked image could not be loaded.", Toast.LENGTH_LONG).show();
				}
			}
			super.onActivityResult(req, res, data);
		}
	}
	
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.btn_funny:
			pickMode = 1;			
			// The picker starts only when the permission is already held. If not, StoragePermissionHelper
			// handles it, and a grant arrives in onRequestPermissionsResult.
			if (StoragePermissionHelper.checkStoragePermission(this)) {
				createTempImageFile();
				intent = new Intent("android.intent.action.PICK");
				intent.setType("image/*");
				startActivityForResult(intent, 2);
			}
			break;

		// Same flow as btn_funny but with pickMode 2, so the picked image goes to FilterActivity.
		case R.id.btn_wrap:
			pickMode = 2;
			if (StoragePermissionHelper.checkStoragePermission(this)) {
				createTempImageFile();
				intent = new Intent("android.intent.action.PICK");
				intent.setType("image/*");
				startActivityForResult(intent, 2);
			}
			
			
			break;
			
		// Each remaining case opens a fixed web address with ACTION_VIEW.
		case R.id.btn_night_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.night.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_nature_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.nature.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_wonder_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.wonder.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_wildlife_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.wildlife.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_waterfall_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.waterfall.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_romantic_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.romantic.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_sunrise_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sunrise.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_love_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.love.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_hoarding_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.hoarding.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_island_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.island.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_landmark_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.landmark.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_memorable_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.memorable.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_city_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.city.photo.frame"));
		    startActivity(intent);
		    break;
		    
		case R.id.btn_coffee_cup_photo_frame:
			intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.coffee.cup.photo.frame"));
		    startActivity(intent);
		    break;
		    
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_picker);
		findViewById(R.id.btn_funny).setOnClickListener(this);
		findViewById(R.id.btn_wrap).setOnClickListener(this);
		findViewById(R.id.btn_night_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_nature_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_wonder_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_wildlife_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_waterfall_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_romantic_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_sunrise_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_love_frame).setOnClickListener(this);
		findViewById(R.id.btn_hoarding_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_island_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_landmark_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_memorable_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_city_photo_frame).setOnClickListener(this);
		findViewById(R.id.btn_coffee_cup_photo_frame).setOnClickListener(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// A granted result makes the temp file and opens the gallery pick with request code 2, so
		// the picked image goes on as after a button.
		if (requestCode == 100) {
			// A denied or empty result does nothing, so the user has to tap a button again.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.v("Permission check","Permission: "+ permissions[0] + "was "+ grantResults[0]);
				createTempImageFile();
				intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK);
				// Wrapped in a titled chooser, unlike the plain pick intent that onClick starts.
				startActivityForResult(Intent.createChooser(intent, "Select Picture"),2);


			}  
		}   

	}

}
