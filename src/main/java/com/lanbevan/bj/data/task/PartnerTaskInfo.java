/*
 * Flat record of one partner task tied to an order, a user, a direct partner user and a shop. It
 * holds a total Lllm value and six numbered steps. Each step N has four parallel string fields
 * (Lllm, Remainder, Status and Price), so step data is reached by field name rather than by index.
 * Adding a step therefore means adding four fields and eight accessors. An overall maxPrice,
 * status and createTime follow the steps. The ids are primitive longs and default to 0, while
 * every string defaults to null until set.
 */
package com.lanbevan.bj.data.task;

public class PartnerTaskInfo {

    /**
     * Because the id is a primitive long, an unset id reads as 0 rather than null, and a caller
     * cannot tell it apart from a real id of 0.
     */
    private long id;
    private long orderId;
    private long userId;
    /**
     * This is kept separate from userId; both are plain longs, and nothing here links or compares
     * them.
     */
    private long directPartnerUserId;
    private long shopId;
    /**
     * The total is held as text, and nothing in this class checks that it matches step1Lllm
     * through step6Lllm.
     */
    private String totalLllm;
    private String step1Lllm;
    private String step2Lllm;
    private String step3Lllm;
    private String step4Lllm;
    private String step5Lllm;
    private String step6Lllm;

    /**
     * The remainders use the same 1 to 6 numbering as the Lllm fields above, so each stepN field
     * in every group describes the same step.
     */
    private String step1Remainder;

    private String step2Remainder;
    private String step3Remainder;
    private String step4Remainder;
    private String step5Remainder;
    private String step6Remainder;

    /**
     * Step statuses accept any string; this class defines no allowed values and does no
     * validation.
     */
    private String step1Status;
    private String step2Status;
    private String step3Status;
    private String step4Status;
    private String step5Status;
    private String step6Status;

    /**
     * Step prices are strings; maxPrice below is stored independently and is not computed from
     * these six.
     */
    private String step1Price;
    private String step2Price;
    private String step3Price;
    private String step4Price;
    private String step5Price;
    private String step6Price;


    /**
     * This is set only through its setter and is never compared with the step prices.
     */
    private String maxPrice;
    /**
     * This overall status is separate from the six step statuses; setting one never updates the
     * others.
     */
    private String status;
    /**
     * The creation time is text in whatever format the caller supplies; it is never parsed here.
     */
    private String createTime;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDirectPartnerUserId() {
        return directPartnerUserId;
    }

    public void setDirectPartnerUserId(long directPartnerUserId) {
        this.directPartnerUserId = directPartnerUserId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * This returns the stored text as is, or null if it was never set.
     */
    public String getTotalLllm() {
        return totalLllm;
    }

    public void setTotalLllm(String totalLllm) {
        this.totalLllm = totalLllm;
    }

    public String getStep1Lllm() {
        return step1Lllm;
    }

    public void setStep1Lllm(String step1Lllm) {
        this.step1Lllm = step1Lllm;
    }

    public String getStep2Lllm() {
        return step2Lllm;
    }

    public void setStep2Lllm(String step2Lllm) {
        this.step2Lllm = step2Lllm;
    }

    public String getStep3Lllm() {
        return step3Lllm;
    }

    public void setStep3Lllm(String step3Lllm) {
        this.step3Lllm = step3Lllm;
    }

    public String getStep4Lllm() {
        return step4Lllm;
    }

    public void setStep4Lllm(String step4Lllm) {
        this.step4Lllm = step4Lllm;
    }

    public String getStep5Lllm() {
        return step5Lllm;
    }

    public void setStep5Lllm(String step5Lllm) {
        this.step5Lllm = step5Lllm;
    }

    public String getStep6Lllm() {
        return step6Lllm;
    }

    public void setStep6Lllm(String step6Lllm) {
        this.step6Lllm = step6Lllm;
    }

    /**
     * Remainder getters return the raw string without parsing, so any numeric use needs a
     * conversion in the caller.
     */
    public String getStep1Remainder() {
        return step1Remainder;
    }

    public void setStep1Remainder(String step1Remainder) {
        this.step1Remainder = step1Remainder;
    }

    public String getStep2Remainder() {
        return step2Remainder;
    }

    public void setStep2Remainder(String step2Remainder) {
        this.step2Remainder = step2Remainder;
    }

    public String getStep3Remainder() {
        return step3Remainder;
    }

    public void setStep3Remainder(String step3Remainder) {
        this.step3Remainder = step3Remainder;
    }

    public String getStep4Remainder() {
        return step4Remainder;
    }

    public void setStep4Remainder(String step4Remainder) {
        this.step4Remainder = step4Remainder;
    }

    public String getStep5Remainder() {
        return step5Remainder;
    }

    public void setStep5Remainder(String step5Remainder) {
        this.step5Remainder = step5Remainder;
    }

    public String getStep6Remainder() {
        return step6Remainder;
    }

    public void setStep6Remainder(String step6Remainder) {
        this.step6Remainder = step6Remainder;
    }

    /**
     * Status getters return whatever string was last set for that step, with no default value.
     */
    public String getStep1Status() {
        return step1Status;
    }

    public void setStep1Status(String step1Status) {
        this.step1Status = step1Status;
    }

    public String getStep2Status() {
        return step2Status;
    }

    public void setStep2Status(String step2Status) {
        this.step2Status = step2Status;
    }

    public String getStep3Status() {
        return step3Status;
    }

    public void setStep3Status(String step3Status) {
        this.step3Status = step3Status;
    }

    public String getStep4Status() {
        return step4Status;
    }

    public void setStep4Status(String step4Status) {
        this.step4Status = step4Status;
    }

    public String getStep5Status() {
        return step5Status;
    }

    public void setStep5Status(String step5Status) {
        this.step5Status = step5Status;
    }

    public String getStep6Status() {
        return step6Status;
    }

    public void setStep6Status(String step6Status) {
        this.step6Status = step6Status;
    }

    /**
     * Price getters return the raw text; a caller that compares prices must convert them first,
     * because string order is not numeric order.
     */
    public String getStep1Price() {
        return step1Price;
    }

    public void setStep1Price(String step1Price) {
        this.step1Price = step1Price;
    }

    public String getStep2Price() {
        return step2Price;
    }

    public void setStep2Price(String step2Price) {
        this.step2Price = step2Price;
    }

    public String getStep3Price() {
        return step3Price;
    }

    public void setStep3Price(String step3Price) {
        this.step3Price = step3Price;
    }

    public String getStep4Price() {
        return step4Price;
    }

    public void setStep4Price(String step4Price) {
        this.step4Price = step4Price;
    }

    public String getStep5Price() {
        return step5Price;
    }

    public void setStep5Price(String step5Price) {
        this.step5Price = step5Price;
    }

    public String getStep6Price() {
        return step6Price;
    }

    public void setStep6Price(String step6Price) {
        this.step6Price = step6Price;
    }

    /**
     * This returns the stored maxPrice unchanged and does not look at the step prices.
     */
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The setter stores the value without any parsing or format check.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
