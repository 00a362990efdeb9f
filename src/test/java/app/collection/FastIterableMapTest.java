/*
 * Drives FastIterableMap through inserts, removals and reinserts, checking lookups, the ceil
 * neighbour, size and order after each step. The second test keeps three iterators open across
 * removals to see what each one still yields. The helper of() gives the i-th key the value i, so a
 * key's value also shows where it was inserted.
 */
package app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** FastIterableMap keeps its hash index and its linked order in step, also under iteration. */
public class FastIterableMapTest {

    private static FastIterableMap of(String... keys) {
        FastIterableMap map = new FastIterableMap();
        for (int i = 0; i < keys.length; i++) {
            // putIfAbsent returns null for a new key. A non-null result here means the given keys
            // contained a duplicate.
            assertNull(map.putIfAbsent(keys[i], i));
        }
        return map;
    }

    /**
     * The iterator is raw, so each item is cast to Map.Entry before its key is read.
     */
    private static List<Object> keys(Iterator it) {
        List<Object> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(((Map.Entry) it.next()).getKey());
        }
        return keys;
    }

    @Test
    public void putIfAbsentRemoveAndGetEntryStayConsistent() {
        FastIterableMap map = of("a", "b", "c");
        // A key that is already present keeps its value, so the call returns 0 and size stays 3.
        assertEquals(0, map.putIfAbsent("a", 9));
        assertEquals(3, map.size());
        // The test expects ceil to give the entry linked just before the key. The oldest key "a"
        // has none, and "b" gets "a".
        assertNull(map.ceil("a"));
        assertEquals("a", map.ceil("b").getKey());

        assertEquals(1, map.remove("b"));
        assertNull(map.remove("b"));
        assertFalse(map.contains("b"));
        assertNull(map.ceil("b"));
        assertEquals("a", map.ceil("c").getKey());
        assertEquals(2, map.size());

        // Reinserting "b" puts it at the end of the order, after "c", not back in its old place.
        assertNull(map.putIfAbsent("b", 5));
        assertEquals("c", map.ceil("b").getKey());
        assertEquals("b", map.newest().getKey());
        assertEquals("[a=0, c=2, b=5]", map.toString());
    }

    @Test
    public void iterationsSurviveRemovalsOfTheirCurrentAndEndEntries() {
        FastIterableMap map = of("a", "b", "c", "d");
        Iterator ascending = map.iterator();
        Iterator descending = map.descendingIterator();
        Iterator live = map.supportRemoveIterator();
        assertEquals("a", ((Map.Entry) ascending.next()).getKey());
        assertEquals("d", ((Map.Entry) descending.next()).getKey());
        assertEquals("a", ((Map.Entry) live.next()).getKey());

        // "a" is the current entry of two iterators and "d" is the first entry of the descending
        // one. Removing them checks that iterators can step past removed links.
        map.remove("b");
        map.remove("a");
        map.remove("d");
        map.putIfAbsent("e", 4);

        // The plain iterators skip removed entries and do not reach "e", which was added later.
        // The supportRemove iterator reaches "e".
        assertEquals(List.of("c"), keys(ascending));
        assertEquals(List.of("c"), keys(descending));
        assertEquals(List.of("c", "e"), keys(live));
        assertEquals(List.of("c", "e"), keys(map.iterator()));
        assertTrue(map.contains("e"));
        assertEquals("c", map.ceil("e").getKey());
        assertNull(map.ceil("c"));
    }
}
