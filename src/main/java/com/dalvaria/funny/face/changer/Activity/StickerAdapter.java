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
 * Grid adapter combining 22 flower sticker thumbnails and 56 probes thumbnails, 78 entries.
 */
public class StickerAdapter
        extends BaseAdapter
{
    private Context context;
    /**
     * Positions 0 to 21 are flower stickers and 22 to 77 are probes, so position 22 is
     * thumb_probes_1; inserting an item shifts every later position.
     */
    private Integer[] stickerIds = { Integer.valueOf(R.drawable.thumb_flower_sticker_1), Integer.valueOf(R.drawable.thumb_flower_sticker_2), Integer.valueOf(R.drawable.thumb_flower_sticker_3), Integer.valueOf(R.drawable.thumb_flower_sticker_4), Integer.valueOf(R.drawable.thumb_flower_sticker_5), Integer.valueOf(R.drawable.thumb_flower_sticker_6), Integer.valueOf(R.drawable.thumb_flower_sticker_7), Integer.valueOf(R.drawable.thumb_flower_sticker_8), Integer.valueOf(R.drawable.thumb_flower_sticker_9), Integer.valueOf(R.drawable.thumb_flower_sticker_10), Integer.valueOf(R.drawable.thumb_flower_sticker_11), Integer.valueOf(R.drawable.thumb_flower_sticker_12), Integer.valueOf(R.drawable.thumb_flower_sticker_13), Integer.valueOf(R.drawable.thumb_flower_sticker_14), Integer.valueOf(R.drawable.thumb_flower_sticker_15), Integer.valueOf(R.drawable.thumb_flower_sticker_16), Integer.valueOf(R.drawable.thumb_flower_sticker_17), Integer.valueOf(R.drawable.thumb_flower_sticker_18), Integer.valueOf(R.drawable.thumb_flower_sticker_19), Integer.valueOf(R.drawable.thumb_flower_sticker_20), Integer.valueOf(R.drawable.thumb_flower_sticker_21), Integer.valueOf(R.drawable.thumb_flower_sticker_22), Integer.valueOf(R.drawable.thumb_probes_1), Integer.valueOf(R.drawable.thumb_probes_2), Integer.valueOf(R.drawable.thumb_probes_3), Integer.valueOf(R.drawable.thumb_probes_4), Integer.valueOf(R.drawable.thumb_probes_5), Integer.valueOf(R.drawable.thumb_probes_6), Integer.valueOf(R.drawable.thumb_probes_7), Integer.valueOf(R.drawable.thumb_probes_8), Integer.valueOf(R.drawable.thumb_probes_9), Integer.valueOf(R.drawable.thumb_probes_10), Integer.valueOf(R.drawable.thumb_probes_11), Integer.valueOf(R.drawable.thumb_probes_12), Integer.valueOf(R.drawable.thumb_probes_13), Integer.valueOf(R.drawable.thumb_probes_14), Integer.valueOf(R.drawable.thumb_probes_15), Integer.valueOf(R.drawable.thumb_probes_16), Integer.valueOf(R.drawable.thumb_probes_17), Integer.valueOf(R.drawable.thumb_probes_18), Integer.valueOf(R.drawable.thumb_probes_19), Integer.valueOf(R.drawable.thumb_probes_20), Integer.valueOf(R.drawable.thumb_probes_21), Integer.valueOf(R.drawable.thumb_probes_22), Integer.valueOf(R.drawable.thumb_probes_23), Integer.valueOf(R.drawable.thumb_probes_24), Integer.valueOf(R.drawable.thumb_probes_25), Integer.valueOf(R.drawable.thumb_probes_26), Integer.valueOf(R.drawable.thumb_probes_27), Integer.valueOf(R.drawable.thumb_probes_28), Integer.valueOf(R.drawable.thumb_probes_29), Integer.valueOf(R.drawable.thumb_probes_30), Integer.valueOf(R.drawable.thumb_probes_31), Integer.valueOf(R.drawable.thumb_probes_32), Integer.valueOf(R.drawable.thumb_probes_33), Integer.valueOf(R.drawable.thumb_probes_34), Integer.valueOf(R.drawable.thumb_probes_35), Integer.valueOf(R.drawable.thumb_probes_36), Integer.valueOf(R.drawable.thumb_probes_37), Integer.valueOf(R.drawable.thumb_probes_38), Integer.valueOf(R.drawable.thumb_probes_39), Integer.valueOf(R.drawable.thumb_probes_40), Integer.valueOf(R.drawable.thumb_probes_41), Integer.valueOf(R.drawable.thumb_probes_42), Integer.valueOf(R.drawable.thumb_probes_43), Integer.valueOf(R.drawable.thumb_probes_44), Integer.valueOf(R.drawable.thumb_probes_45), Integer.valueOf(R.drawable.thumb_probes_46), Integer.valueOf(R.drawable.thumb_probes_47), Integer.valueOf(R.drawable.thumb_probes_48), Integer.valueOf(R.drawable.thumb_probes_49), Integer.valueOf(R.drawable.thumb_probes_50), Integer.valueOf(R.drawable.thumb_probes_51), Integer.valueOf(R.drawable.thumb_probes_52), Integer.valueOf(R.drawable.thumb_probes_53), Integer.valueOf(R.drawable.thumb_probes_54), Integer.valueOf(R.drawable.thumb_probes_55), Integer.valueOf(R.drawable.thumb_probes_56) };

    public StickerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return this.stickerIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return this.stickerIds[position];
    }

    /**
     * Every row reports id 0, so selection must go by position or by getItem.
     */
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    /**
     * convertView is ignored, so scrolling the 78 entries allocates new ImageViews each time; a
     * position past 77 throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.stickerIds[position].intValue());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // AbsListView params are used because the tile goes straight into a list or grid parent;
        // 200 is in pixels.
        imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(4.0F);
        }
        imageView.setBackgroundResource(R.drawable.tags_rounded_corners);
        imageView.setPadding(5, 5, 5, 5);
        return imageView;
    }
}
