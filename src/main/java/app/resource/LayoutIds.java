/*
 * Groups three int constants that other code can reference by name.
 */
package app.resource;

public final class LayoutIds {
    public static final int first = 2131427330;
    public static final int second = 2131427360;
    public static final int third = 2131427372;
}
