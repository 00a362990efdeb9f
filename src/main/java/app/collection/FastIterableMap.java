/*
 * Keeps a HashMap from key to node beside the inherited linked list, so key lookups skip the list
 * walk while iteration still follows insertion order. putIfAbsent and remove keep both structures
 * in step, and the list itself changes only through the parent's append and remove.
 */
package app.collection;

import java.util.HashMap;
import java.util.Map;

public class FastIterableMap extends SafeIterableMap {
    /**
     * Holds the same nodes as the linked list, keyed by their keys.
     */
    private HashMap nodes = new HashMap();

    public boolean contains(Object key) {
        return this.nodes.containsKey(key);
    }

    @Override // app.collection.SafeIterableMap
    protected SafeIterableMap.Node findNode(Object key) {
        return (SafeIterableMap.Node) this.nodes.get(key);
    }

    @Override // app.collection.SafeIterableMap
    public Object putIfAbsent(Object key, Object value) {
        SafeIterableMap.Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        this.nodes.put(key, append(key, value));
        return null;
    }

    @Override // app.collection.SafeIterableMap
    public Object remove(Object key) {
        Object removed = super.remove(key);
        this.nodes.remove(key);
        return removed;
    }

    // entry inserted just before the given key, or null
    public Map.Entry ceil(Object key) {
        if (contains(key)) {
            return ((SafeIterableMap.Node) this.nodes.get(key)).prev;
        }
        return null;
    }
}
