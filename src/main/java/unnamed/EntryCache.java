package unnamed;

import java.util.HashMap;

/**
 * Cache entries of holders without a name, by path.
 */
class EntryCache extends HashMap<String, CacheEntry> {
}
