/*
 * Holds one public, mutable static integer resource id for other code.
 */
package app.permission;

public abstract class ResourceIds {
    public static int resourceId = 2131230875;
}
