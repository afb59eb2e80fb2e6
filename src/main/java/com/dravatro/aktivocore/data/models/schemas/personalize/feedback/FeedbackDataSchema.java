package com.dravatro.aktivocore.data.models.schemas.personalize.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * The "feedback" section of the personalize response; memberId names the member it was built for.
 */
public class FeedbackDataSchema {
    @SerializedName("memberId")
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
