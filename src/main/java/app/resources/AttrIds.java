/*
 * Keeps a table of integer identifiers as public static fields that other code reads through the
 * class name. The class is abstract and has no methods, so it cannot be instantiated directly and
 * serves only as a holder. No field is final, so none is a compile-time constant: each read
 * fetches the current value, a write from any code changes it for every later reader, and none can
 * be used as a switch case label.
 */
package app.resources;

public abstract class AttrIds {
	/**
	 * The first fourteen fields rise in value, and the ones after them start lower and rise again
	 * to the last; no shown code relies on this order.
	 */
	public static int attrId7f040221 = 2130969121;
	public static int attrId7f0402af = 2130969263;
	public static int attrId7f0402b0 = 2130969264;
	public static int attrId7f040339 = 2130969401;
	public static int attrId7f040350 = 2130969424;
	public static int attrId7f04036d = 2130969453;
	public static int attrId7f04036f = 2130969455;
	public static int attrId7f040388 = 2130969480;
	public static int attrId7f04038d = 2130969485;
	public static int attrId7f0403b1 = 2130969521;
	public static int attrId7f0403e6 = 2130969574;
	public static int attrId7f040436 = 2130969654;
	public static int attrId7f04046e = 2130969710;
	public static int attrId7f04046f = 2130969711;
	public static int attrId7f040004 = 2130968580;
	public static int attrId7f040005 = 2130968581;
	public static int attrId7f040007 = 2130968583;
	public static int attrId7f04000b = 2130968587;
	public static int attrId7f04000c = 2130968588;
	public static int attrId7f04001a = 2130968602;
	public static int attrId7f04001e = 2130968606;
	public static int attrId7f040021 = 2130968609;
	public static int attrId7f040022 = 2130968610;
	public static int attrId7f04002e = 2130968622;
	public static int attrId7f04002f = 2130968623;
	public static int attrId7f040030 = 2130968624;
	public static int attrId7f04004e = 2130968654;
	public static int attrId7f040095 = 2130968725;
	public static int attrId7f0400b0 = 2130968752;
	public static int attrId7f0400b9 = 2130968761;
	public static int attrId7f0400f1 = 2130968817;
	public static int attrId7f0400f3 = 2130968819;
	public static int attrId7f0400f5 = 2130968821;
	public static int attrId7f0400f6 = 2130968822;
	public static int attrId7f0400f7 = 2130968823;
	public static int attrId7f040109 = 2130968841;
	public static int attrId7f04011f = 2130968863;
	public static int attrId7f04016d = 2130968941;
	public static int attrId7f040189 = 2130968969;
	public static int attrId7f040191 = 2130968977;
}
