/*
 * Holds whether the agent is taxable in France, fixed when the object is built.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

public class EOPayeAgent {

	private boolean imposableEnFrance;

	public EOPayeAgent(boolean imposableEnFrance) {
		this.imposableEnFrance = imposableEnFrance;
	}

	public boolean estImposableEnFrance() {
		return imposableEnFrance;
	}
}
