/*
 * Shows one image in a zoomable view inside a pager. newInstance, called on an instance that
 * already holds a context, creates another fragment with that context and stores the image string
 * under the section-icon key. onCreateView inflates fragment_main_zoom and hands that string and
 * the HamiTouchImageView to the image loader.
 */
package com.mivanix.Frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivanix.View.TouchView.HamiTouchImageView;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader_no_anim;

public class FragmentPagerZoomer extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section-icon";
    private ImageLoader_no_anim imageLoader;
    private Context context;

    public FragmentPagerZoomer() {
    }

    /**
     * Builds the loader immediately from the given context, so onCreateView can use it without
     * waiting for an activity.
     */
    public FragmentPagerZoomer(Context context) {
        this.context=context;
         this.imageLoader = new ImageLoader_no_anim(context);
    }

    /**
     * Not static, so it must be called on an instance built with the Context constructor to pass a
     * context along.
     */
    public FragmentPagerZoomer newInstance(String icon) {
        FragmentPagerZoomer fragment = new FragmentPagerZoomer(context);
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_zoom, container, false);
        HamiTouchImageView image=(HamiTouchImageView)rootView.findViewById(R.id.imageView_zoomable);
        // A fragment recreated by the system through the no-argument constructor has no loader, so
        // one is built from the host activity here.
        if (imageLoader == null) {
            context = getActivity();
            imageLoader = new ImageLoader_no_anim(context);
        }
        imageLoader.DisplayImageNoAnim(getArguments().getString(ARG_SECTION_NUMBER), image);
        return rootView;
    }
}
