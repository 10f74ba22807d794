/*
 * Supplies an adapter view with 24 fixed thumbnail images, listed as drawable resource ids in
 * faceThumbIds. getCount reports the array length, getItem returns the boxed id at a position, and
 * getView turns that same id into a styled square ImageView. All three read the one array, so they
 * stay in step.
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

public class FaceThumbAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * Array order is display order: 11 face thumbnails first, then 4 eye images, then 9 others. A
     * position outside 0 to 23 throws ArrayIndexOutOfBoundsException in getItem and getView.
     */
    private Integer[] faceThumbIds = { R.drawable.thumb_face_1, R.drawable.thumb_face_2, R.drawable.thumb_face_3, R.drawable.thumb_face_4, R.drawable.thumb_face_5, R.drawable.thumb_face_6, R.drawable.thumb_face_7, R.drawable.thumb_face_8, R.drawable.thumb_face_9, R.drawable.thumb_face_10, R.drawable.thumb_face_11, R.drawable.eye_1, R.drawable.eye_2, R.drawable.eye_3, R.drawable.eye_4, R.drawable.other_1, R.drawable.other_2, R.drawable.other_3, R.drawable.other_4, R.drawable.other_5, R.drawable.other_6, R.drawable.other_7, R.drawable.other_8, R.drawable.other_9 };

    public FaceThumbAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.faceThumbIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return this.faceThumbIds[position];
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
        imageView.setImageResource(this.faceThumbIds[position]);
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
