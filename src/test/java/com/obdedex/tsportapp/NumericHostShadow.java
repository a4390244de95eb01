package com.obdedex.tsportapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Test support: libcore's numeric-address check as a device does it (a literal IPv4 or IPv6
 * address only). Robolectric's own shadow resolves any name, so "localhost" passes for numeric
 * there; the OSS SDK then takes a host name for an IP and fails to upload (it wants a Host header
 * from a client setting). Use with {@code @Config(shadows = NumericHostShadow.class)}.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericHostShadow {

    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(IPV4.matcher(address).matches() || address.indexOf(':') >= 0)) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
