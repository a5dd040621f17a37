/*
 * Base for pay calculations driven by the agent's index. It reads the index, the annual point
 * value and the editing context from the parameters, and derives the full monthly gross salary
 * from them. Amounts are stored in resultats under the string of an EOPayeCode.
 */
package org.cocktail.papaye.server.calcul.remuneration;

import com.webobjects.eocontrol.EOEditingContext;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.CalculPaye;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;

public abstract class CalculTraitement extends CalculPaye {

	public Integer indiceContrat() {
		return (Integer)parametres.objectForKey(INDICE);
	}

	/** indice x valeur annuelle du point / 12, arrondi au centime; null sans indice ou sans valeur du point. */
	public BigDecimal traitementBrutIndicielMensuelComplet(Integer indice) {
		BigDecimal valeurPoint = (BigDecimal)parametres.objectForKey(VALEUR_POINT);
		if (indice == null || valeurPoint == null) {
			return null;
		}
		// Example: 500 x 58.2004 = 29100.2000, and /12 = 2425.01666, which rounds to 2425.02.
		return valeurPoint.multiply(new BigDecimal(indice)).divide(new BigDecimal(12), 2, BigDecimal.ROUND_HALF_UP);
	}

	public EOEditingContext editingContext() {
		return (EOEditingContext)parametres.objectForKey(EDITING_CONTEXT);
	}

	/**
	 * The key is the code's string, so a second amount for the same code replaces the first. The
	 * amount is stored as given, without rounding.
	 */
	protected void ajouterRemuneration(EOPayeCode code, BigDecimal montant) {
		resultats.setObjectForKey(montant, code.pcodCode());
	}
}
