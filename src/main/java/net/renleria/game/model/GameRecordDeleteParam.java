/*
 * Serializable request naming a match by long id together with an idemFactor string, both set by
 * the sole constructor and changeable through setters.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameRecordDeleteParam implements Serializable {
	private long ballGameMatch;
	private String idemFactor;

	public GameRecordDeleteParam(long ballGameMatch, String idemFactor) {
		this.ballGameMatch = ballGameMatch;
		this.idemFactor = idemFactor;
	}

	public long getBallGameMatch() {
		return ballGameMatch;
	}

	public void setBallGameMatch(long ballGameMatch) {
		this.ballGameMatch = ballGameMatch;
	}

	public String getIdemFactor() {
		return idemFactor;
	}

	public void setIdemFactor(String idemFactor) {
		this.idemFactor = idemFactor;
	}
}
