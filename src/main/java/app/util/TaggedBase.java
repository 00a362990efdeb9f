/*
 * Abstract base that stores an arbitrary tag object, set once by its constructor.
 */
package app.util;

import core.BaseObject;

public abstract class TaggedBase extends BaseObject {

	final Object tag; 

	protected TaggedBase(final Object tag) {
		super ();
		this.tag = tag;
	}
}
