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
 * Grid adapter for the mask drawables, 22 entries.
 */
public class MaskAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * Numbering skips 5, 6, 11, 21, 25 and 27, so position and drawable number differ; position 4
     * is mask_7.
     */
    private Integer[] maskIds = { Integer.valueOf(R.drawable.mask_1), Integer.valueOf(R.drawable.mask_2), Integer.valueOf(R.drawable.mask_3), Integer.valueOf(R.drawable.mask_4), Integer.valueOf(R.drawable.mask_7), Integer.valueOf(R.drawable.mask_8), Integer.valueOf(R.drawable.mask_9), Integer.valueOf(R.drawable.mask_10), Integer.valueOf(R.drawable.mask_12), Integer.valueOf(R.drawable.mask_13), Integer.valueOf(R.drawable.mask_14), Integer.valueOf(R.drawable.mask_15), Integer.valueOf(R.drawable.mask_16), Integer.valueOf(R.drawable.mask_17), Integer.valueOf(R.drawable.mask_18), Integer.valueOf(R.drawable.mask_19), Integer.valueOf(R.drawable.mask_20), Integer.valueOf(R.drawable.mask_22), Integer.valueOf(R.drawable.mask_23), Integer.valueOf(R.drawable.mask_24), Integer.valueOf(R.drawable.mask_26), Integer.valueOf(R.drawable.mask_28) };

    public MaskAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.maskIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return this.maskIds[position];
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    /**
     * Builds a new tile per call and ignores convertView; valid positions are 0 to 21.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.maskIds[position].intValue());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
