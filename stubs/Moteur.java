// Stand-in for the payroll engine that loads the calculation classes, which is not part of this
// project: it loads a class by name, hands it the agent's month built from the command line, runs
// calculer once and prints each result's code and amount, or the error's message.

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.cocktail.papaye.server.calcul.CalculPaye;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeAgent;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeElement;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class Moteur {

	public static void main(String[] args) {
		try {
			NSDictionary resultats = executer(args);
			Enumeration codes = resultats.keyEnumerator();
			while (codes.hasMoreElements()) {
				Object code = codes.nextElement();
				System.out.println(code + " " + resultats.objectForKey(code));
			}
		}
		catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	/** args: the class name, then imposable=oui, indice=N, point=V, code=CODE, remuneration=CODE:M, cotisation=CODE:M, CODE=taux. */
	public static NSDictionary executer(String[] args) throws Exception {
		NSMutableDictionary parametres = new NSMutableDictionary(), taux = new NSMutableDictionary();
		EOEditingContext editingContext = new EOEditingContext();
		List<Object> elements = new ArrayList<Object>();
		boolean imposable = false;
		for (int i = 1; i < args.length; i++) {
			String cle = args[i].split("=", 2)[0], valeur = args[i].substring(cle.length() + 1);
			String[] element = valeur.split(":");
			if (cle.equals("imposable")) {
				imposable = valeur.equals("oui");
			} else if (cle.equals("indice")) {
				parametres.setObjectForKey(Integer.valueOf(valeur), CalculPaye.INDICE);
			} else if (cle.equals("point")) {
				parametres.setObjectForKey(new BigDecimal(valeur), CalculPaye.VALEUR_POINT);
			} else if (cle.equals("code")) {
				editingContext.insertObject(new EOPayeCode(valeur));
			} else if (cle.equals("remuneration") || cle.equals("cotisation")) {
				elements.add(new EOPayeElement(new EOPayeCode(element[0]), cle.equals("remuneration"), new BigDecimal(element[1])));
			} else {
				taux.setObjectForKey(new PayeParam(new BigDecimal(valeur)), cle);
			}
		}
		parametres.setObjectForKey(new EOPayeAgent(imposable), CalculPaye.AGENT);
		parametres.setObjectForKey(new NSArray(elements.toArray()), CalculPaye.ELEMENTS);
		parametres.setObjectForKey(taux, CalculPaye.PARAMETRES);
		parametres.setObjectForKey(editingContext, CalculPaye.EDITING_CONTEXT);
		CalculPaye calcul = (CalculPaye)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		return calcul.calculer(parametres);
	}
}
