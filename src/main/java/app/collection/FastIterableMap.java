package app.collection;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap from key to node replaces the linear list walk; every insertion and removal must
 * update both structures.
 */
public class FastIterableMap extends SafeIterableMap {
    private HashMap nodes = new HashMap();

    public boolean contains(Object obj) {
        return this.nodes.containsKey(obj);
    }

    @Override // app.collection.SafeIterableMap
    protected SafeIterableMap.Node findNode(Object obj) {
        return (SafeIterableMap.Node) this.nodes.get(obj);
    }

    @Override // app.collection.SafeIterableMap
    public Object putIfAbsent(Object obj, Object obj2) {
        SafeIterableMap.Node findNode = findNode(obj);
        if (findNode != null) {
            return findNode.value;
        }
        this.nodes.put(obj, append(obj, obj2));
        return null;
    }

    @Override // app.collection.SafeIterableMap
    public Object remove(Object obj) {
        Object remove = super.remove(obj);
        this.nodes.remove(obj);
        return remove;
    }

    // entry inserted just before the given key, or null
    public Map.Entry getEntry(Object obj) {
        if (contains(obj)) {
            // Also null when the key belongs to the eldest entry.
            return ((SafeIterableMap.Node) this.nodes.get(obj)).prev;
        }
        return null;
    }
}
