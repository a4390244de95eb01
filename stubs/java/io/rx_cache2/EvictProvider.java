/*
 * Stand-in for RxCache (io.rx_cache2): only the members this app calls.
 */
package io.rx_cache2;

/** true: drop all the provider's cached data before the call, so the loader is used. */
public class EvictProvider {

    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
