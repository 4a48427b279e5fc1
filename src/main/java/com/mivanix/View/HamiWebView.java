package com.mivanix.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivanix.cachepic.FileCache;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HamiWebView extends WebView {
    Context context;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HamiWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public HamiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HamiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HamiWebView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        FileCache fileCache = new FileCache(context);
        List<String> Img = URLParser(data);
        for (int i = 0; i < Img.size(); i++) {
            Boolean isSrc = fileCache.getFile(Wremover(Img.get(i))).isFile();
            if (isSrc) {
                // String.replace swaps every occurrence, so a source used by several img tags is
                // rewritten in one pass, and later duplicate entries find nothing left to replace.
                data = data.replace(Img.get(i), "file://" + fileCache.getFile(Wremover(Img.get(i))).toString());
            }

        }

        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        Boolean isLocalImageFound = false;

        FileCache fileCache = new FileCache(context);
        List<String> Img = URLParser(data);
        for (int i = 0; i < Img.size(); i++) {
            // isFile is true only for an existing regular file, so sources without a cached copy
            // stay remote.
            isLocalImageFound = fileCache.getFile(Img.get(i)).isFile();
            if (!(isLocalImageFound.equals(false))) {
                data = data.replace(Img.get(i), "file://" + fileCache.getFile(Img.get(i)).toString());
                isLocalImageFound = false;
            }


        }

        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Returns one entry per img element in document order, duplicates included.
     */
    public static List<String> URLParser(String data) {
        List<String> lst = new ArrayList<>();
        Document doc = Jsoup.parse(data);
        Elements img = doc.select("img");
        for (Element element : img) {
            lst.add(encodeString(element.attr("src")));
        }
        return lst;
    }

    public static String encodeString(String URL) {
        String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
        String urlEncoded = Uri.encode(URL, ALLOWED_URI_CHARS);
        return urlEncoded;
    }
    private String Wremover(String Url){
        String UrlReturn=Url.replace("www.","");
        return  UrlReturn;
    }

}
