/*
 * One rate, read as a percentage by CalculCotisationSimple through parametrePourCode.
 */
package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

public class PayeParam {

	private BigDecimal pparTaux;

	public PayeParam(BigDecimal pparTaux) {
		this.pparTaux = pparTaux;
	}

	public BigDecimal pparTaux() {
		return pparTaux;
	}
}
