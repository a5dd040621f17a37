/*
 * One line of an agent's pay: its code, whether it is a remuneration, and the amount to pay. All
 * three are fixed at construction and read by the calculation classes from the ELEMENTS list.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

import java.math.BigDecimal;

public class EOPayeElement {

	private EOPayeCode code;
	private boolean remuneration;
	private BigDecimal pelmApayer;

	public EOPayeElement(EOPayeCode code, boolean remuneration, BigDecimal pelmApayer) {
		this.code = code;
		this.remuneration = remuneration;
		this.pelmApayer = pelmApayer;
	}

	public EOPayeCode code() {
		return code;
	}

	public BigDecimal pelmApayer() {
		return pelmApayer;
	}

	/** A remuneration, as opposed to a contribution or other element. */
	public boolean estUneRemuneration() {
		return remuneration;
	}
}
