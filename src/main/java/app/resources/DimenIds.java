/*
 * Holds thirteen integer identifiers as public static fields in an abstract class with no methods;
 * the fields are not final, so readers get the value current at run time and any code can reassign
 * one.
 */
package app.resources;

public abstract class DimenIds {
	public static int dimenId7f070016 = 2131165206;
	public static int dimenId7f070017 = 2131165207;
	public static int dimenId7f070029 = 2131165225;
	public static int dimenId7f07002a = 2131165226;
	public static int dimenId7f070036 = 2131165238;
	public static int dimenId7f070037 = 2131165239;
	public static int dimenId7f07003b = 2131165243;
	public static int dimenId7f07003c = 2131165244;
	public static int dimenId7f07003d = 2131165245;
	public static int dimenId7f07025e = 2131165790;
	public static int dimenId7f07025f = 2131165791;
	public static int dimenId7f070261 = 2131165793;
	public static int dimenId7f070262 = 2131165794;
}
