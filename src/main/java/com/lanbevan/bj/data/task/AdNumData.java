/*
 * Plain holder for three int counters, fnNum, xlxNum and ssJlNum, each read and written through
 * its own unchecked getter and setter.
 */
package com.lanbevan.bj.data.task;

public class AdNumData {
    /**
     * All three counters read 0 until a setter runs, since int fields default to zero.
     */
    private int fnNum;
    private int xlxNum;
    private int ssJlNum;

    public int getFnNum() {
        return fnNum;
    }

    public void setFnNum(int fnNum) {
        this.fnNum = fnNum;
    }

    public int getXlxNum() {
        return xlxNum;
    }

    public void setXlxNum(int xlxNum) {
        this.xlxNum = xlxNum;
    }

    public int getSsJlNum() {
        return ssJlNum;
    }

    public void setSsJlNum(int ssJlNum) {
        this.ssJlNum = ssJlNum;
    }
}
