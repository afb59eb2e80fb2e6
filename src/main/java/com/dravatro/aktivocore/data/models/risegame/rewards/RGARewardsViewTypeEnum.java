/*
 * Names the three layouts a rewards item can take, each tied to a short string value; get turns
 * such a string back into its constant through a map built once when the class loads.
 */
package com.dravatro.aktivocore.data.models.risegame.rewards;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enum identifiers for the possible types of views for Rewards.
 */
public enum RGARewardsViewTypeEnum {

    REWARD_HEADER("header"),
    REWARD_CATEGORY_BIG_CARD("large"),
    REWARD_CATEGORY_SMALL_CARD("small");

    private String value;
    private static final Map<String, RGARewardsViewTypeEnum> ENUM_MAP;

    RGARewardsViewTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Case-sensitive: "large" gives REWARD_CATEGORY_BIG_CARD, an unknown string gives null, and
     * null throws NullPointerException.
     */
    public static RGARewardsViewTypeEnum get(String rga_reward_view_type) {

        return ENUM_MAP.get(rga_reward_view_type);
    }

    static {
        Map<String, RGARewardsViewTypeEnum> map = new ConcurrentHashMap<>();
        for (RGARewardsViewTypeEnum rgarvte : RGARewardsViewTypeEnum.values()) {
            map.put(rgarvte.getValue(), rgarvte);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }
}
