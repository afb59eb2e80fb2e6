/*
 * Lists the three badge kinds. Each carries a lowercase name that toString returns and equalsName
 * compares against.
 */
package com.dravatro.aktivocore.data.models.badges;

/**
 * The Enum Class For Badge Types
 */
public enum BadgeTypeEnum {

    CONTENDER("contender"),
    CHALLENGER("challenger"),
    ACHIEVER("achiever");

    private String name;

    BadgeTypeEnum(String name) {
        this.name = name;
    }


    /**
     * The comparison is case-sensitive, so "Contender" does not match CONTENDER. A null argument
     * returns false.
     */
    public boolean equalsName(String otherName) {
        return name.equals(otherName);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
