/*
 * Holds the current rookie task, only for reading: an id, five step prices and the current step.
 */
package com.lanbevan.bj.data.task;

import java.math.BigDecimal;

/**
 * 当前新手任务(/app/task/rookie/my)。
 */
public class RookieTaskInfo {
    private long id;
    /**
     * The five prices are BigDecimal and null when not filled in, so add or compare them only
     * after a null check.
     */
    private BigDecimal step1Price;
    private BigDecimal step2Price;
    private BigDecimal step3Price;
    private BigDecimal step4Price;
    private BigDecimal step5Price;
    /**
     * currentStep is a string, so matching it against a step number needs a text comparison or
     * parsing by the caller.
     */
    private String currentStep;

    public long getId() {
        return id;
    }

    public BigDecimal getStep1Price() {
        return step1Price;
    }

    public BigDecimal getStep2Price() {
        return step2Price;
    }

    public BigDecimal getStep3Price() {
        return step3Price;
    }

    public BigDecimal getStep4Price() {
        return step4Price;
    }

    public BigDecimal getStep5Price() {
        return step5Price;
    }

    public String getCurrentStep() {
        return currentStep;
    }
}
