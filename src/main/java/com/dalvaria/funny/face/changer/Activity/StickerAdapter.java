/*
 * Lists 78 sticker thumbnails in an adapter view from the stickerIds array. The array is the only
 * state: getCount returns its length, and getItem and getView both index it by position. getView
 * styles each entry as a fixed-size square tile, with a shadow on newer platforms.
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

public class StickerAdapter
        extends BaseAdapter
{
    /**
     * Kept for the adapter's whole life and used only to construct ImageViews in getView.
     */
    private Context context;
    /**
     * Two groups share one index space. Positions 0 to 21 hold the 22 flower stickers and
     * positions 22 to 77 hold the 56 probes entries, so thumb_probes_1 sits at position 22 and
     * thumb_probes_56 at position 77.
     */
    private Integer[] stickerIds = { R.drawable.thumb_flower_sticker_1, R.drawable.thumb_flower_sticker_2, R.drawable.thumb_flower_sticker_3, R.drawable.thumb_flower_sticker_4, R.drawable.thumb_flower_sticker_5, R.drawable.thumb_flower_sticker_6, R.drawable.thumb_flower_sticker_7, R.drawable.thumb_flower_sticker_8, R.drawable.thumb_flower_sticker_9, R.drawable.thumb_flower_sticker_10, R.drawable.thumb_flower_sticker_11, R.drawable.thumb_flower_sticker_12, R.drawable.thumb_flower_sticker_13, R.drawable.thumb_flower_sticker_14, R.drawable.thumb_flower_sticker_15, R.drawable.thumb_flower_sticker_16, R.drawable.thumb_flower_sticker_17, R.drawable.thumb_flower_sticker_18, R.drawable.thumb_flower_sticker_19, R.drawable.thumb_flower_sticker_20, R.drawable.thumb_flower_sticker_21, R.drawable.thumb_flower_sticker_22, R.drawable.thumb_probes_1, R.drawable.thumb_probes_2, R.drawable.thumb_probes_3, R.drawable.thumb_probes_4, R.drawable.thumb_probes_5, R.drawable.thumb_probes_6, R.drawable.thumb_probes_7, R.drawable.thumb_probes_8, R.drawable.thumb_probes_9, R.drawable.thumb_probes_10, R.drawable.thumb_probes_11, R.drawable.thumb_probes_12, R.drawable.thumb_probes_13, R.drawable.thumb_probes_14, R.drawable.thumb_probes_15, R.drawable.thumb_probes_16, R.drawable.thumb_probes_17, R.drawable.thumb_probes_18, R.drawable.thumb_probes_19, R.drawable.thumb_probes_20, R.drawable.thumb_probes_21, R.drawable.thumb_probes_22, R.drawable.thumb_probes_23, R.drawable.thumb_probes_24, R.drawable.thumb_probes_25, R.drawable.thumb_probes_26, R.drawable.thumb_probes_27, R.drawable.thumb_probes_28, R.drawable.thumb_probes_29, R.drawable.thumb_probes_30, R.drawable.thumb_probes_31, R.drawable.thumb_probes_32, R.drawable.thumb_probes_33, R.drawable.thumb_probes_34, R.drawable.thumb_probes_35, R.drawable.thumb_probes_36, R.drawable.thumb_probes_37, R.drawable.thumb_probes_38, R.drawable.thumb_probes_39, R.drawable.thumb_probes_40, R.drawable.thumb_probes_41, R.drawable.thumb_probes_42, R.drawable.thumb_probes_43, R.drawable.thumb_probes_44, R.drawable.thumb_probes_45, R.drawable.thumb_probes_46, R.drawable.thumb_probes_47, R.drawable.thumb_probes_48, R.drawable.thumb_probes_49, R.drawable.thumb_probes_50, R.drawable.thumb_probes_51, R.drawable.thumb_probes_52, R.drawable.thumb_probes_53, R.drawable.thumb_probes_54, R.drawable.thumb_probes_55, R.drawable.thumb_probes_56 };

    public StickerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // For this fixed array the result is always 78, and it bounds the valid positions for
        // getItem and getView.
        return this.stickerIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return this.stickerIds[position];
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
        // An out-of-range position throws ArrayIndexOutOfBoundsException here.
        imageView.setImageResource(this.stickerIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        // The background is set before the padding on purpose. setBackgroundResource can replace
        // the view's padding with the drawable's own, so calling setPadding afterwards keeps the
        // 5-pixel inset around each sticker.
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
