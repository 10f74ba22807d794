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
 * Grid adapter for the 50 goggle drawables, shown as fixed 200 by 200 tiles.
 */
public class GoggleAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * The list order is the position order; getItem returns the drawable id at that index, so
     * reordering changes what a tap selects.
     */
    private Integer[] goggleIds = { Integer.valueOf(R.drawable.goggle_1), Integer.valueOf(R.drawable.goggle_2), Integer.valueOf(R.drawable.goggle_3), Integer.valueOf(R.drawable.goggle_4), Integer.valueOf(R.drawable.goggle_5), Integer.valueOf(R.drawable.goggle_6), Integer.valueOf(R.drawable.goggle_7), Integer.valueOf(R.drawable.goggle_8), Integer.valueOf(R.drawable.goggle_9), Integer.valueOf(R.drawable.goggle_10), Integer.valueOf(R.drawable.goggle_11), Integer.valueOf(R.drawable.goggle_12), Integer.valueOf(R.drawable.goggle_13), Integer.valueOf(R.drawable.goggle_14), Integer.valueOf(R.drawable.goggle_15), Integer.valueOf(R.drawable.goggle_16), Integer.valueOf(R.drawable.goggle_17), Integer.valueOf(R.drawable.goggle_18), Integer.valueOf(R.drawable.goggle_19), Integer.valueOf(R.drawable.goggle_20), Integer.valueOf(R.drawable.goggle_21), Integer.valueOf(R.drawable.goggle_22), Integer.valueOf(R.drawable.goggle_23), Integer.valueOf(R.drawable.goggle_24), Integer.valueOf(R.drawable.goggle_25), Integer.valueOf(R.drawable.goggle_26), Integer.valueOf(R.drawable.goggle_27), Integer.valueOf(R.drawable.goggle_28), Integer.valueOf(R.drawable.goggle_29), Integer.valueOf(R.drawable.goggle_30), Integer.valueOf(R.drawable.goggle_31), Integer.valueOf(R.drawable.goggle_32), Integer.valueOf(R.drawable.goggle_33), Integer.valueOf(R.drawable.goggle_34), Integer.valueOf(R.drawable.goggle_35), Integer.valueOf(R.drawable.goggle_36), Integer.valueOf(R.drawable.goggle_37), Integer.valueOf(R.drawable.goggle_38), Integer.valueOf(R.drawable.goggle_39), Integer.valueOf(R.drawable.goggle_40), Integer.valueOf(R.drawable.goggle_41), Integer.valueOf(R.drawable.goggle_42), Integer.valueOf(R.drawable.goggle_43), Integer.valueOf(R.drawable.goggle_44), Integer.valueOf(R.drawable.goggle_45), Integer.valueOf(R.drawable.goggle_46), Integer.valueOf(R.drawable.goggle_47), Integer.valueOf(R.drawable.goggle_48), Integer.valueOf(R.drawable.goggle_49), Integer.valueOf(R.drawable.goggle_50) };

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

    /**
     * Every row reports id 0, so callers must rely on position or getItem rather than the id.
     */
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    /**
     * convertView is never reused, so a fresh ImageView is built per call; positions outside 0 to
     * 49 throw.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.goggleIds[position].intValue());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Size is in pixels, not dp, so tiles look smaller on denser screens.
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        // setElevation exists only from API 21, so older devices skip the shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
