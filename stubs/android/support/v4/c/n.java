// Stand-in for the support library's small array map: keys and values kept on two lists in
// insertion order (a key put again keeps its place), looked up by equals.
package android.support.v4.c;

import java.util.ArrayList;

public class n<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public n() {
        this(0);
    }

    public n(int capacity) {
        keys = new ArrayList<K>(capacity);
        values = new ArrayList<V>(capacity);
    }

    public int size() {
        return keys.size();
    }

    /** The value at index i. */
    public V c(int i) {
        return values.get(i);
    }

    /** Removes the entry at index i and returns its value. */
    public V d(int i) {
        keys.remove(i);
        return values.remove(i);
    }

    /** Sets key's value; returns the previous value, or null if key had none. */
    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    /** Removes key's entry; returns its value, or null if key had none. */
    public V remove(Object key) {
        int i = keys.indexOf(key);
        return i >= 0 ? d(i) : null;
    }
}
