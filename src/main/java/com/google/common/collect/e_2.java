/*
 * Each atomic ConcurrentMap operation is forwarded unchanged, return value included, to field h
 * after casting this to r.b_2. These methods therefore work only on r.b_2 instances.
 */
package com.google.common.collect;

import java.util.concurrent.ConcurrentMap;

public abstract class e_2<K, V> extends f_2<K, V> implements ConcurrentMap<K, V> {
    public V putIfAbsent(K k, V v) {
        return (V) ((r.b_2) this).h.putIfAbsent(k, v);
    }

    public boolean remove(Object obj, Object obj2) {
        return ((r.b_2) this).h.remove(obj, obj2);
    }

    public V replace(K k, V v) {
        return (V) ((r.b_2) this).h.replace(k, v);
    }

    public boolean replace(K k, V v, V v2) {
        return ((r.b_2) this).h.replace(k, v, v2);
    }
}
