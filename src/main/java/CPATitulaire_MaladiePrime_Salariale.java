/*
 * Computes one contribution on a single remuneration element. calculer first runs the parent's
 * calculer, then rechercherPrime finds the INDEXCPA remuneration among elements(). Its absolute
 * amount goes to effectuerCalcul with a rate code and a base code, and resultats() is returned.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;


public class CPATitulaire_MaladiePrime_Salariale extends CalculCotisationSimple  {

	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";
	/**
	 * TAUX and TAUX_ASSIETTE are passed as the first two arguments of effectuerCalcul.
	 */
	private static String TAUX = "TXMACTAS";		
	private static String TAUX_ASSIETTE = "ASMACTAS";


	public CPATitulaire_MaladiePrime_Salariale() {
		super();
	}

	/**
	 * The search and effectuerCalcul come after the parent's calculer has handled parametres. Any
	 * exception is rethrown unchanged.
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
	 * Returns zero when nothing matches. The loop stops at the first match, so elements of -120.50
	 * then 80.00 with that code give 120.50.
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
