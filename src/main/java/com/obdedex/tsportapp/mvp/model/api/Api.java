/*
 * Holds APP_DOMAIN, which as an interface field is implicitly public, static and final.
 */
package com.obdedex.tsportapp.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "http://app.example/";
}
