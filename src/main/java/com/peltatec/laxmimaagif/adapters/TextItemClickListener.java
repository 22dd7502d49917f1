/*
 * Item click handler for the text-sticker grid: the tapped position selects an id from the
 * adapter's textStickers array, which is passed to ShareActivity.
 */
package com.peltatec.laxmimaagif.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.peltatec.laxmimaagif.ShareActivity;

class TextItemClickListener implements AdapterView.OnItemClickListener {
    final TextGridAdapter adapter;

    TextItemClickListener(TextGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * equals and hashCode keep Object's identity semantics.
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
        Intent i = new Intent(this.adapter.context, ShareActivity.class);
        // Sent under the key "data"; an out-of-range position would throw here.
        i.putExtra("data", this.adapter.textStickers[position]);
        this.adapter.context.startActivity(i);
    }
}
