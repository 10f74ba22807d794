/*
 * Shows a photo passed in by file path and lets the user apply one of many image filters, either
 * by tapping its preview in a horizontal gallery or by shaking the device, then saves the result.
 * onCreate measures the screen, decodes and crops the photo into sourceBitmap, and builds a
 * FilterAdapter from a 170x170 thumbnail of it. Each gallery view runs its filter on that
 * thumbnail to draw a preview. A tap or shake starts ApplyFilterTask, which filters the full
 * sourceBitmap off the UI thread and shows the result in shakeImage. Saving captures the image
 * layout as a JPEG, passes its path to ShareActivity and closes this screen.
 */
package com.dalvaria.funny.face.changer.wrap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalvaria.funny.face.changer.Activity.ShareActivity;
import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.wrap.filters.BlurFilter;
import com.dalvaria.funny.face.changer.wrap.filters.BorderFilter;
import com.dalvaria.funny.face.changer.wrap.filters.BrightnessFilter;
import com.dalvaria.funny.face.changer.wrap.filters.ColorBalanceFilter;
import com.dalvaria.funny.face.changer.wrap.filters.ColorizeFilter;
import com.dalvaria.funny.face.changer.wrap.filters.ContrastFilter;
import com.dalvaria.funny.face.changer.wrap.filters.DuotoneFilter;
import com.dalvaria.funny.face.changer.wrap.filters.EdgeFilter;
import com.dalvaria.funny.face.changer.wrap.filters.EmbossFilter;
import com.dalvaria.funny.face.changer.wrap.filters.ExposureFilter;
import com.dalvaria.funny.face.changer.wrap.filters.FlareFilter;
import com.dalvaria.funny.face.changer.wrap.filters.GammaFilter;
import com.dalvaria.funny.face.changer.wrap.filters.HueFilter;
import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter;
import com.dalvaria.funny.face.changer.wrap.filters.InvertFilter;
import com.dalvaria.funny.face.changer.wrap.filters.LensFilter;
import com.dalvaria.funny.face.changer.wrap.filters.MatrixFilter;
import com.dalvaria.funny.face.changer.wrap.filters.MirrorFilter;
import com.dalvaria.funny.face.changer.wrap.filters.MosaicFilter;
import com.dalvaria.funny.face.changer.wrap.filters.NoiseFilter;
import com.dalvaria.funny.face.changer.wrap.filters.OutlineFilter;
import com.dalvaria.funny.face.changer.wrap.filters.PinchFilter;
import com.dalvaria.funny.face.changer.wrap.filters.PixelImage;
import com.dalvaria.funny.face.changer.wrap.filters.PixelateFilter;
import com.dalvaria.funny.face.changer.wrap.filters.PosterizeFilter;
import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;
import com.dalvaria.funny.face.changer.wrap.filters.RippleFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SaturationFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SepiaFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SharpenFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SketchFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SolarizeFilter;
import com.dalvaria.funny.face.changer.wrap.filters.SwirlFilter;
import com.dalvaria.funny.face.changer.wrap.filters.TintFilter;
import com.dalvaria.funny.face.changer.wrap.filters.VignetteFilter;
import com.dalvaria.funny.face.changer.wrap.filters.VignetteGlowFilter;
import com.dalvaria.funny.face.changer.wrap.filters.WarmFilter;
import com.dalvaria.funny.face.changer.wrap.filters.Wave;
import com.dalvaria.funny.face.changer.wrap.filters.WhiteBalanceFilter;
import com.dalvaria.funny.face.changer.wrap.noise.InterferenceNoise;
import com.dalvaria.funny.face.changer.wrap.noise.NoiseBlendFilter;
import com.dalvaria.funny.face.changer.wrap.noise.PerlinNoise;
import com.dalvaria.funny.face.changer.wrap.noise.RingNoise;
import com.dalvaria.funny.face.changer.wrap.noise.StripeNoise;
import com.dalvaria.funny.face.changer.wrap.noise.TurbulenceNoise;
import com.dalvaria.funny.face.changer.wrap.warp.BulgeWarp;
import com.dalvaria.funny.face.changer.wrap.warp.RippleWarp;
import com.dalvaria.funny.face.changer.wrap.warp.SwirlWarp;
import com.dalvaria.funny.face.changer.wrap.warp.WaveWarp;
import com.dalvaria.funny.face.changer.wrap.util.AdHelper;
import com.dalvaria.funny.face.changer.wrap.util.ShakeDetector;
import com.dalvaria.funny.face.changer.wrap.util.ShakeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own click listener for the three buttons and as the shake callback for
 * ShakeDetector.
 */
public class FilterActivity extends Activity implements View.OnClickListener, ShakeListener {
	
	public Gallery filterGallery;
	public RelativeLayout imageLayout;
	public FilterAdapter adapter;
	private Display display;
	private Point screenSize;
	private int screenWidth, screenHeight;
	/**
	 * Decoded and cropped photo; every filter run starts from this bitmap, so a new filter
	 * replaces the previous effect rather than stacking on it.
	 */
	private Bitmap sourceBitmap = null;
	private ImageView shakeImage;
	/**
	 * Set by saveImage and read when building the share intent.
	 */
	public File outputFile =  null;
	/**
	 * Created in onCreate, started in onResume and stopped in onPause.
	 */
	private ShakeDetector shakeDetector;

	/**
	 * Needs sourceBitmap to be decoded first. The thumbnail is center-cropped to 170x170, the same
	 * size getView gives each gallery item.
	 */
	private void loadFilters() {
		Bitmap smaller = ThumbnailUtils.extractThumbnail(sourceBitmap, 170, 170);
		adapter = new FilterAdapter(this, smaller);
		filterGallery.setAdapter(adapter);
		
		// Starts with index 2, the SwirlWarp item, selected.
		filterGallery.setSelection(2);
		filterGallery.setAnimationDuration(3000);
		filterGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					// Gallery positions map directly onto the adapter list; getItem returns the
					// filter rather than the thumbnail.
					ImageFilter filter = (ImageFilter)adapter.getItem(position);
					new ApplyFilterTask(FilterActivity.this, filter).execute();

			}
		});
	}
	
	/**
	 * Decodes in two passes: first only the bounds, then the pixels at a power-of-two sample size.
	 * For example, a 4000x3000 file on a 1080x1920 screen halves once to 2000x1500, which fits
	 * within 2160x3840, so inSampleSize is 2.
	 */
	private Bitmap decodeScaled(String filePath)
    {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only outWidth and outHeight without allocating pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int inSampleSize = 1;
            // Keeps halving until both sides are at most twice the screen size; inSampleSize stays
            // a power of two.
            while (width > screenWidth * 2 || height > screenHeight * 2) {
                    width /= 2;
                    height /= 2;
                    inSampleSize *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            Bitmap decoded = BitmapFactory.decodeFile(filePath, options2);
            // decodeFile returns null for a file it cannot read, and that null is returned without
            // cropping.
            if (decoded != null) {
                    /** Center Crop image */
                    if (decoded.getWidth() >= decoded.getHeight()) {
                            // For a landscape or square image, the width is set to the screen
                            // width and the aspect is kept: the 2000x1500 example has s = 0.75 and
                            // becomes 1080x810.
                            float s = (float) decoded.getHeight() / decoded.getWidth();
                            decoded = ThumbnailUtils.extractThumbnail(decoded, screenWidth, (int) (s * screenWidth));
                    } else {
                            // For a portrait image, the height is set to three quarters of the
                            // screen height (1440 on a 1920 screen), with the width scaled by the
                            // same aspect.
                            int h = screenHeight/4;
                            float s = (float) decoded.getWidth() / decoded.getHeight();
                            decoded = ThumbnailUtils.extractThumbnail(decoded, (int) (s * (screenHeight - h)), (screenHeight - h));
                    }
            }
            return decoded;
    }
	/**
	 * nextInt(22) yields 0 to 21, so a shake only picks among the first 22 filters in the adapter
	 * list. Each pick applies the filter to the full image and vibrates for 100 ms.
	 */
	@Override
	public void onShake(float force) {
		int min = 0;
		int max = 22;
		Random r = new Random();
		int  index = r.nextInt(max - min) + min;		
		ImageFilter filter = (ImageFilter) adapter.getItem(index);
		new ApplyFilterTask(FilterActivity.this, filter).execute();
		Vibrator vib	=	(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(100);
	}
	@Override
	public void onAccelerometerChanged(float x, float y, float z) {
		
	}
	/**
	 * The file name is a prefix plus a timestamp down to seconds. On mounted external storage the
	 * file goes into a folder named after the app; otherwise it is a fixed name in internal
	 * storage, overwritten on each save.
	 */
	@SuppressLint("NewApi")
	protected void saveImage() {
		
		String fname = "PEraser" + new SimpleDateFormat("HH_mm_ss_dd_MM_yyyy").format(new Date()) + ".jpg";

		String path = Environment.getExternalStorageDirectory().toString();
			
		File appFolder = new File(path + "/" + getString(R.string.app_name));
		// mkdir's result is ignored; an existing folder is fine.
		appFolder.mkdir();
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			outputFile = new File(path + "/" + getString(R.string.app_name) + "/", fname);				
			try {
				// Creates the empty file up front; an IOException here is only printed.
				new FileOutputStream(outputFile).close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
		} else {
					outputFile = new File(getFilesDir(),"File_");
		}
		
		
		// The drawing cache captures what imageLayout currently shows, not sourceBitmap, so the
		// saved JPEG matches the screen.
		imageLayout.setDrawingCacheEnabled(true);
		int width = imageLayout.getMeasuredWidth();
		int height = imageLayout.getMeasuredHeight();	
		// Lays the view out at its measured size so the cache bitmap has those bounds.
		imageLayout.layout(0, 0, width, height);
		Bitmap capture = imageLayout.getDrawingCache(true);
		
		// try-with-resources closes the stream. On failure a toast is shown and the method returns
		// before the scan and share steps.
		try (FileOutputStream fos = new FileOutputStream(outputFile)) {
			capture.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_LONG).show();
			return;
		}	
		imageLayout.setDrawingCacheEnabled(false);	
		
		Toast.makeText(this, String.format("Image save at %s/%s.", (path + getString(R.string.app_name)), fname), Toast.LENGTH_LONG).show();		
		
		try {
		// Asks the media scanner to index the new file so other apps can find it; the completion
		// callback does nothing.
		MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
        });
		} catch (Exception e) {
			Log.i("inCathc Block", "Hello welcome in catch blocke");
			System.out.println("error is=="+e);
		}	
				
		// ShareActivity receives the absolute path under the same "ImageUri" key this activity
		// reads in onCreate.
		Intent shareIntent = new Intent(getApplicationContext(),ShareActivity.class);
		shareIntent.putExtra("ImageUri",outputFile.getAbsolutePath());
		startActivity(shareIntent);
		finish();
	}
	
	/**
	 * Cancel closes the screen, Done saves and closes, and the title button opens an external
	 * store listing through an ACTION_VIEW intent.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				 finish();
				break;
			case R.id.btn_done:
				 saveImage();
				 finish();
				break;
		case R.id.titleImgBtn:
		   {
			   Intent intent = new Intent(Intent.ACTION_VIEW);
			   intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoframe"));
			   this.startActivity(intent);
		   break;
		   }
		}		
	}
	
	/**
	 * Order matters: the window feature must be requested before setContentView, the screen size
	 * must be known before decodeScaled uses it, and loadFilters needs sourceBitmap to be decoded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_filter);		
		
		display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenSize = new Point();
		// Display.getSize exists from API 13, which is the first level above HONEYCOMB_MR1; older
		// devices use the deprecated getWidth and getHeight.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			 display.getSize(screenSize);
             screenWidth = screenSize.x;
             screenHeight = screenSize.y;
		} else {
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
		filterGallery = findViewById(R.id.filter_gallery);
		shakeImage = findViewById(R.id.imgfilter);
		
		// The "ImageUri" extra holds a file path, which is passed straight to
		// BitmapFactory.decodeFile.
		sourceBitmap = decodeScaled(getIntent().getStringExtra("ImageUri"));
		shakeImage.setImageBitmap(sourceBitmap);
		
		imageLayout = findViewById(R.id.imglyt);
		
		
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_done).setOnClickListener(this);		
		findViewById(R.id.titleImgBtn).setOnClickListener(this);
		loadFilters();
		shakeDetector = new ShakeDetector(this, this);
		
		if (AdHelper.canShow(this)) {
			AdHelper.show(this);
		}
		
		// Shows the shake hint with its animation and hides it after 1000 ms.
		findViewById(R.id.shakeHelp).setVisibility(View.VISIBLE);
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_fadeout);
		findViewById(R.id.shakeHelp).startAnimation(shake);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				findViewById(R.id.shakeHelp).setVisibility(View.GONE);
			}
		}, 1000);		
	}
	
	/**
	 * Adapter class. 
	 * The adapter class for the filter thumbnails
	 */
	public class FilterAdapter extends BaseAdapter {
		
		/**
		 * Pairs a preview bitmap with its filter; every item gets the same thumbnail instance.
		 */
		private class FilterItem {
			public Bitmap bitmap;
			public ImageFilter filter;
			
			public FilterItem(Bitmap bitmap, ImageFilter filter) {
				this.bitmap = bitmap;
				this.filter = filter;
			}
		}
		
		private List<FilterItem> filterList;
		private Context context;
		
		/**
		 * Reused by each getView call, so it only ever holds the most recent preview.
		 */
		PixelImage currentImage = null;
		/**
		 * Constructor.
		 * @param context the programs context
		 * @param bitmap the bitmap to apply the filters
		 */
		public FilterAdapter(Context context, Bitmap bitmap) {
			
			// List order sets gallery positions and the range onShake draws from.
			filterList = new ArrayList<FilterItem>();
			this.context = context;
						
			/** Add all your filters as filter items. */
			filterList.add(new FilterItem(bitmap, new RippleWarp(25,10)));
			filterList.add(new FilterItem(bitmap, new BulgeWarp(-97)));
			filterList.add(new FilterItem(bitmap, new SwirlWarp(27,106)));
		    filterList.add(new FilterItem(bitmap, new WaveWarp(38,15,true)));
		
			filterList.add(new FilterItem(bitmap, new MirrorFilter(true)));
			filterList.add(new FilterItem(bitmap, new MirrorFilter(false)));

			filterList.add(new FilterItem(bitmap, new BlurFilter()));
			filterList.add(new FilterItem(bitmap, new MosaicFilter(10)));			
			filterList.add(new FilterItem(bitmap, new NoiseFilter(3)));
			
			filterList.add(new FilterItem(bitmap, new SharpenFilter(30)));
			filterList.add(new FilterItem(bitmap, new PosterizeFilter()));
			filterList.add(new FilterItem(bitmap, new InvertFilter()));
			
			
			/** noise filter group start */
			filterList.add(new FilterItem(bitmap, new NoiseBlendFilter(
					new PerlinNoise(), 0.8f, 0.8f)));
			filterList.add(new FilterItem(bitmap, new NoiseBlendFilter(
					new TurbulenceNoise(), 0.8f, 0.8f)));			
			filterList.add(new FilterItem(bitmap, new NoiseBlendFilter(
					new StripeNoise(), 1.8f, 0.8f)));			
			filterList.add(new FilterItem(bitmap, new NoiseBlendFilter(
					new RingNoise(), 0.8f, 0.8f)));			
			filterList.add(new FilterItem(bitmap, new NoiseBlendFilter(
					new InterferenceNoise(), 0.8f, 0.8f)));			
			/** noise filter group end */
			
			filterList.add(new FilterItem(bitmap,new BorderFilter(true, 96, 100, 0x00ffffff) ));
			filterList.add(new FilterItem(bitmap, new BorderFilter(false, 96, 100, 0x00000000) ));
			
			filterList.add(new FilterItem(bitmap, new RandomUtil()));
			filterList.add(new FilterItem(bitmap,new PinchFilter(10, true)));
			filterList.add(new FilterItem(bitmap,new PinchFilter(10, false)));		
			
			// From here on (index 22 onward), filters are reachable only by tapping, because
			// onShake's random index stops at 21.
			filterList.add(new FilterItem(bitmap, new PixelateFilter()));
			filterList.add(new FilterItem(bitmap, new SaturationFilter()));
			
			filterList.add(new FilterItem(bitmap, new SolarizeFilter()));
			filterList.add(new FilterItem(bitmap, new VignetteFilter(20, 8, 45, (byte) 2)));
			filterList.add(new FilterItem(bitmap, new SketchFilter(16,100)));		
			filterList.add(new FilterItem(bitmap, new ColorizeFilter()));
			
			filterList.add(new FilterItem(bitmap, new SwirlFilter(10,0.1f,0.1f)));
			filterList.add(new FilterItem(bitmap, new RippleFilter(5f, Wave.sine())));
			filterList.add(new FilterItem(bitmap, new RippleFilter(5f, Wave.sawtooth())));
			filterList.add(new FilterItem(bitmap, new RippleFilter(5f, Wave.triangle())));
			filterList.add(new FilterItem(bitmap, new RippleFilter(5f, Wave.square())));
						
			filterList.add(new FilterItem(bitmap, new FlareFilter(80f)));
			filterList.add(new FilterItem(bitmap, new VignetteGlowFilter()));

			filterList.add(new FilterItem(bitmap,  new EdgeFilter()));			
			
			filterList.add(new FilterItem(bitmap, new TintFilter(0x00ff00)));
			filterList.add(new FilterItem(bitmap, new TintFilter(0x00ffff)));
			filterList.add(new FilterItem(bitmap, new TintFilter(0xff0000)));
			
			filterList.add(new FilterItem(bitmap, new BrightnessFilter()));
			filterList.add(new FilterItem(bitmap, new HueFilter()));
			
			filterList.add(new FilterItem(bitmap, new GammaFilter(3.0f)));
			filterList.add(new FilterItem(bitmap, new WhiteBalanceFilter()));			
			filterList.add(new FilterItem(bitmap, new ColorBalanceFilter()));			
			filterList.add(new FilterItem(bitmap, new ContrastFilter()));
			filterList.add(new FilterItem(bitmap, new MatrixFilter()));			
			filterList.add(new FilterItem(bitmap, new ExposureFilter()));			
			filterList.add(new FilterItem(bitmap, new DuotoneFilter()));
			filterList.add(new FilterItem(bitmap, new SepiaFilter()));
			
			filterList.add(new FilterItem(bitmap, new LensFilter() ));
			filterList.add(new FilterItem(bitmap, new WarmFilter()));	
			filterList.add(new FilterItem(bitmap,new  OutlineFilter()));
			filterList.add(new FilterItem(bitmap,new  EmbossFilter()));
		}

		
		public int getCount() {
			return filterList.size();
		}

		
		/**
		 * Positions at or past the end return null instead of throwing.
		 */
		public Object getItem(int position) {
			if (position < filterList.size()) {
				return filterList.get(position).filter;
			}
			return null;
		}

		/**
		 * Ids are just positions; the list never changes after construction.
		 */
		public long getItemId(int position) {
			return position;
		}

		
		/**
		 * convertView is not reused: each call builds a new ImageView and runs the filter on the
		 * thumbnail again, so scrolling recomputes previews.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ImageFilter filter = (ImageFilter) getItem(position);
			
			Bitmap bitmap = filterList.get(position).bitmap;
			currentImage = new PixelImage(bitmap);
			
			if (filter != null) {
				 currentImage = filter.apply(currentImage);
				 // apply then process is the same two-step order ApplyFilterTask uses on the full
				 // image.
				 currentImage.process();
			}
			
			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(currentImage.toBitmap());
			
			imageView.setLayoutParams(new Gallery.LayoutParams(170, 170));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return imageView;
		}
		
	}
	
	
	/**
	 * Closes any open ad before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
		if (AdHelper.isOpen()) {
			AdHelper.close();
		}	
		super.onDestroy();
	}
		 
	/**
	 * Stops shake detection so that no filter tasks start while the screen is not in the
	 * foreground.
	 */
	public void onPause() {
		super.onPause();
		shakeDetector.stop();
	}
	
	public void onResume() {
		super.onResume();
		shakeDetector.start();
	}
	
	/**
	 * Also closes any open ad when the activity is no longer visible.
	 */
	public void onStop() {
		super.onStop();
		if (AdHelper.isOpen()) {
			AdHelper.close();
		}
	}

  /**
   * onPreExecute shows a progress dialog on the UI thread, doInBackground filters the full image
   * on a worker thread, and onPostExecute shows the result and dismisses the dialog.
   */
  public class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {	
  	private ImageFilter filter;
  	private ProgressDialog progressDialog;
  	
  	/**
  	 * Constructor
  	 * @param activity the activity which created the task.
  	 * @param filter Filter to apply
  	 */
  	public ApplyFilterTask(Activity activity, ImageFilter filter) {
  		this.filter = filter;
  	}

  	/**
  	 * Always starts from sourceBitmap. Any exception is caught, and the scratch bitmap is recycled
  	 * before null is returned, which leaves the displayed image unchanged.
  	 */
  	@Override
  	public Bitmap doInBackground(Void... params) {
  		PixelImage inputImage = null;
  		try {
  			inputImage = new PixelImage(sourceBitmap);//get the bitmap from main screen
      		
      		//applies the filter if there is one
      		if (filter != null) {
      			inputImage = filter.apply(inputImage);
      			inputImage.process();
      		} 
      		
      		return inputImage.toBitmap();//get result to pass to main screen 
  		} catch (Exception e) {
  			if (inputImage != null && !inputImage.scratch.isRecycled()) {
  				inputImage.scratch.recycle();
  				inputImage.scratch = null;
  				
  				System.gc();
  			} 
  		} finally {
  			if (inputImage != null && inputImage.bitmap.isRecycled()) {
  				inputImage.bitmap.recycle();
  				inputImage.bitmap = null;
  				
  				System.gc();
  			}
  		}
  		
  		// Reached only after an exception in the try block.
  		return null;
  	}
  	
  	
  	/**
  	 * Runs on the UI thread after doInBackground. progressDialog was set in onPreExecute, so it is
  	 * not null here. A null result keeps the previously shown image.
  	 */
  	protected void onPostExecute(Bitmap result) {
  		//dismiss the message dialog
  		if (progressDialog.isShowing()) {
  			progressDialog.cancel();
  		}
  		
  		if (result != null) {
			super.onPostExecute(result);
	  		shakeImage.setImageBitmap(result);//to show the result to image layout
  		}
  		
  		// An ad may be shown after each filter run.
  		if (AdHelper.canShow(FilterActivity.this)) {
			AdHelper.show(FilterActivity.this);
		}
  	}
  	
  	/**
  	* shows the progress dialog
  	*/
  	protected void onPreExecute() {
  		// setCancelable(false) below overrides the cancelable argument passed to show, so the back
  		// key cannot dismiss the dialog while the filter runs. Any open ad is closed before work
  		// starts.
  		super.onPreExecute();
  				
  		progressDialog = ProgressDialog.show(FilterActivity.this, "", "Working...", true, true, new DialogInterface.OnCancelListener() {
  			@Override
  			public void onCancel(DialogInterface dialog) {
  			}
  		});
  		progressDialog.setCancelable(false);
   
  		if (AdHelper.isOpen()) {
			AdHelper.close(); 
		}
      }
  }	
}
