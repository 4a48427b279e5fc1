/*
 * Converts a dp length to whole pixels for the given resources' screen density, truncating any
 * fraction.
 */
package com.mivanix.View.HamiViewPager;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
	
	 public static int dpToPx(Resources res, int dp) {
	        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	    }

}
