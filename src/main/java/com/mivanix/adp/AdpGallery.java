/*
 * Feeds a list of image addresses into an AdapterView, inflating one gallery row per item, reusing
 * rows through a tagged ViewHolder and handing each address to one shared ImageLoader2 for
 * display.
 */
package com.mivanix.adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;

import java.util.List;

public class AdpGallery extends BaseAdapter {
    private Context context;
    private List<String> images;
    ImageLoader2 imageLoader;
    private LayoutInflater inflater;

    public AdpGallery(Context context, List<String> images) {
        this.context = context;
        this.images = images;

        imageLoader = new ImageLoader2(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the image string; callers needing the address must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        ImageView img_gallery;

    }

    /**
     * Holds whichever holder getView handled last; it is only valid inside that call.
     */
    ViewHolder view;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the layout's own root layout parameters are
            // not applied.
            convertView = inflater.inflate(R.layout.list_gallery, null);
            view = new ViewHolder();

            view.img_gallery = (ImageView) convertView.findViewById(R.id.gallery_img);

            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // The loader is shared by all rows, so both flags are set before each DisplayImage call
        // rather than once in the constructor.
        imageLoader.Defult_Pic = false;
        imageLoader.FlagAnim = false;
        imageLoader.DisplayImage(images.get(position), view.img_gallery, 5);

        return convertView;
    }
}
