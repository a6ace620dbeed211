/*
 * Represents one node of a category tree: an id, a name and child categories of the same type, so
 * the tree can nest to any depth.
 */
package com.lanbevan.bj.data.goods;

import java.util.ArrayList;

/**
 * 门店商品类目，childList 是下一级类目。
 */
public class ShopCategoryData {
    private Long id;
    /**
     * There is no initializer, so a node without children may hold null here.
     */
    private ArrayList<ShopCategoryData> childList;
    private String name;

    public Long getId() {
        return id;
    }

    public ArrayList<ShopCategoryData> getChildList() {
        return childList;
    }

    public String getName() {
        return name;
    }
}
