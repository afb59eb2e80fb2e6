package com.dravatro.aktivocore.data.models.schemas.risegame.rewards;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the rewards of a rise game: the header message and the reward categories.
 */
public class RewardsDataSchema {
    @SerializedName("rewardMessage")
    private RewardMessageSchema rewardMessage;
    @SerializedName("categories")
    private List<RewardCategorySchema> categories;

    public RewardMessageSchema getRewardMessage() {
        return rewardMessage;
    }

    public List<RewardCategorySchema> getCategories() {
        return categories;
    }
}
