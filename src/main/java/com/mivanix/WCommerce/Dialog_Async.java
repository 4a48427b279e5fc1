/*
 * A progress dialog that shows a message in the app font beside a spinning ProgressView, and it
 * ignores touches outside it. SetMessage must be called before the dialog is first shown, since
 * onCreate copies Message into the text view only once.
 */
package com.mivanix.WCommerce;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;

public class Dialog_Async  extends Dialog {
    public Activity c;

    public String Message;
    Typeface TF ;

    public void SetMessage(String Message){
        this.Message=Message;
    }


    public Dialog_Async(Activity context) {
        super(context);
        this.c = context;
        TF=Pref.GetFontApp(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_async);
        TextView txt=(TextView)findViewById(R.id.custom_dialog_async_txt);
        ProgressView pview = (ProgressView) findViewById(R.id.custom_dialog_async_pview);
        pview.start();
        txt.setText(Message);
        txt.setTypeface(TF);
        this.setCanceledOnTouchOutside(false);
    }
}
