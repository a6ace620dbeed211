/*
 * Serves two shapes at once: the quota summary fields and the ledger entry fields. Fields that a
 * response does not carry stay null, so read only the group that matches the response.
 */
package com.lanbevan.bj.data.user;

/**
 * The user's LLLM quota: available, frozen and the remainder still to be released.
 */
public class LllmData {
    /**
     * All amounts here are Strings, so any sum or comparison needs parsing first.
     */
    private String availableLllm;
    private String frozenLllm;
    private String remainderLllm;
    // One entry of the LLLM ledger (/app/partner/my/lllm): amount, reason, 增加/减少 and time.
    private String partnerLllm;
    private String remark;
    private String flag;
    private String createTime;

    public String getAvailableLllm() {
        return availableLllm;
    }

    public String getFrozenLllm() {
        return frozenLllm;
    }

    public String getRemainderLllm() {
        return remainderLllm;
    }

    public String getPartnerLllm() {
        return partnerLllm;
    }

    public String getRemark() {
        return remark;
    }

    public String getFlag() {
        return flag;
    }

    public String getCreateTime() {
        return createTime;
    }
}
