package unnamed;

/**
 * What EntryCache keeps for a path.
 */
class CacheEntry {
}
