/*
 * A Map.Entry whose text form is key=value. For example, key a and value 1 give a=1.
 */
package com.google.common.collect;

import java.util.Map;

public abstract class c_2<K, V> implements Map.Entry<K, V> {
    public abstract K getKey();

    public abstract V getValue();

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getKey());
        sb.append("=");
        sb.append(getValue());
        return sb.toString();
    }
}
