/*
 * Sub-categories that today's points come from. Each constant carries a lowercase label without
 * separators, which toString returns and equalsName compares case-sensitively, while name() still
 * gives the constant name.
 */
package com.dravatro.aktivocore.data.models.risegame;

public enum RiseGameTodayPointsSubCategoryEnum {

	AKTIVO_SCORE("aktivoscore"),
	STEPS("steps"),
	BADGES("badges"),
	FIBRE_SCORE("fibrescore"),
	RANK_JUMPS("rankjumps"),
	APP_OPEN("appopen"),
	WEEKLY_AKTIVO_SCORE("weeklyaktivoscore"),
	NONE("none");

	private String name;

	RiseGameTodayPointsSubCategoryEnum(String name) {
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
