/*
 * Gson-mapped model that pairs one LearnContent entry with a list of TestContent entries under an
 * index. The @SerializedName annotations fix the JSON keys, so renaming a Java field leaves the
 * JSON format unchanged.
 */
package com.lanbevan.bj.data.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LearnTest {
    /**
     * This explicit no-argument constructor lets Gson create the instance before it fills the
     * fields.
     */
    public LearnTest() {
    }

    @SerializedName("index")
    private int index;

    @SerializedName("learnContent")
    private LearnContent learnContent;

    /**
     * This field stays null, not an empty list, when the JSON has no testContent key.
     */
    @SerializedName("testContent")
    private List<TestContent> testContent;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LearnContent getLearnContent() {
        return learnContent;
    }

    public void setLearnContent(LearnContent learnContent) {
        this.learnContent = learnContent;
    }

    public List<TestContent> getTestContent() {
        return testContent;
    }

    public void setTestContent(List<TestContent> testContent) {
        this.testContent = testContent;
    }
}
