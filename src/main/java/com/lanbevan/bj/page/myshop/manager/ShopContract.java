/*
 * Pairs the requests of the shop-goods screens with the callbacks that receive their results.
 * Presenter methods start network calls for categories, paged goods, imports, changes and deletes.
 * The view gets each reply through a matching update method, through goLogin when the session has
 * expired, or through error with a message.
 */
package com.lanbevan.bj.page.myshop.manager;

import android.content.Context;

import com.lanbevan.bj.base.BasePresenter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.BaseView;
import com.lanbevan.bj.data.goods.GoodsAliPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.ShopCategoryData;

import java.util.ArrayList;

public class ShopContract {

	interface presenter extends BasePresenter {
		void getShopGoods(int page);
		/**
		 * The import screen passes parent 0 with type 1 for the first level, and a parent id with
		 * type 0 for its children.
		 */
		void getCategory(Long parentId,int type);
		void getShop1688Goods(Long categoryId,String keyWord,int page);
		void importGoods(ArrayList<String> goodsIds);
		void changeGoods(GoodsData goodsData);
		void deleteGoods(Long goodsId);
	}

	interface View extends BaseView<presenter> {
		void updateDelResult(BaseResult<String> data);
		void updateCategory(BaseResult<ShopCategoryData> data);
		void updateList(BaseResult<GoodsPageList> data);
		void updateListData(BaseResult<GoodsAliPageList> data);
		void updateResult(BaseResult<String> data);
		void goLogin();
		void error(String str);
		Context getCurContext();
	}
}
