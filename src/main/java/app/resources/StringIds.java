/*
 * Holds four integer identifiers as public static, non-final fields read by name.
 */
package app.resources;

public abstract class StringIds {
	public static int stringId7f120005 = 2131886085;
	public static int stringId7f12022f = 2131886639;
	public static int stringId7f12023b = 2131886651;
	public static int stringId7f12023c = 2131886652;
}
