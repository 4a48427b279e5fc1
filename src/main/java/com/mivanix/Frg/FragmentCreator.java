/*
 * Builds one slider page. newInstance packs a slider item's title, picture, type, value, display
 * flag, gallery image list and layout resource into the fragment's arguments. onCreateView reads
 * them back to inflate that layout, load the picture into its iv_icon view and attach a click
 * handler. The handler reads the Obj_Slider stored as the image's tag and opens a product list, a
 * product view, a link or an image gallery according to its action. All state lives in the
 * arguments Bundle, so the fragment must be created through newInstance before it is shown.
 */
package com.mivanix.Frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivanix.WCommerce.Act_Main;
import com.mivanix.WCommerce.Act_Pgallery;
import com.mivanix.WCommerce.Act_Plist;
import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader_Gallery;
import com.mivanix.database.Obj_Slider;

import java.util.ArrayList;
import java.util.List;

public class FragmentCreator extends Fragment {
    public FragmentCreator(){

    }
    /**
     * Returns a new instance of this fragment for the given slider item.
     */
    public static FragmentCreator newInstance(String sl_title,String sl_pic,int sl_type,String sl_value,int Flag_Show,List<String> images,int res) {
        FragmentCreator fragment = new FragmentCreator();
        Bundle args = new Bundle();
        args.putString("sl_title", sl_title);
        args.putString("sl_pic", sl_pic);
        args.putInt("sl_type", sl_type);
        args.putString("sl_value", sl_value);
        args.putInt("sl_flagshow", Flag_Show);
        // The cast requires images to be an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putStringArrayList("imgs", (ArrayList<String>) images);
        args.putInt("res", res);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout comes from the res argument, so whichever layout is passed must contain an
        // ImageView with id iv_icon for the next lines to work.
        View rootView = inflater.inflate(getArguments().getInt("res"), container, false);
        final ImageView image=(ImageView) rootView.findViewById(R.id.iv_icon);

        ImageLoader_Gallery loder= new ImageLoader_Gallery(rootView.getContext());
        loder.FlagAnim=false;
        loder.DisplayImage(getArguments().getString("sl_pic"),image,getArguments().getInt("sl_flagshow"));
        // The item is rebuilt from the same four argument values that newInstance stored, so its
        // action and value match what the caller passed in.
        Obj_Slider Obj=new Obj_Slider(getArguments().getString("sl_title"),
                getArguments().getString("sl_pic"),
                getArguments().getInt("sl_type"),
                getArguments().getString("sl_value"));
        // Storing the item as the view's tag lets the click handler read it back from the clicked
        // view instead of from the arguments.
        image.setTag(Obj);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Obj_Slider obj=(Obj_Slider)v.getTag();
                // action: 2 = category, 1 = product, 3 = link, 0 = gallery
                if (obj.getAction()==2){
                    Intent i=new Intent(v.getContext(), Act_Plist.class);
                    i.putExtra(Act_Plist.Ext_Cat_Name,String.valueOf(obj.getValue()));
                    startActivity(i);

                }
                else if(obj.getAction()==1){
                    Intent i=new Intent(v.getContext(), Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product,String.valueOf(obj.getValue()));
                    startActivity(i);

                }
                else if(obj.getAction()==3){
                    // Link opening is left to Act_Main, which gets the item's value unchanged
                    // rather than converted with String.valueOf as in the branches above.
                    Act_Main.StartLinkActivity(v.getContext(),obj.getValue());
                }
                else if(obj.getAction()==0){
                    Intent i=new Intent(v.getContext(), Act_Pgallery.class);
                    // The gallery takes its image list and title straight from the arguments, not
                    // from the tagged item.
                    i.putStringArrayListExtra("images",getArguments().getStringArrayList("imgs"));
                    i.putExtra("title",getArguments().getString("sl_title"));
                    startActivity(i);
                }
            }
        });

        return rootView;
    }

}
