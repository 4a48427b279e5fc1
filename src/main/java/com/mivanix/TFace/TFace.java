package com.mivanix.TFace;

import android.content.Context;
import android.graphics.Typeface;

public class TFace {

    public Typeface Awesom_WebFont;
    public Typeface Awesom;
    public Typeface Kodak;
    public Typeface Nazanin;
    public Typeface Yekan;
    Context mycontext;

    /**
     * All five typefaces load from assets at construction, so each listed file must exist under
     * the font folder.
     */
    public TFace(Context Context) {
        this.mycontext = Context;

        // Get Font Awesome from asset
        Awesom_WebFont = Typeface.createFromAsset(mycontext.getAssets(), "font/fontawesome-webfont.ttf");


        Awesom = Typeface.createFromAsset(mycontext.getAssets(), "font/material.ttf");
        Kodak = Typeface.createFromAsset(mycontext.getAssets(), "font/koodak.ttf");
        Nazanin = Typeface.createFromAsset(mycontext.getAssets(), "font/nazanin.ttf");
        Yekan = Typeface.createFromAsset(mycontext.getAssets(), "font/Yekan.ttf");
    }

    /**
     * Get App Font By FontName
     *
     * @param context the context in which the Typeface is created
     * @param value   the FontName
     * @return the Typeface loaded from the font assets
     */
    public static Typeface GetFont(Context context, String value) {
        // value is a file name inside the font folder, extension included; "Yekan.ttf" loads
        // font/Yekan.ttf. Each call creates a new Typeface.
        Typeface GetFont = Typeface.createFromAsset(context.getAssets(), "font/" + value);
        return GetFont;
    }


}
