/*
 * Provides one static HashMap shared by code across the process.
 */
package ads;

import java.util.HashMap;

public abstract class AdCacheRegistry {

    /**
     * A raw, unsynchronized map; callers choose key and value types and handle thread safety.
     */
    public static final HashMap cache = new HashMap();
}
