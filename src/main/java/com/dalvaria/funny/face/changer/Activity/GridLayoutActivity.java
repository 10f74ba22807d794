/*
 * Shows a grid of items for the category given in the SelectObjectCode extra and returns the
 * tapped item's position to the caller.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dalvaria.funny.face.changer.R;

public class GridLayoutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.grid_layout);

		GridView gridView = findViewById(R.id.grid_view);
		int selectObjectCode = getIntent().getExtras().getInt("SelectObjectCode");
		
		// Codes 1 to 7 and 15 each choose an adapter; any other code leaves the grid without one.
		if (selectObjectCode == 1) {
			gridView.setAdapter(new GoggleAdapter(this));
		} else if (selectObjectCode == 2) {
			gridView.setAdapter(new HatAdapter(this));
		} else if (selectObjectCode == 3) {
			gridView.setAdapter(new HairAdapter(this));
		} else if (selectObjectCode == 4) {
			gridView.setAdapter(new BeardAdapter(this));
		} else if (selectObjectCode == 5) {
			gridView.setAdapter(new MaskAdapter(this));
		} else if (selectObjectCode == 6) {
			gridView.setAdapter(new MoustacheAdapter(this));
		} else if (selectObjectCode == 7) {
			gridView.setAdapter(new FaceThumbAdapter(this));
		} else if (selectObjectCode == 15) {
			gridView.setAdapter(new StickerAdapter(this));
		}
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent resultIntent = new Intent();
				// The position goes back under the key result with RESULT_OK, and finishing at
				// once hands it to the caller's onActivityResult.
				resultIntent.putExtra("result", position);
				setResult(RESULT_OK, resultIntent);
				finish();
			}
		});
	}
}
