/*
 * Holds three string resource ids, for label, hint and error, as compile-time int constants.
 */
package resources;

public final class StringRes {
	public static final int labelRes = 2131952750;
	public static final int hintRes = 2131952751;
	public static final int errorRes = 2131952752;
}
