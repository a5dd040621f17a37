/*
 * Computes the non-deductible CSG-coded contribution on one remuneration element, gated on the
 * agent being imposable in France. The parent's calculer runs first. rechercherPrime then extracts
 * the INDEXCPA remuneration amount, and effectuerCalcul gets that amount with TXCPNCSG and
 * ASCPNCSG before resultats() is returned.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;

public class CPA_CalculCSGPrime extends CalculCotisationSimple {

	private static String TAUX = "TXCPNCSG";
	private static String TAUX_ASSIETTE = "ASCPNCSG";
	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";

	public CPA_CalculCSGPrime() {
		super();
	}

	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			
			// When estImposableEnFrance() is false, the search is skipped and no contribution is
			// computed.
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
	 * Scans elements() in enumeration order and stops at the first INDEXCPA remuneration. It
	 * returns that amount made positive, or zero when none exists.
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
