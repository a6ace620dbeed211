/*
 * Holds four read-only strings for a group-buy product's QR codes, exposed under the names tbp,
 * tbn, ddp and ddn.
 */
package com.lanbevan.bj.data.goods;

/**
 * 团购商品二维码(/app/shopping/group/product/qr)。
 */
public class GroupQrData {
    private String tbp;
    private String tbn;
    private String ddp;
    private String ddn;

    public String getTbp() {
        return tbp;
    }

    public String getTbn() {
        return tbn;
    }

    public String getDdp() {
        return ddp;
    }

    public String getDdn() {
        return ddn;
    }
}
