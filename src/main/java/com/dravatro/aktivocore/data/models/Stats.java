package com.dravatro.aktivocore.data.models;

/**
 * Common base of the per-day stats (score, steps, sleep, heart rate) that a query returns.
 */
public abstract class Stats {
}
