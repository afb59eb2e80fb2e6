package com.dravatro.aktivocore.data.models.risegame;

/**
 * Rise game membership levels, lowest first. NONE stands for no or an unknown level.
 */
public enum RiseGameMembershipEnum {
    NONE,
    BRONZE,
    SILVER,
    GOLD,
    PLATINUM
}
