/*
 * Presents 22 mask drawables as square thumbnails in an adapter view. maskIds is the single source
 * for the count, the item at a position and the image shown there.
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

public class MaskAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * The numbering has gaps: 5, 6, 11, 21, 25 and 27 are absent. List position and the number in
     * a resource name therefore differ; for example, position 4 holds mask_7.
     */
    private Integer[] maskIds = { R.drawable.mask_1, R.drawable.mask_2, R.drawable.mask_3, R.drawable.mask_4, R.drawable.mask_7, R.drawable.mask_8, R.drawable.mask_9, R.drawable.mask_10, R.drawable.mask_12, R.drawable.mask_13, R.drawable.mask_14, R.drawable.mask_15, R.drawable.mask_16, R.drawable.mask_17, R.drawable.mask_18, R.drawable.mask_19, R.drawable.mask_20, R.drawable.mask_22, R.drawable.mask_23, R.drawable.mask_24, R.drawable.mask_26, R.drawable.mask_28 };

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.maskIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, hence the version check. Below that level the
            // thumbnail is drawn flat, with the same background and padding.
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
