/*
 * Feeds a GridView with the eight bundled text-sticker mipmap images, using the same cell layout
 * as the sticker grid. The constructor sets textStickers and attaches TextItemClickListener to the
 * grid, which indexes textStickers by position to start ShareActivity. getView reuses cells
 * through a ViewHolder tag and loads images with Glide. The constructor also initialises the
 * Universal Image Loader singleton and builds two sets of display options, the second overwriting
 * the first.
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

public class TextGridAdapter extends BaseAdapter {
    Context context;
    private DisplayImageOptions displayOptions;
    private GridView gridView;
    private ImageLoader imageLoader;
    private LayoutInflater inflater = null;
    /**
     * Built at field initialization, before the constructor runs; it reads textStickers only when
     * a cell is tapped, after construction has set it.
     */
    public AdapterView.OnItemClickListener itemClickListener = new TextItemClickListener(this);
    String placeholder = "";
    private int sizeAttr;
    /**
     * Position i in the grid shows entry i and sends that id on click.
     */
    public Integer[] textStickerResources = new Integer[]{R.mipmap.text_stickers_1, R.mipmap.text_stickers_2, R.mipmap.text_stickers_3, R.mipmap.text_stickers_4, R.mipmap.text_stickers_5, R.mipmap.text_stickers_6, R.mipmap.text_stickers_7, R.mipmap.text_stickers_8};
    Integer[] textStickers;

    /**
     * Kept as the cell's tag so a recycled cell skips the findViewById lookup.
     */
    public class ViewHolder {
        ImageView overlay;


    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0 and getItem returns null; the click listener works from the
        // position instead.
        return 0;
    }

    @Override
    public int getCount() {
        // Eight with the current array.
        return textStickers.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public TextGridAdapter(Context context, GridView gridView) {
        this.context = context;
        sizeAttr = android.R.attr.width;
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.mipmap.icon);
        builder.showImageForEmptyUri(R.mipmap.icon);
        builder.showImageOnFail(R.mipmap.icon);
        builder.cacheInMemory();
        builder.cacheOnDisc();
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptions = builder.build();
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.gridView = gridView;
        DisplayImageOptions.Builder opt = new DisplayImageOptions.Builder();
        opt.showStubImage(R.mipmap.laxmi_maa_1);
        opt.showImageForEmptyUri(R.mipmap.laxmi_maa_1);
        opt.showImageOnFail(R.mipmap.laxmi_maa_1);
        opt.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptions = opt.build();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        textStickers = textStickerResources;
        this.gridView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        // Without a recycled cell a new one is inflated, its ImageView is found once and set to
        // stretch, and the holder is stored as the tag for later reuse.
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
        // A name made only of decimal digits is parsed by getIdentifier as the id itself, so resId
        // equals textStickers[position].
        int resId = this.context.getResources().getIdentifier(String.valueOf(textStickers[position]), "mipmap", this.context.getPackageName());
        // Glide cancels any earlier load bound to a reused ImageView before starting this one.
        Glide.with(this.context).load(resId).into(holder.overlay);
        return vi;
    }
}
