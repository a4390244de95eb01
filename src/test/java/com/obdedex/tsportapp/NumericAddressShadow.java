package com.obdedex.tsportapp;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Pattern;

/**
 * Host set-up (robolectric.properties): as on a device, only an IP literal is a numeric address.
 * Robolectric's own answer resolves the name, so "localhost" counts as numeric there and the OSS
 * SDK then builds its upload request for an IP endpoint without a Host header.
 */
@Implements(InetAddresses.class)
public class NumericAddressShadow {
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address != null && (IPV4.matcher(address).matches() || IPV6.matcher(address).matches());
    }
}
