/*
 * Computes an indemnity as a percentage of the monthly indexed gross pay and records it as a
 * remuneration. calculer runs the parent's calculer, then preparerParametres fills taux and
 * codeRemun. Only after that does it compute the amount from
 * traitementBrutIndicielMensuelComplet(indiceContrat()) and pass it to ajouterRemuneration, so
 * this order must be kept.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.remuneration.CalculTraitement;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class CPA_CalculPrime extends CalculTraitement {

	private static String TAUX_INDEMNITE_EXCEPTIONNELLE = "TXIEXCPA";
	private static String INDEMNITE_EXCEPTIONNELLE = "INDEXCPA";
	/**
	 * A percentage read from parameter TXIEXCPA. It is non-zero once preparerParametres returns
	 * normally.
	 */
	private double taux;

	private EOPayeCode codeRemun;


	public CPA_CalculPrime() {
		super();
	}

	public NSDictionary calculer(NSDictionary parametres) throws Exception {		
		try {
			super.calculer(parametres);
			preparerParametres();
			BigDecimal traitementBrut = traitementBrutIndicielMensuelComplet(indiceContrat());

			// A missing gross pay stops the calculation with an exception, so no remuneration is
			// added.
			if (traitementBrut == null) {
				throw new Exception("Pour la classe " + "CPA_CalculPrime" + 
				" le Traitement Brut est nul");				
			}
			
			
			// The percentage is applied in double arithmetic: gross 2150.00 with taux 7.5 gives
			// 2150 * 7.5 / 100 = 161.25.
			double montantIndem = traitementBrut.doubleValue() * taux / 100;
			
			
			// Rounds to cents with ties away from zero, e.g. 0.125 becomes 0.13, before recording
			// the amount under code INDEXCPA.
			ajouterRemuneration(codeRemun, new BigDecimal(montantIndem).setScale(2, BigDecimal.ROUND_HALF_UP));

			return resultats();
		}
		catch (Exception e) {
			throw e;
		}
		
	}	

	
	/**
	 * Fails if TXIEXCPA has no parameter or its rate is 0.0. Any exception from rechercherCode is
	 * replaced by one naming INDEXCPA, so callers see that message only.
	 */
	protected void preparerParametres() throws Exception {
		PayeParam parametre = parametrePourCode(TAUX_INDEMNITE_EXCEPTIONNELLE);
		
		if (parametre == null) {
			throw new Exception("Pour la classe : " + nomClasse() +", le taux " + TAUX_INDEMNITE_EXCEPTIONNELLE + " n'est pas defini");
		}
		taux = parametre.pparTaux().doubleValue();
		
		if (taux == 0.0) {
			throw new Exception("Pour la classe : " + nomClasse() +", la valeur du taux n'est pas definie");
		}	

		try {
			codeRemun = EOPayeCode.rechercherCode(editingContext(), INDEMNITE_EXCEPTIONNELLE);

		} catch (Exception e) {
			throw new Exception("Pour la classe " + "CPA_CalculPrime" + 
								" le code " + INDEMNITE_EXCEPTIONNELLE + " n'est pas defini");
		}


	}
	

}
