package z;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Abstract base with three fields that default to -1, -1 and null, plus two more that are set only
 * by c. c copies all five from another instance and returns this for chaining.
 */
public abstract class d_2 {
    public int d;
    public HashMap<String, a0.a_2> e;
    public int a = -1;
    public int b = -1;
    public String c = null;

    /**
     * Copies the shared fields of another instance into this one.
     */
    public d_2 c(d_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
        // The map is assigned by reference, so both instances then share one map.
        e = other.e;
        return this;
    }

    public abstract void a(HashMap<String, y.b_2> map);

    @Override
    public abstract d_2 clone();

    public abstract void d(HashSet<String> names);

    public abstract void e(Context context, AttributeSet attrs);

    /**
     * Does nothing by default, so subclasses override it only when needed.
     */
    public void f(HashMap<String, Integer> map) {
    }
}
