/*
 * Holds forty-two integer identifiers as public static fields of an abstract class with no
 * methods, read by other code through the class name. The fields are not final, so each read takes
 * the current value and a write from any code is seen by every later reader.
 */
package app.resources;

public abstract class ViewIds {
	/**
	 * The first sixteen fields rise in value; the list then restarts lower and rises again, ending
	 * on a value one below this first field, and no shown code depends on this order.
	 */
	public static int viewId7f0901f4 = 2131296756;
	public static int viewId7f0901f5 = 2131296757;
	public static int viewId7f0901f6 = 2131296758;
	public static int viewId7f0901f7 = 2131296759;
	public static int viewId7f0901f8 = 2131296760;
	public static int viewId7f090202 = 2131296770;
	public static int viewId7f09020f = 2131296783;
	public static int viewId7f090214 = 2131296788;
	public static int viewId7f090226 = 2131296806;
	public static int viewId7f090227 = 2131296807;
	public static int viewId7f090240 = 2131296832;
	public static int viewId7f090241 = 2131296833;
	public static int viewId7f09024f = 2131296847;
	public static int viewId7f090250 = 2131296848;
	public static int viewId7f090251 = 2131296849;
	public static int viewId7f090255 = 2131296853;
	public static int viewId7f090038 = 2131296312;
	public static int viewId7f090039 = 2131296313;
	public static int viewId7f09003a = 2131296314;
	public static int viewId7f09003d = 2131296317;
	public static int viewId7f09003e = 2131296318;
	public static int viewId7f090040 = 2131296320;
	public static int viewId7f090044 = 2131296324;
	public static int viewId7f090046 = 2131296326;
	public static int viewId7f090047 = 2131296327;
	public static int viewId7f090058 = 2131296344;
	public static int viewId7f0900a6 = 2131296422;
	public static int viewId7f0900ca = 2131296458;
	public static int viewId7f0900cb = 2131296459;
	public static int viewId7f0900d2 = 2131296466;
	public static int viewId7f0900d3 = 2131296467;
	public static int viewId7f0900dc = 2131296476;
	public static int viewId7f0900fb = 2131296507;
	public static int viewId7f09011a = 2131296538;
	public static int viewId7f09016c = 2131296620;
	public static int viewId7f0901bf = 2131296703;
	public static int viewId7f0901eb = 2131296747;
	public static int viewId7f0901ec = 2131296748;
	public static int viewId7f0901ed = 2131296749;
	public static int viewId7f0901f1 = 2131296753;
	public static int viewId7f0901f2 = 2131296754;
	public static int viewId7f0901f3 = 2131296755;
}
