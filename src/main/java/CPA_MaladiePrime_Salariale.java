/*
 * Computes one contribution on a single remuneration element for every agent, with no
 * tax-residence test. After the parent's calculer, rechercherPrime locates the INDEXCPA
 * remuneration. Its absolute amount is passed with TXMACPAS and ASMACPAS to effectuerCalcul, then
 * resultats() is returned.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;


public class CPA_MaladiePrime_Salariale extends CalculCotisationSimple  {

	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";
	private static String TAUX = "TXMACPAS";		
	private static String TAUX_ASSIETTE = "ASMACPAS";


	public CPA_MaladiePrime_Salariale() {
		super();
	}

	/**
	 * Order matters: the parent's calculer runs before elements() is scanned and before
	 * effectuerCalcul. Exceptions propagate unchanged.
	 */
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			BigDecimal valeurPrime = rechercherPrime();
			effectuerCalcul(TAUX, TAUX_ASSIETTE, valeurPrime);
			return resultats();
			
		}
		catch (Exception e) {
			throw e;
		}		
	}
	
	
	/**
	 * Takes the first element that is both a remuneration and coded INDEXCPA, then stops. A value
	 * of -300.00 yields 300.00, and no match yields zero.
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
