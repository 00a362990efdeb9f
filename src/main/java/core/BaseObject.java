package core;

/**
 * Common base of the app's plain objects.
 */
public abstract class BaseObject {
}
