/*
 * Base for contributions computed as a percentage of a base amount. Subclasses read the agent and
 * the element list from the parameters, choose a base, and pass it to effectuerCalcul with two
 * codes: one for the rate and one for the assessment rate. Both codes are looked up among the
 * PayeParam entries. The amount is stored in resultats under the rate code, so calculer must have
 * run first.
 */
package org.cocktail.papaye.server.calcul.cotisation;

import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.CalculPaye;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeAgent;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public abstract class CalculCotisationSimple extends CalculPaye {

	public NSArray elements() {
		return (NSArray)parametres.objectForKey(ELEMENTS);
	}

	public EOPayeAgent agent() {
		return (EOPayeAgent)parametres.objectForKey(AGENT);
	}

	/** base x taux d'assiette / 100 x taux / 100, arrondi au centime, sous le code du taux. */
	protected void effectuerCalcul(String codeTaux, String codeTauxAssiette, BigDecimal base) throws Exception {
		BigDecimal montant = base.multiply(taux(codeTauxAssiette)).multiply(taux(codeTaux));
		// Both percentages are applied before a single division by 10000, so rounding happens only
		// once. Example: 84.88 x 98.25 x 9.2 = 76723.032, and /10000 = 7.6723, which rounds to
		// 7.67.
		resultats.setObjectForKey(montant.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP), codeTaux);
	}

	/**
	 * Only a missing entry raises this message; a rate of zero passes through and yields a zero
	 * amount.
	 */
	private BigDecimal taux(String code) throws Exception {
		PayeParam parametre = parametrePourCode(code);
		if (parametre == null) {
			throw new Exception("Pour la classe : " + nomClasse() +", le taux " + code + " n'est pas defini");
		}
		return parametre.pparTaux();
	}
}
