/*
 * Computes the deductible CSG-coded contribution on one remuneration element, only when the agent
 * is imposable in France. calculer runs the parent's calculer first. rechercherPrime then takes
 * the first INDEXCPA remuneration as a positive amount, which effectuerCalcul receives with the
 * codes TXCPDCSG and ASCPDCSG.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;

public class CPA_CalculCSGDeductiblePrime extends CalculCotisationSimple {

	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";

	private static String TAUX = "TXCPDCSG";		
	private static String TAUX_ASSIETTE = "ASCPDCSG";

	
	public CPA_CalculCSGDeductiblePrime() {
		super();
	}

	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);

			// This test skips the whole calculation for agents not imposable in France. The
			// returned resultats() then holds no line from effectuerCalcul made here.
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
	 * Only elements that are remunerations and carry the code INDEXCPA count, and only the first
	 * such one. An amount of -45.30 becomes 45.30; none found gives 0.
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
