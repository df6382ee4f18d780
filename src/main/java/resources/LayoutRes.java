/*
 * Holds one layout resource id as a compile-time int constant.
 */
package resources;

public final class LayoutRes {
	public static final int layoutRes = 2131558467;
}
