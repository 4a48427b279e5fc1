/*
 * Splash screen that applies the saved status bar color and background picture, asks for storage
 * permissions on Android 6.0 and later, then runs an update check and moves on to Act_Main2.
 * Control goes from onCreate to checkMultiplePermissions, or straight to check on older versions,
 * then through onRequestPermissionsResult to check. The Update callback in check either starts a
 * delayed switch to the main screen or shows a connection error. The pref, TF and pview fields set
 * in onCreate are read by check and its callbacks, so check must not run before onCreate has set
 * them.
 */
package com.mivanix.WCommerce;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.Update;
import com.mivanix.Api.s;
import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;
import com.rey.material.app.Dialog;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Splash extends AppCompatActivity {

    Pref pref;
    Typeface TF;
    ProgressView pview;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code is handed to the superclass.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Replaced by a new Snackbar in the Error callback, so dismiss always acts on the bar
     * currently showing.
     */
    private Snackbar snackBar;
    /**
     * Compared by exact equality with the whole flags value of the launch intent, not as a bit
     * mask, so an intent carrying any extra or missing flag takes the normal path.
     */
    public static final int Flag_OneSignal_Notification = 268566528;
    public String Tag = "Act_splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // On a match the activity finishes before setContentView, so no view, pref or font field
        // is set and check never runs.
        if ((getIntent().getFlags() == Flag_OneSignal_Notification)) {
            this.finish();
        } else {
            setContentView(R.layout.act_splash);


            pref = new Pref(getBaseContext());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                // This second call overrides the one above it; the saved value is a hex color
                // without the leading '#', defaulting to f53600.
                window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
            }
            // Written on every launch, so any base_url stored earlier through Dialog is
            // overwritten here.
            pref.SetValue("base_url", s.Base_Url);

            TF = Pref.GetFontApp(getBaseContext());
            // A null bitmap leaves the layout's own background image in place.
            Bitmap bmp = pref.GetPicBg();
            if (bmp != null) {
                ImageView imgbg = (ImageView) findViewById(R.id.act_splash_imgbg);
                imgbg.setImageBitmap(bmp);
            }
            pview = (ProgressView) findViewById(R.id.act_splash_pview);


            // The spinner keeps running until either Update callback in check stops it.
            pview.start();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                checkMultiplePermissions();
            } else {
                check();
            }
        }

    }

    /**
     * Collects the storage permissions not yet granted; if both are already granted it calls check
     * directly, otherwise the system dialog opens and the flow resumes in
     * onRequestPermissionsResult.
     */
    private void checkMultiplePermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");

            // An empty list means nothing to ask, so the update check starts at once.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            } else {
                check();
            }
        }
    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * not granted and no rationale should be shown; returns true when it is granted, when a
     * rationale should be shown, and below Android 6.0.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.i(Tag, "onRequestPermissionsResult");
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                // Both entries start as GRANTED and are then overwritten by the actual results, so
                // a permission absent from the result arrays counts as granted; with empty arrays
                // both stay GRANTED and check runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Both must be granted to continue; a single denial shows the toast and closes the
                // splash screen.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    check();
                } else {
                    // Permission Denied
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG)
                                .show();
                        this.finish();
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows an indefinite loading Snackbar with the app font, then runs the update check. On
     * success the loading bar and spinner stop, a background thread waits for NUM_SPLASH_DELAY
     * seconds and opens Act_Main2; on error the loading bar is swapped for an indefinite
     * connection-error bar.
     */
    private void check() {
        snackBar =
                Snackbar.make(
                        findViewById(R.id.main_drawer_layout),
                        getResources().getString(R.string.loading),
                        Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        snackBar.show();
        Update u = new Update(this);
        u.setOndone(new Update.onDone() {
            @Override
            public void complete(int token) {
                snackBar.dismiss();
                pview.stop();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int m = 1000;
                            // The pref value is in seconds and is trimmed before parsing: " 2 "
                            // becomes 2 * 1000 = 2000 ms, and the default "0" means no wait.
                            Thread.sleep(Integer.parseInt(pref.GetValue("NUM_SPLASH_DELAY", "0").trim()) * m);
                            // The flags test is repeated here, so a launch with exactly
                            // Flag_OneSignal_Notification never opens the main screen.
                            if (getIntent() != null && getIntent().getFlags() != Flag_OneSignal_Notification) {
                                startActivity(new Intent(Act_Splash.this, Act_Main2.class));
                                Act_Splash.this.finish();
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                }).start();
            }

            @Override
            public void Error(Exception e) {
                snackBar.dismiss();
                // No retry is started here; the error bar stays until the activity goes away or
                // check runs again.
                snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout),
                        getResources().getString(R.string.ErrorConnection),
                        Snackbar.LENGTH_INDEFINITE);
                pview.stop();
                TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
                tv.setTypeface(TF);
                snackBar.show();
            }
        });
        u.Check();
    }

    /**
     * Reads one meta-data entry of this application's manifest; returns null when there is no
     * meta-data bundle, no entry with that name, or the package lookup fails.
     */
    private Object getMetaData(String name) {
        Object value = null;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (null != metaData) {
                value = metaData.get(name);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * XORs every char with 20 and returns the result; applying it twice gives back the input.
     * Example: 'A' (65) XOR 20 = 85, which is 'U', and 85 XOR 20 = 65. A null argument throws
     * NullPointerException.
     */
    public static String stringTransform(String str) {

        char[] myarray = str.toCharArray();

        for (int i = 0; i < myarray.length; i++) {


            myarray[i] ^= 20;


        }
        return String.valueOf(myarray);
    }

    /**
     * Shows a dialog with a text field; pressing its button stores the typed text as base_url and
     * runs check again.
     */
    void Dialog() {
        final Dialog Dg = new Dialog(this);
        Dg.setContentView(R.layout.lay_dlg_url);
        final EditText edt = (EditText) Dg.findViewById(R.id.lay_dlg_url_edt);
        Button btn = (Button) Dg.findViewById(R.id.lay_dlg_url_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref.SetValue("base_url", edt.getText().toString());
                Dg.dismiss();
                check();
            }
        });

        Dg.show();

    }
}
