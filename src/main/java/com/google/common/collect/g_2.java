/*
 * Its text form is the text of whatever a() returns.
 */
package com.google.common.collect;

public abstract class g_2 {
    public abstract Object a();

    public String toString() {
        return a().toString();
    }
}
