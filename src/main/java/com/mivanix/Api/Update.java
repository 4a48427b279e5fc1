/*
 * Refreshes the product categories and shop settings from the server, storing categories and
 * states in local databases and settings in Pref. Check starts both requests. Each success calls
 * onPartUpdated, which sets its flag and calls complete only once both flags are set, so complete
 * fires after whichever request finishes second. A failure in either request, or a category parse
 * error, calls Error instead and leaves that flag unset. After the settings are stored, the
 * installed version is compared with the one in Pref, and a notification is raised if the
 * installed one is older.
 */
package com.mivanix.Api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.mivanix.database.ObjCats;
import com.mivanix.database.Obj_ShopSetting;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class Update {


    public interface onDone {
        public void complete(int token);

        public void Error(Exception ex);
    }
    public static String Tag = "update";

    onDone mOndone;
    /**
     * Completion flags for the two parts. They start false for each new Update and are set true
     * only by onPartUpdated.
     */
    boolean setting=false,cat=false;
    Context context;
    Pref pref;









    public void setOndone(onDone l) {
        this.mOndone = l;
    }


    public Update(Context mContext) {
        super();
        context = mContext;
        pref=new Pref(context);
    }

    public void Check() {
        doCat();
        doSetting();

    }

    // Marks one part (1 = settings, 2 = categories) as done; completes once both are.
    private void onPartUpdated(int val,int token) {
        switch (val){
            case 1:
                setting=true;
                break;
            case 2:
                cat=true;
                break;
        }
        // Example: if categories finish first, cat is set and "No Updated" is logged. When
        // settings finish later, both flags are true and complete gets the settings request's
        // token.
        if(cat&&setting){
            Log.i("Hami","Updated");
            mOndone.complete(token);

        }else {
            Log.i("Hami","No Updated");

        }
    }



    private void doCat() {

        AsyncDataNet AsyncCat = new AsyncDataNet(context, LinkMaker.getProductCats(context));
        AsyncCat.setonDone(new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                Log.i("Place", "API_" + result);
                List<ObjCats> CatList=new ArrayList<ObjCats>();
                try {
                    CatList = Parse.getCats(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    mOndone.Error(e);
                    return;
                }
                SqlSourceCnt db=new SqlSourceCnt(context);
                db.open();
                db.UpdateCat(CatList);
                db.close();

                onPartUpdated(2, token);
            }

            @Override
            public void onError(Exception ex, int token) {
                mOndone.Error(ex);
            }
        });
        AsyncCat.execute();


    }

    private void doSetting() {

        AsyncDataNet Async = new AsyncDataNet(context, LinkMaker.GetLinkSetting(context));
        Async.setonDone(new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                Log.i("Place", "API_" + result);
                // The raw settings JSON is saved before parsing, and each key/value pair is then
                // written to Pref. checkVersion afterwards reads whatever value these settings
                // gave for DEFAULT_VER_APP.
                pref.SetValue("pref_jsonsetting", result);
                List<Obj_ShopSetting> mylist = Obj_ShopSetting.GetShopSetting(pref.GetValue("pref_jsonsetting", ""));
                for (Obj_ShopSetting obj : mylist) {
                    pref.SetValue(obj.GetKey(), obj.GetValue());
                }
                SQLsource_State db=new SQLsource_State(context);
                db.open();
                db.InsState(State.GetStates(result));
                db.close();

                // checkVersion swallows every exception, so a failed package lookup or a
                // non-numeric version never blocks onPartUpdated.
                checkVersion();
                onPartUpdated(1, token);
            }

            @Override
            public void onError(Exception ex, int token) {
                mOndone.Error(ex);
            }
        });
        Async.execute();


    }


    private void checkVersion(){
        try {
            String newVer=pref.GetValue("DEFAULT_VER_APP","0");
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String lastVer=Integer.toString(pInfo.versionCode);
            UpdateNewVersion(lastVer,newVer,context);

        } catch (Exception e) {

        }

    }
    public void UpdateNewVersion(String lastVer,String NewVer,Context context){
        // Versions are compared as integers. An installed code of 5 against a stored 7 raises the
        // download notification, while 7 against 7 does nothing. A non-numeric value throws
        // NumberFormatException to the caller.
        if(Integer.parseInt(lastVer)<Integer.parseInt(NewVer)){
            Log.i("Place","New version exist!!");
            String download_link=pref.GetValue("DEFAULT_LNK_APP","http://google.com");
            Notif.sendNotif(context,download_link);
        }else{
            Log.i("Place","New version no exist!!");
        }

    }



}
