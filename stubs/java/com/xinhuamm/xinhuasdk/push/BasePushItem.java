// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.push;

import java.io.Serializable;

/**
 * Base of the app's push message bean. Serializable, so a message can ride in an Intent extra
 * (GetuiIntentService hands it to the launcher activity as "KEY_PUSH_ITEM").
 */
public class BasePushItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
