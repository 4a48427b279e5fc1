/*
 * Builds a map from attribute name to its option list, keeping only attributes whose visible flag
 * equals 1; HashMap does not keep input order, and a repeated name keeps the last options.
 */
package com.mivanix.Api;

import android.content.Context;

import com.mivanix.database.ObjAttributes;

import java.util.HashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData(Context mycontext,List<ObjAttributes> lstatt) {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        for(ObjAttributes obj:lstatt){
            if (obj.Get_AttVisible()==1){
                expandableListDetail.put(obj.Get_AttName(), obj.Get_AttOptions());
            }
        }
        return expandableListDetail;
    }

}
