/*
 * Holds the C2D_MESSAGE permission name as a single string constant.
 */
package com.mivanix.aftab8;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.hamirat.woo2app3505268.permission.C2D_MESSAGE";
    }
}
