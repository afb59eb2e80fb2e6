/*
 * Today's point categories, each with a lowercase label that toString returns and that equalsName
 * compares exactly, while name() still gives the constant name.
 */
package com.dravatro.aktivocore.data.models.risegame;

public enum RiseGameTodayPointsCategoryEnum {

	LIFESTYLE("lifestyle"),
	BONUS("bonus"),
	NONE("none");

	private String name;

	RiseGameTodayPointsCategoryEnum(String name) {
		this.name = name;
	}

	public boolean equalsName(String otherName) {
		return name.equals(otherName);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
