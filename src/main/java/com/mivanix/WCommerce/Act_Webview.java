/*
 * Opens the URL passed in the Ext_Url extra in one of three ways. A URL containing "telegram" goes
 * to an ACTION_VIEW intent, and the activity closes. If CustomTabsHelper returns a package and the
 * URL lacks "GET_orderpay", the URL opens in a Custom Tab and the activity closes. Otherwise an
 * in-app HamiWebView shows the page, with a progress bar, pull-to-refresh and a share button. The
 * "GET_orderpay" marker also hides sharing and makes Back close the screen at once. The back
 * button, Back presses and onDestroy each set result code 1 with the incoming intent.
 */
package com.mivanix.WCommerce;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivanix.View.HamiWebView;
import com.mivanix.aftab8.R;
import com.mivanix.browser.CustomTabActivityHelper;
import com.mivanix.browser.CustomTabsHelper;
import com.mivanix.pref.Pref;

public class Act_Webview extends AppCompatActivity {
    Pref pref;
    private ProgressBar progressBar;
    private TextView txt_back;
    private TextView txt_share;
    private HamiWebView webView;
    private Typeface FontApp;
    /**
     * Intent extra key for the URL; every branch of onCreate reads it, and onCreate calls
     * getExtras() on it without a null check.
     */
    public static String Ext_Url = "url_link";
    private SwipeRefreshLayout swipeLayout;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        pref = new Pref(context);
        // When this is null, the in-app WebView branch is used even for URLs without
        // "GET_orderpay".
        String pkg = CustomTabsHelper.getPackageNameToUse(this);
        if (getIntent().getExtras().getString(Act_Webview.Ext_Url).contains("telegram")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getIntent().getExtras().getString(Act_Webview.Ext_Url)));
            startActivity(i);
            finish();
        } else {
            if (pkg != null&&!getIntent().getExtras().getString(Act_Webview.Ext_Url).contains("GET_orderpay")) {
                BuildBrowser(getIntent().getExtras().getString(Act_Webview.Ext_Url));
                finish();
            } else {
                // The layout is inflated only on this branch, so the view fields stay null when a
                // redirect branch is taken.
                setContentView(R.layout.act_webview);
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
                }
                findView();
                listener();
                // findView has already set MyWebViewClient, so this first load is already handled
                // by it.
                webView.loadUrl(getIntent().getExtras().getString(Act_Webview.Ext_Url));
                webView.setWebViewClient(new MyWebViewClient());
            }
        }


    }

    LinearLayout Ln_Back;
    LinearLayout Ln_Share;
    RelativeLayout Rl_ActionBar;

    /**
     * Depends on findView having assigned webView, progressBar, swipeLayout and the bar buttons.
     */
    private void listener() {


        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The bar shows again once a new load starts below 100; for example, progress 10
                // with the bar hidden makes it visible, and 100 hides it.
                if (progress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The WebView progress bar takes over from the swipe spinner, so the spinner
                    // is stopped in both states.
                    swipeLayout.setRefreshing(false);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                }
            }
        });
        Ln_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_Webview.this.setResult(1, Act_Webview.this.getIntent());
                (Act_Webview.this).finish();
            }
        });
        Ln_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl().toString());
                startActivity(Intent.createChooser(shareIntent, Act_Webview.this.getResources().getString(R.string.sharelink)));

            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                // Reloads whatever page the WebView is on now, not the URL from the intent.
                webView.loadUrl(webView.getUrl());
            }
        });

    }

    private void findView() {
        FontApp = Pref.GetFontApp(getBaseContext());
        Rl_ActionBar = (RelativeLayout) Act_Webview.this.findViewById(R.id.bar);
        Rl_ActionBar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        Ln_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        Ln_Share = (LinearLayout) findViewById(R.id.bar_rl_share);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_share = (TextView) findViewById(R.id.bar_txt_share);

        txt_back.setTypeface(FontApp);
        txt_share.setTypeface(FontApp);
        // Order-pay pages get no share button, matching the missing share action in the Custom Tab
        // path.
        if (getIntent().getExtras().getString(Act_Webview.Ext_Url).contains("GET_orderpay")){
            Ln_Share.setVisibility(View.GONE);
        }
        progressBar = (ProgressBar) findViewById(R.id.progress_loader);
        webView = (HamiWebView) this.findViewById(R.id.actWebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Clears history, form data and cache, and LOAD_NO_CACHE makes every later load skip the
        // cache as well.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MyWebViewClient());
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);


    }

    /**
     * Returning true after loading the URL itself keeps each clicked link inside this WebView
     * instead of handing it to another app. The page lifecycle overrides only pass through to the
     * default handling.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed here; the null check covers the redirect branches, where
        // findView never ran.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.destroy();
        }
        setResult(1, getIntent());
        finish();
        super.onDestroy();
    }


    /**
     * On order-pay pages Back always leaves the screen instead of walking the WebView history. On
     * other pages it steps back through history first, and the screen closes when no history is
     * left.
     */
    public void onBackPressed() {
        if (webView != null) {
            if (getIntent().getExtras().getString(Act_Webview.Ext_Url).contains("GET_orderpay")){
                setResult(1, getIntent());
                super.onBackPressed();
            }else if (webView.canGoBack()) {
                webView.goBack();
            } else {
                this.setResult(1, getIntent());
                super.onBackPressed();
            }
        } else {
            this.setResult(1, getIntent());
            super.onBackPressed();
        }
    }

    /**
     * Builds a Custom Tabs intent with the toolbar colour from the same preference as the in-app
     * action bar. If no tab can be opened, the fallback passed here starts a plain ACTION_VIEW
     * intent for the URI.
     */
    private void BuildBrowser(String url) {
        Uri mUrl = Uri.parse(url);
        CustomTabsIntent.Builder b = new CustomTabsIntent.Builder();

        b.setToolbarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        b.setSecondaryToolbarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        prepareActionButton(b, mUrl.toString());
        // The second setCloseButtonIcon call replaces this icon, so the cancel icon is the one
        // that shows.
        b.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back));
        b.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_cancel_white_24dp));
        CustomTabsIntent customTabsIntent = b.build();

        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, mUrl, new CustomTabActivityHelper.CustomTabFallback() {
            @Override
            public void openUri(Activity activity, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    /**
     * Adds a share action button only for URLs without "GET_orderpay". The page title is always
     * shown, and the URL bar hides on scroll.
     */
    private void prepareActionButton(CustomTabsIntent.Builder builder, String value) {

        if (!value.contains("GET_orderpay")) {
            Intent actionIntent = new Intent(Intent.ACTION_SEND);
            actionIntent.setType("text/plain");
            actionIntent.putExtra(android.content.Intent.EXTRA_TEXT, value);
            // The share intent carries the URL as plain text, and the tab's action button fires it
            // through this PendingIntent.
            PendingIntent pi = PendingIntent.getActivity(this, 0, actionIntent, 0);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable._share);
            builder.setActionButton(icon, getResources().getString(R.string.sharelink), pi, true);
        }

        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
    }
}
