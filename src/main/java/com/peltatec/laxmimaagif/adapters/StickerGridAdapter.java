/*
 * Feeds a GridView with the 44 bundled mipmap sticker images, and a tap opens ShareActivity for
 * the chosen one. The constructor fills the stickers array and registers StickerItemClickListener
 * on the grid, which reads that same array by position. getView recycles cells through a
 * ViewHolder tag and loads each image with Glide. The constructor also initialises the Universal
 * Image Loader singleton with a default configuration and builds two sets of display options, the
 * later one replacing the earlier in displayOptions.
 */
package com.peltatec.laxmimaagif.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.peltatec.laxmimaagif.R;

public class StickerGridAdapter extends BaseAdapter {
    Context context;
    private DisplayImageOptions displayOptions;
    private GridView gridView;
    private ImageLoader imageLoader;
    private LayoutInflater inflater = null;
    /**
     * Created during field initialization, before the constructor body runs; it only stores this
     * adapter and reads stickers at click time, by which point the constructor has set it.
     */
    public AdapterView.OnItemClickListener itemClickListener = new StickerItemClickListener(this);
    String placeholder = "";
    private int sizeAttr;
    /**
     * Array order fixes grid order: entry i is shown at position i and is the id sent when that
     * cell is tapped.
     */
    public Integer[] stickerResources = new Integer[]{R.mipmap.laxmi_maa_1, R.mipmap.laxmi_maa_2, R.mipmap.laxmi_maa_3, R.mipmap.laxmi_maa_4, R.mipmap.laxmi_maa_5, R.mipmap.laxmi_maa_6, R.mipmap.laxmi_maa_7, R.mipmap.laxmi_maa_8, R.mipmap.laxmi_maa_9, R.mipmap.laxmi_maa_10, R.mipmap.laxmi_maa_11, R.mipmap.laxmi_maa_12, R.mipmap.laxmi_maa_13, R.mipmap.laxmi_maa_14, R.mipmap.laxmi_maa_15, R.mipmap.laxmi_maa_16, R.mipmap.laxmi_maa_17, R.mipmap.laxmi_maa_18, R.mipmap.laxmi_maa_19, R.mipmap.laxmi_maa_20, R.mipmap.laxmi_maa_21, R.mipmap.laxmi_maa_22, R.mipmap.laxmi_maa_23, R.mipmap.laxmi_maa_24, R.mipmap.laxmi_maa_25, R.mipmap.laxmi_maa_26, R.mipmap.laxmi_maa_27, R.mipmap.laxmi_maa_28, R.mipmap.laxmi_maa_29, R.mipmap.laxmi_maa_30, R.mipmap.laxmi_maa_31, R.mipmap.laxmi_maa_32, R.mipmap.laxmi_maa_33, R.mipmap.laxmi_maa_34, R.mipmap.laxmi_maa_35, R.mipmap.laxmi_maa_36, R.mipmap.laxmi_maa_37, R.mipmap.laxmi_maa_38, R.mipmap.laxmi_maa_39, R.mipmap.laxmi_maa_40, R.mipmap.laxmi_maa_41, R.mipmap.laxmi_maa_42, R.mipmap.laxmi_maa_43, R.mipmap.laxmi_maa_44};
    /**
     * Refers to stickerResources once construction finishes; getCount, getView and the click
     * listener all index it.
     */
    Integer[] stickers;

    /**
     * Stored as each inflated cell's tag, so a recycled cell reuses its ImageView without another
     * lookup.
     */
    public class ViewHolder {
        ImageView overlay;

    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, and getItem returns null; callers use the position to index
        // stickers instead.
        return 0L;
    }

    @Override
    public int getCount() {
        return this.stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public StickerGridAdapter(Context context, GridView gridView) {
        this.context = context;
        this.sizeAttr = android.R.attr.width;
        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.mipmap.icon);
        builder.showImageForEmptyUri(R.mipmap.icon);
        builder.showImageOnFail(R.mipmap.icon);
        builder.cacheInMemory();
        builder.cacheOnDisc();
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = builder.build();
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.gridView = gridView;
        DisplayImageOptions.Builder builder2 = new DisplayImageOptions.Builder();
        builder2.showStubImage(R.mipmap.laxmi_maa_1);
        builder2.showImageForEmptyUri(R.mipmap.laxmi_maa_1);
        builder2.showImageOnFail(R.mipmap.laxmi_maa_1);
        builder2.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = builder2.build();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        this.stickers = this.stickerResources;
        // Registering here means the hosting activity only has to call setAdapter.
        this.gridView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        // A null convertView means there is no recycled cell, so one is inflated, its ImageView is
        // found once and set to stretch to the cell, and the holder is stored as the tag.
        if (convertView == null) {
            vi = this.inflater.inflate(R.layout.sticker_singl_view, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.overlay = (ImageView) vi.findViewById(R.id.img_overlay);
            holder.overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            vi.setTag(holder);
        } else {
            vi = convertView;
        }
        ViewHolder holder = (ViewHolder) vi.getTag();
        // getIdentifier parses a name made only of decimal digits as the id itself, so resId
        // equals stickers[position].
        int resId = this.context.getResources().getIdentifier(String.valueOf(this.stickers[position]), "mipmap", this.context.getPackageName());
        // On a recycled cell, Glide replaces the request previously bound to that ImageView, so an
        // older load cannot land in the reused cell.
        Glide.with(this.context).load(resId).into(holder.overlay);

        return vi;
    }
}
