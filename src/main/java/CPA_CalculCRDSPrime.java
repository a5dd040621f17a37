/*
 * Computes the CRDS-coded contribution on one remuneration element, but only for agents imposable
 * in France. After the parent's calculer, rechercherPrime finds the INDEXCPA remuneration. Its
 * absolute amount is passed with TAUX and TAUX_ASSIETTE to effectuerCalcul, and resultats() is
 * returned either way.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;

public class CPA_CalculCRDSPrime extends CalculCotisationSimple {

	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";
	private static String TAUX = "TXCPCRDS";
	private static String TAUX_ASSIETTE = "ASCPCRDS";

	public CPA_CalculCRDSPrime() {
		super();
	}

	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// For an agent not imposable in France, neither the search nor effectuerCalcul runs.
			// resultats() is returned as the parent left it.
			if (agent().estImposableEnFrance()) {
				BigDecimal valeurPrime = rechercherPrime();
				effectuerCalcul(TAUX, TAUX_ASSIETTE, valeurPrime);
			}
			return resultats();
			
		}
		catch (Exception e) {
			throw e;
		}		
	}
		
	/**
	 * Sums at most one element, because of the break, and returns its absolute value. With no
	 * INDEXCPA remuneration the base is zero.
	 */
	private BigDecimal rechercherPrime() {
		BigDecimal valeurPrime = BigDecimal.ZERO;
		java.util.Enumeration enumerator  = elements().objectEnumerator();
		
	  	while (enumerator.hasMoreElements())   {
			EOPayeElement payeElement = (EOPayeElement)enumerator.nextElement();
			if ((payeElement.estUneRemuneration()) && payeElement.code().pcodCode().equals(INDEMNITE_EXCEPTIONNELLE)) {
				valeurPrime = valeurPrime.add(payeElement.pelmApayer());
				break;
			}
		}
		return valeurPrime.abs();
	}
}
