package com.dravatro.aktivocore.data.models.badges;

/**
 * Activity category a badge goal belongs to.
 */
public enum AktivoGoalType {
    SEDENTARY,
    LIPA,
    SLEEP,
    EXERCISE
}
