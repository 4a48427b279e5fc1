/*
 * Shows a product's images full screen: a paging view of zoomable pictures sits above a Gallery
 * strip, and both are fed by the same list of image paths taken from the launching Intent, whose
 * extras also carry the title. onCreate reads the extras. Then findView binds the widgets,
 * mViewPager and mGallery attach adapters and register this activity as listener on both, and
 * listener wires the back button. When either widget reports a new position, the change goes
 * through updateUI, which moves both widgets to that index so they stay in step. Colours are read
 * from Pref as hex strings.
 */
package com.mivanix.WCommerce;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivanix.View.HamiViewPager.HamiViewPager;
import com.mivanix.View.HamiViewPager.OutlineContainer;
import com.mivanix.View.TouchView.HamiTouchImageView;
import com.mivanix.adp.AdpGallery;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader_no_anim;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class Act_Pgallery extends FragmentActivity implements AdapterView.OnItemSelectedListener, ViewPager.OnPageChangeListener {
    private Context context = null;
    private Typeface TF = null;
    private LinearLayout Rl_Back = null;

    private Gallery gallery = null;
    private HamiViewPager viewPager = null;
    private TextView title = null;
    private ImageLoader_no_anim imageLoader = null;
    private Handler handler = null;

    /**
     * Replaced in onCreate by the Intent's "images" list; the same list instance backs both the
     * pager adapter and the gallery adapter, so their positions match one to one.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private String mTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_pgallery);
        // Must be set before the status bar block and before findView, because both read colours
        // from it; the field itself is declared further down the class.
        pref = new Pref(getBaseContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Stored colours are hex digits without the leading '#', which is added before
            // parsing; a malformed stored value makes Color.parseColor throw.
            String s = pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600");
            window.setStatusBarColor(Color.parseColor("#" + s));
        }

        context = this;
        imageLoader = new ImageLoader_no_anim(context);

        images = getIntent().getStringArrayListExtra("images");
        mTitle = getIntent().getExtras().getString("title");
        // findView must run first because it assigns viewPager and gallery, which mViewPager and
        // mGallery then use.
        findView();
        mViewPager();
        mGallery();
        listener();
        // Created on the main thread, so the runnables posted by updateUI run on the UI thread.
        handler = new Handler();
    }

    private void listener() {
        Rl_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void mGallery() {
        gallery.setAdapter(new AdpGallery(context, images));
        gallery.setOnItemSelectedListener(this);
    }

    private void mViewPager() {
        viewPager.setAdapter(new pagerAdapter(images));
        viewPager.setOnPageChangeListener(this);
    }

    private void setupViewPagerEffect(HamiViewPager.TransitionEffect transitionEffect) {
        // Besides setting the effect, this is where viewPager is looked up, so the page effect and
        // the margin of 30 are fixed before any adapter is attached.
        viewPager = (HamiViewPager) findViewById(R.id.actgallery_view_pager);
        viewPager.setTransitionEffect(transitionEffect);
        viewPager.setPageMargin(30);
    }

    private void findView() {
        TF = Pref.GetFontApp(getBaseContext());
        setupViewPagerEffect(HamiViewPager.TransitionEffect.Tablet);
        gallery = (Gallery) findViewById(R.id.actgallery_gallery);
        title = (TextView) findViewById(R.id.bar_txt_title);
        title.setTypeface(TF);
        title.setText(mTitle);
        TextView txtback = (TextView) findViewById(R.id.bar_txt_back);
        txtback.setTypeface(TF);
        Rl_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        RelativeLayout Rl_BG = (RelativeLayout) findViewById(R.id.actgallery_background);
        String s = pref.GetValue("COLOR_PRODUCTGALLERY_BG", "eeeeee");
        Rl_BG.setBackgroundColor(Color.parseColor("#" + s));

        RelativeLayout Rl_Action = (RelativeLayout) findViewById(R.id.bar);
        s = pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e");
        Rl_Action.setBackgroundColor(Color.parseColor("#" + s));
    }

    /**
     * Posting defers the change until the current listener callback has returned; both widgets are
     * then set to i, so a swipe moves the strip and a gallery pick moves the pager.
     */
    private void updateUI(final int i) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                gallery.setSelection(i);
                viewPager.setCurrentItem(i);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateUI(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateUI(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    Pref pref;

    /**
     * Builds one zoomable image page per list entry; image and rootView keep only the most
     * recently created page, not one per position.
     */
    private class pagerAdapter extends PagerAdapter {

        HamiTouchImageView image = null;
        LayoutInflater inflater = null;
        View rootView = null;
        List<String> lst_img;

        public pagerAdapter(List<String> l) {
            lst_img = l;
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            rootView = inflater.inflate(R.layout.fragment_main_zoom, null);
            image = (HamiTouchImageView) rootView.findViewById(R.id.imageView_zoomable);
            // Loads the path or address at this position into the zoom view through the activity's
            // shared loader.
            imageLoader.DisplayImageNoAnim(lst_img.get(position), image);
            container.addView(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Registers the page with the pager by position; destroyItem later looks the page up
            // through this same registration rather than through its object argument.
            viewPager.setObjectForPosition(rootView, position);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return lst_img.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager can wrap a page in an OutlineContainer, so the view returned by
            // instantiateItem is then the container's first child rather than the view itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }
}
