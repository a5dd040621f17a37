/*
 * Base of every payroll calculation. calculer stores the parameter dictionary and starts an empty
 * result table, which subclasses fill under a code; the caller reads that table from the return
 * value or from resultats(). The string constants are the keys of the parameter dictionary, and
 * parametrePourCode looks up a rate in the nested dictionary held under PARAMETRES. Both fields
 * stay null until calculer has run, so every accessor depends on that call coming first.
 */
package org.cocktail.papaye.server.calcul;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/** What every calculation class shares: the parametres the engine hands in and the results, by code. */
public abstract class CalculPaye {

	public static final String AGENT = "agent";
	public static final String ELEMENTS = "elements";
	public static final String INDICE = "indice";
	public static final String VALEUR_POINT = "valeurPoint";
	public static final String PARAMETRES = "parametres";
	public static final String EDITING_CONTEXT = "editingContext";

	protected NSDictionary parametres;
	protected NSMutableDictionary resultats;

	/**
	 * Each call replaces both fields, so no result from an earlier call carries over. The
	 * dictionary returned is the same object that resultats() gives and that subclasses write
	 * into.
	 */
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		this.parametres = parametres;
		resultats = new NSMutableDictionary();
		return resultats;
	}

	public NSDictionary resultats() {
		return resultats;
	}

	/**
	 * Returns null for an unknown code, so callers must check for it. Throws a
	 * NullPointerException if there is no PARAMETRES entry at all.
	 */
	public PayeParam parametrePourCode(String code) {
		return (PayeParam)((NSDictionary)parametres.objectForKey(PARAMETRES)).objectForKey(code);
	}

	/**
	 * Gives the fully qualified name that error messages quote, for example "CPA_CalculPrime" for
	 * a class in the default package.
	 */
	public String nomClasse() {
		return getClass().getName();
	}
}
