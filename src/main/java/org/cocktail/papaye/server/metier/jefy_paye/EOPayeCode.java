/*
 * A payroll code identified by its string. rechercherCode scans the objects inserted in an editing
 * context and returns the first EOPayeCode whose string matches.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

import com.webobjects.eocontrol.EOEditingContext;

import java.util.Enumeration;

public class EOPayeCode {

	private String pcodCode;

	public EOPayeCode(String pcodCode) {
		this.pcodCode = pcodCode;
	}

	public String pcodCode() {
		return pcodCode;
	}

	/** The code of that name held by the editing context; throws when there is none. */
	public static EOPayeCode rechercherCode(EOEditingContext editingContext, String code) throws Exception {
		Enumeration objets = editingContext.insertedObjects().objectEnumerator();
		while (objets.hasMoreElements()) {
			Object objet = objets.nextElement();
			// Objects of other types are skipped. Matching is exact and case-sensitive, and among
			// duplicates the first one enumerated wins.
			if (objet instanceof EOPayeCode && ((EOPayeCode)objet).pcodCode().equals(code)) {
				return (EOPayeCode)objet;
			}
		}
		throw new Exception("Le code " + code + " n'existe pas");
	}
}
