// Stand-in for the Foundation framework's NSMutableDictionary, which no registry serves.
package com.webobjects.foundation;

public class NSMutableDictionary extends NSDictionary {

	public void setObjectForKey(Object objet, Object cle) {
		table.put(cle, objet);
	}
}
