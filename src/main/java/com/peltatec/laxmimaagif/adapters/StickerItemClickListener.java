package com.peltatec.laxmimaagif.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.peltatec.laxmimaagif.ShareActivity;

/**
 * Item click handler for the sticker grid: it looks up the tapped position in the adapter's
 * stickers array and starts ShareActivity with that resource id.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerGridAdapter adapter;

    StickerItemClickListener(StickerGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * equals and hashCode delegate to Object, giving identity semantics.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.adapter.context, ShareActivity.class);
        // The resource id travels under the key "data"; position must be below the array length or
        // indexing throws.
        intent.putExtra("data", this.adapter.stickers[position]);
        this.adapter.context.startActivity(intent);
    }
}
