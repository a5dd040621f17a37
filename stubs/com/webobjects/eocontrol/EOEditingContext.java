// Stand-in for the EOControl framework's EOEditingContext, which no registry serves: it holds in
// memory the objects inserted in it, with no database behind.
package com.webobjects.eocontrol;

import java.util.ArrayList;
import java.util.List;

import com.webobjects.foundation.NSArray;

public class EOEditingContext {

	private List<Object> objets = new ArrayList<Object>();

	public void insertObject(Object objet) {
		objets.add(objet);
	}

	public NSArray insertedObjects() {
		return new NSArray(objets.toArray());
	}
}
