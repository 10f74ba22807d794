/*
 * Feeds 34 moustache drawables to an adapter view, mapping position n to moustacheIds[n]. getCount
 * and getItem expose the array directly. getView wraps the id in a cropped, padded 200-pixel
 * ImageView with a rounded-corner background.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvaria.funny.face.changer.R;

public class MoustacheAdapter
        extends BaseAdapter
{
    private Context context;
    private Integer[] moustacheIds = { R.drawable.moustaches_1, R.drawable.moustaches_2, R.drawable.moustaches_3, R.drawable.moustaches_4, R.drawable.moustaches_5, R.drawable.moustaches_6, R.drawable.moustaches_7, R.drawable.moustaches_8, R.drawable.moustaches_9, R.drawable.moustaches_10, R.drawable.moustaches_11, R.drawable.moustaches_12, R.drawable.moustaches_13, R.drawable.moustaches_14, R.drawable.moustaches_15, R.drawable.moustaches_16, R.drawable.moustaches_17, R.drawable.moustaches_18, R.drawable.moustaches_19, R.drawable.moustaches_20, R.drawable.moustaches_21, R.drawable.moustaches_22, R.drawable.moustaches_23, R.drawable.moustaches_24, R.drawable.moustaches_25, R.drawable.moustaches_26, R.drawable.moustaches_27, R.drawable.moustaches_28, R.drawable.moustaches_29, R.drawable.moustaches_30, R.drawable.moustaches_31, R.drawable.moustaches_32, R.drawable.moustaches_33, R.drawable.moustaches_34 };

    public MoustacheAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.moustacheIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns an Integer, not an int, because the array is boxed. Callers receiving Object
        // must cast to Integer to recover the drawable id.
        return this.moustacheIds[position];
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.moustacheIds[position]);
        // CENTER_CROP scales the image to fill the whole square and trims the overflow, so
        // non-square drawables lose their edges rather than being letterboxed.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        // The 5-pixel padding on each side leaves a 190 by 190 area for the image inside the 200
        // by 200 cell, letting the background show around it as a frame.
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
