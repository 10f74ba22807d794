/*
 * Backs an adapter view with 50 goggle drawables held in goggleIds, one per position. The host
 * view asks getCount for the size, then calls getView for each visible position to get an
 * ImageView showing that drawable. getItem returns the drawable id for a position to any caller.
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

public class GoggleAdapter
        extends BaseAdapter
{
    private Context context;
    private Integer[] goggleIds = { R.drawable.goggle_1, R.drawable.goggle_2, R.drawable.goggle_3, R.drawable.goggle_4, R.drawable.goggle_5, R.drawable.goggle_6, R.drawable.goggle_7, R.drawable.goggle_8, R.drawable.goggle_9, R.drawable.goggle_10, R.drawable.goggle_11, R.drawable.goggle_12, R.drawable.goggle_13, R.drawable.goggle_14, R.drawable.goggle_15, R.drawable.goggle_16, R.drawable.goggle_17, R.drawable.goggle_18, R.drawable.goggle_19, R.drawable.goggle_20, R.drawable.goggle_21, R.drawable.goggle_22, R.drawable.goggle_23, R.drawable.goggle_24, R.drawable.goggle_25, R.drawable.goggle_26, R.drawable.goggle_27, R.drawable.goggle_28, R.drawable.goggle_29, R.drawable.goggle_30, R.drawable.goggle_31, R.drawable.goggle_32, R.drawable.goggle_33, R.drawable.goggle_34, R.drawable.goggle_35, R.drawable.goggle_36, R.drawable.goggle_37, R.drawable.goggle_38, R.drawable.goggle_39, R.drawable.goggle_40, R.drawable.goggle_41, R.drawable.goggle_42, R.drawable.goggle_43, R.drawable.goggle_44, R.drawable.goggle_45, R.drawable.goggle_46, R.drawable.goggle_47, R.drawable.goggle_48, R.drawable.goggle_49, R.drawable.goggle_50 };

    public GoggleAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.goggleIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return this.goggleIds[position];
    }

    @Override
    public long getItemId(int position)
    {
        // The same id 0 is returned for every position, so the id tells positions apart from
        // nothing; read the resource id through getItem instead.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call builds a new ImageView and ignores convertView, so every visible cell gets a
        // fresh view.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.goggleIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // AbsListView.LayoutParams is used because the parent is expected to be an AbsListView
        // such as a grid. The 200 by 200 size is in pixels, not dp, so the cell's physical size
        // varies with screen density.
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
