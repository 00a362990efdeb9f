/*
 * Stores key-value entries in a doubly linked list in insertion order and lets entries be removed
 * while iterators over the list are live. Each iterator handed out is recorded weakly, and before
 * remove unlinks a node it notifies every recorded iterator so each can step past or back off that
 * node. Lookup walks the list with equals, and subclasses may override findNode to find keys
 * faster. Entries cannot be changed once added.
 */
package app.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    Node head;
    private Node tail;
    /**
     * Used as a set of iterators: weak keys let an unreferenced iterator drop out without
     * unregistering. The stored false value is never read.
     */
    private WeakHashMap iterators = new WeakHashMap();
    private int count = 0;

    interface NodeRemovalListener {
        void onNodeRemoved(Node node);
    }

    /**
     * Walks tail to head: forward follows prev, and backward moves a removed end one step toward
     * the tail, which is its start.
     */
    private static class DescendingIterator extends NodeIterator {
        DescendingIterator(Node start, Node end) {
            super(start, end);
        }

        @Override // app.collection.SafeIterableMap.NodeIterator
        Node backward(Node node) {
            return node.next;
        }

        @Override // app.collection.SafeIterableMap.NodeIterator
        Node forward(Node node) {
            return node.prev;
        }
    }

    /**
     * Walks head to tail: nextNode steps with forward, which follows next, and backward moves a
     * removed end back toward the start.
     */
    static class AscendingIterator extends NodeIterator {
        AscendingIterator(Node start, Node end) {
            super(start, end);
        }

        @Override // app.collection.SafeIterableMap.NodeIterator
        Node backward(Node node) {
            return node.prev;
        }

        @Override // app.collection.SafeIterableMap.NodeIterator
        Node forward(Node node) {
            return node.next;
        }
    }

    /**
     * Iterates from cursor to end inclusive; cursor holds the entry next will return and becomes
     * null once end has been returned.
     */
    private abstract static class NodeIterator implements Iterator, NodeRemovalListener {
        Node cursor;
        Node end;

        abstract Node backward(Node node);

        abstract Node forward(Node node);

        NodeIterator(Node start, Node end) {
            this.end = end;
            this.cursor = start;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.cursor != null;
        }

        private Node nextNode() {
            Node node = this.cursor;
            Node node2 = this.end;
            // Example: list A,B,C iterated from A to C returns A then B; after C is returned
            // cursor equals end, so nextNode gives null and hasNext turns false. A null end means
            // removals emptied the range.
            if (node == node2 || node2 == null) {
                return null;
            }
            return forward(node);
        }

        @Override // java.util.Iterator
        public Map.Entry next() {
            Node node = this.cursor;
            this.cursor = nextNode();
            return node;
        }

        @Override // app.collection.SafeIterableMap.NodeRemovalListener
        public void onNodeRemoved(Node node) {
            // When the removed node is both cursor and end, nothing is left to visit, so both are
            // cleared and the checks below find no match.
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            Node node2 = this.end;
            // A removed end is replaced by its neighbour back toward the start, so iteration still
            // stops before the unlinked node.
            if (node2 == node) {
                this.end = backward(node2);
            }
            // Runs after end is updated so nextNode compares against the new end; the removed node
            // is still linked here, so forward reaches its neighbour.
            if (this.cursor == node) {
                this.cursor = nextNode();
            }
        }
    }

    public Map.Entry eldest() {
        return this.head;
    }

    /**
     * Starts at tail and ends at head; it is registered so that later removals can adjust it.
     */
    public Iterator descendingIterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    /**
     * Linear scan from head using each stored key's equals; returns null when nothing matches or
     * the list is empty.
     */
    protected Node findNode(Object key) {
        Node node;
        for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }
        return node;
    }

    /**
     * Equal only when sizes match and entries compare equal pair by pair in iteration order, so
     * the same entries in another order are unequal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (size() != safeIterableMap.size()) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    /**
     * Unlike iterator(), this one reads next links live rather than a fixed end, so it also visits
     * entries appended after it was created.
     */
    public WeakIterator supportRemoveIterator() {
        WeakIterator weakIterator = new WeakIterator();
        this.iterators.put(weakIterator, false);
        return weakIterator;
    }

    /**
     * Sums entry hash codes, so unlike equals it ignores order.
     */
    @Override // java.lang.Object
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Links a new node after tail and raises count without checking for duplicates, so callers
     * look the key up first, as putIfAbsent does.
     */
    protected Node append(Object key, Object value) {
        Node node = new Node(key, value);
        this.count++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
        } else {
            node2.next = node;
            node.prev = node2;
        }
        this.tail = node;
        return node;
    }

    /**
     * Returns the existing value without replacing it, or null after adding a new entry.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node existing = findNode(key);
        if (existing != null) {
            return existing.value;
        }
        append(key, value);
        return null;
    }

    public Object remove(Object key) {
        Node removed = findNode(key);
        if (removed == null) {
            return null;
        }
        this.count--;
        // let live iterators move past the node before it is unlinked
        if (!this.iterators.isEmpty()) {
            Iterator it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                ((NodeRemovalListener) it.next()).onNodeRemoved(removed);
            }
        }
        // A missing prev or next means the node was head or tail, so that field moves instead of a
        // neighbour link.
        Node prev = removed.prev;
        Node next = removed.next;
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        removed.next = null;
        removed.prev = null;
        return removed.value;
    }

    public int size() {
        return this.count;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Entries are immutable, since setValue throws; equals and hashCode call key and value methods
     * directly, so a null key or value makes them throw NullPointerException.
     */
    static class Node implements Map.Entry {
        Node next;
        Node prev;
        final Object key;
        final Object value;

        @Override // java.util.Map.Entry
        public Object getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public Object getValue() {
            return this.value;
        }

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override // java.util.Map.Entry
        public Object setValue(Object obj) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Forward iterator that keeps only the last returned node; beforeStart means head has not been
     * returned yet, so it reads whatever head is current.
     */
    private class WeakIterator implements Iterator, NodeRemovalListener {
        private Node current;
        private boolean beforeStart = true;

        WeakIterator() {
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.beforeStart) {
                return SafeIterableMap.this.head != null;
            }
            Node node = this.current;
            return (node == null || node.next == null) ? false : true;
        }

        @Override // java.util.Iterator
        public Map.Entry next() {
            Node node;
            if (this.beforeStart) {
                this.beforeStart = false;
                node = SafeIterableMap.this.head;
            } else {
                Node node2 = this.current;
                node = node2 != null ? node2.next : null;
            }
            this.current = node;
            return this.current;
        }

        @Override // app.collection.SafeIterableMap.NodeRemovalListener
        public void onNodeRemoved(Node node) {
            Node node2 = this.current;
            // If the node it last returned is removed, it retreats to that node's predecessor, so
            // the next call yields the removed node's successor; with no predecessor it restarts
            // from head, which becomes that successor once the node is unlinked.
            if (node == node2) {
                Node prev = node2.prev;
                this.current = prev;
                this.beforeStart = prev == null;
            }
        }
    }
}
