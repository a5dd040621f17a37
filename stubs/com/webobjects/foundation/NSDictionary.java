// Stand-in for the Foundation framework's NSDictionary, which no registry serves: a table in memory
// with the members this project calls.
package com.webobjects.foundation;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class NSDictionary {

	protected Map<Object, Object> table = new LinkedHashMap<Object, Object>();

	public Object objectForKey(Object cle) {
		return table.get(cle);
	}

	public Enumeration keyEnumerator() {
		return Collections.enumeration(table.keySet());
	}
}
