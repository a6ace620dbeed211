/*
 * One page of comments. list is null when the reply has none, and pageNum with total let the
 * screen decide whether to load more.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 商品评论分页(/app/product/comment/list)。
 */
public class GoodsCommentPageList {
    private ArrayList<GoodsCommentData> list;
    private int total;
    private int pageNum;

    public ArrayList<GoodsCommentData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }
}
