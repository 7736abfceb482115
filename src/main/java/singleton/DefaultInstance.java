/*
 * Holds one eagerly created shared instance in the static INSTANCE field.
 */
package singleton;

public class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
