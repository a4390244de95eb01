/*
 * Replaces the numeric-address parser Robolectric uses on API 29 and up. A digits-and-dots string,
 * or one with a colon, becomes an InetAddress; any host name, or null, returns null instead of
 * being looked up.
 */
package com.obdedex.tsportapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host set-up: takes only an address literal as numeric, as a device does. Robolectric's own
 * shadow resolves any name, so "localhost" counted as an IP and the OSS SDK, which then sends the
 * Host header the app never configures (ipWithHeader), failed every upload to the stand-in.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("[0-9.]+") || address.contains(":"))) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
