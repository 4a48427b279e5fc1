package com.mivanix.Api;

/**
 * The shop's address, stored into pref base_url by the splash on every launch. No trailing slash:
 * LinkMaker appends "/?...".
 */
public class s {
    public static String Base_Url = App.Base_Url;
}
