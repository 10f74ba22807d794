/*
 * Feeds six beard drawables to a grid as square image tiles. getCount sizes the grid from the id
 * array and getView draws each tile. getItem returns the resource id, which NormalMainActivity
 * casts to Integer and loads once a position is picked.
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

/**
 * Grid adapter for the beard drawables, 6 entries.
 */
public class BeardAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * Array order fixes the positions: position 0 is beard_1, so a position handed back later
     * finds its drawable only while this order is kept.
     */
    private Integer[] beardIds = { R.drawable.beard_1, R.drawable.beard_2, R.drawable.beard_3, R.drawable.beard_4, R.drawable.beard_5, R.drawable.beard_6 };

    public BeardAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.beardIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // A position outside 0..5 throws ArrayIndexOutOfBoundsException.
        return this.beardIds[position];
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0; callers go by position and never by id.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Builds a new tile on every call.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.beardIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 200x200 pixels with 5 pixels of padding on each side leaves 190x190 for the picture, and
        // the rounded background shows in the padding.
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        // setElevation exists only from API 21, so older devices get a flat tile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
