/*
 * Stand-in for RxCache (io.rx_cache2): only the members this app calls.
 */
package io.rx_cache2;

/** Keeps one cached value per key within a provider (compared by its toString()). */
public class DynamicKey {

    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
