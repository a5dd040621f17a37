// Stand-in for the Foundation framework's NSArray, which no registry serves: a list in memory.
package com.webobjects.foundation;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NSArray {

	private List<Object> objets;

	public NSArray(Object[] objets) {
		this.objets = Arrays.asList(objets);
	}

	public Enumeration objectEnumerator() {
		return Collections.enumeration(objets);
	}
}
