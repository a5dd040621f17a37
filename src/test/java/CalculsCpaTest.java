/*
 * Runs calculation classes by name through Moteur.executer, which turns "key=value" strings into
 * the parameter dictionary and calls calculer once. The tests then check the resulting amounts and
 * the exception messages. Each contribution class is run through the same table of class name,
 * rate code and assessment code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.junit.Test;

public class CalculsCpaTest {

	/**
	 * Each entry holds the class name, the rate code and the assessment rate code, separated by
	 * spaces and split apart in the loops.
	 */
	private static final String[] COTISATIONS = {"CPA_CalculCSGPrime TXCPNCSG ASCPNCSG", "CPA_CalculCSGDeductiblePrime TXCPDCSG ASCPDCSG",
		"CPA_CalculCRDSPrime TXCPCRDS ASCPCRDS", "CPA_MaladiePrime_Salariale TXMACPAS ASMACPAS", "CPATitulaire_MaladiePrime_Salariale TXMACTAS ASMACTAS"};

	/**
	 * Returns null when the class leaves nothing under that code.
	 */
	private static BigDecimal montant(String code, String... args) throws Exception {
		return (BigDecimal)Moteur.executer(args).objectForKey(code);
	}

	/**
	 * fail throws an AssertionError, which this catch does not take, so a run that raises nothing
	 * fails the test.
	 */
	private static void erreur(String message, String... args) {
		try {
			Moteur.executer(args);
			fail(message);
		}
		catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void primeSurLeTraitementBrut() throws Exception {
		// 500 x 58.2004 / 12 = 2425.02; x 3.5 % = 84.8757, under the code the contributions read
		assertEquals(new BigDecimal("84.88"), montant("INDEXCPA", "CPA_CalculPrime", "indice=500", "point=58.2004", "TXIEXCPA=3.5", "code=INDEXCPA"));
	}

	@Test
	public void erreursDeLaPrime() {
		// In order: no rate given; a rate of zero; the code parameter puts REMUNIEC instead of
		// INDEXCPA in the editing context; no index, so the gross salary is null.
		erreur("Pour la classe : CPA_CalculPrime, le taux TXIEXCPA n'est pas defini", "CPA_CalculPrime", "indice=500", "point=58.2004", "code=INDEXCPA");
		erreur("Pour la classe : CPA_CalculPrime, la valeur du taux n'est pas definie", "CPA_CalculPrime", "indice=500", "point=58.2004", "TXIEXCPA=0", "code=INDEXCPA");
		erreur("Pour la classe CPA_CalculPrime le code INDEXCPA n'est pas defini", "CPA_CalculPrime", "indice=500", "point=58.2004", "TXIEXCPA=3.5", "code=REMUNIEC");
		erreur("Pour la classe CPA_CalculPrime le Traitement Brut est nul", "CPA_CalculPrime", "point=58.2004", "TXIEXCPA=3.5", "code=INDEXCPA");
	}

	@Test
	public void chaqueCotisationSurLaPrime() throws Exception {
		// 84.88 x 98.25 % x 9.2 % = 7.6723
		for (String cotisation : COTISATIONS) {
			String[] c = cotisation.split(" ");
			// The rate code gets 9.2 and the assessment code gets 98.25. c[0] is used as the
			// message, which names the failing class.
			assertEquals(c[0], new BigDecimal("7.67"), montant(c[1], c[0], "imposable=oui", "remuneration=INDEXCPA:84.88", c[1] + "=9.2", c[2] + "=98.25"));
		}
	}

	@Test
	public void csgEtCrdsPourLesSeulsImposablesEnFrance() throws Exception {
		for (String cotisation : COTISATIONS) {
			String[] c = cotisation.split(" ");
			NSDictionary resultats = Moteur.executer(new String[] {c[0], "imposable=non", "remuneration=INDEXCPA:100", c[1] + "=10", c[2] + "=100"});
			// For a non-taxable agent, the health classes still give 100 x 100 % x 10 % = 10.00,
			// while the CSG and CRDS classes leave no entry under the rate code.
			if (c[0].contains("Maladie")) {
				assertEquals(c[0], new BigDecimal("10.00"), resultats.objectForKey(c[1]));
			} else {
				assertNull(c[0], resultats.objectForKey(c[1]));
			}
		}
	}

	@Test
	public void basePremiereRemunerationIndexcpaEnValeurAbsolue() throws Exception {
		// The cotisation entry and REMUNIEC are not INDEXCPA remunerations. The first INDEXCPA
		// remuneration, -100, counts as 100, giving 100 x 100 % x 100 % = 100.00, and the later 30
		// is not used.
		assertEquals(new BigDecimal("100.00"), montant("TXCPNCSG", "CPA_CalculCSGPrime", "imposable=oui", "cotisation=INDEXCPA:1000",
			"remuneration=REMUNIEC:500", "remuneration=INDEXCPA:-100", "remuneration=INDEXCPA:30", "TXCPNCSG=100", "ASCPNCSG=100"));
	}

	@Test
	public void tauxDeCotisationNonDefini() {
		// Only the assessment rate is supplied, so the missing contribution rate is the one
		// reported.
		erreur("Pour la classe : CPA_CalculCRDSPrime, le taux TXCPCRDS n'est pas defini", "CPA_CalculCRDSPrime", "imposable=oui", "ASCPCRDS=100");
	}
}
