/*
 * Runs each contract request as a Retrofit call subscribed on the IO scheduler and observed on the
 * main thread, then passes the reply to the view. Each success reply goes through the same check:
 * the success code goes to the matching update method, the expiry code to goLogin, and any other
 * code to error with the server message. Failures are reported only when BaseObserver marks them
 * as network errors. Import and change show that failure as a toast instead of calling error.
 * Requests that carry a body serialize it to JSON with Gson.
 */
package com.lanbevan.bj.page.myshop.manager;

import android.content.Context;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.GoodsAliPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopPresenter implements ShopContract.presenter {

	private ShopContract.View mView;
	private Context context;

	/**
	 * The context is handed to every BaseObserver, and all results go to mView.
	 */
	public ShopPresenter(Context context, ShopContract.View mView) {
		this.context=context;
		this.mView=mView;
	}


	@Override
	public void getCategory(Long parentId,int type) {
		RetrofitUtil.getInstance().initRetrofit()
				.getShopCategory(parentId,type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ShopCategoryData>(context,true) {
					@Override
					protected void onSuccess(BaseResult<ShopCategoryData> baseResult) throws Exception {
						// Codes are compared with equals, so a null code in the reply would throw
						// here.
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							mView.updateCategory(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						}else {
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						// Failures that are not network errors are not forwarded to the view.
						if (netWorkError) {
							mView.error(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});

	}

	@Override
	public void getShop1688Goods(Long categoryId,String keyword,int page) {
		// Page size is fixed at 20; a category of 0 and an empty keyword are sent as given.
		RetrofitUtil.getInstance().initRetrofit()
				.getGoods1688(categoryId,keyword,page,20)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<GoodsAliPageList>(context,true) {
					@Override
					protected void onSuccess(BaseResult<GoodsAliPageList> baseResult) throws Exception {
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							mView.updateListData(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						}else {
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						if (netWorkError) {
							mView.error(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});
	}

	@Override
	public void importGoods(ArrayList<String> goodsIds) {
		// The id list becomes a JSON array of strings, for example ["11","12"].
		String jsonStr = GsonUtil.getGson().toJson(goodsIds);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, jsonStr);
		RetrofitUtil.getInstance().initRetrofit()
				.importGoods(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<String>(context,true) {
					@Override
					protected void onSuccess(BaseResult<String> baseResult) throws Exception {
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							mView.updateResult(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						} else{
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						if (netWorkError) {
							// Only a toast is shown here, so the view's spinners and page counter
							// are left as they are.
							ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});

	}

	@Override
	public void getShopGoods(int page) {
		// Uses the same page size of 20 and replies through updateList.
		RetrofitUtil.getInstance().initRetrofit()
				.getShopGoods(page,20)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<GoodsPageList>(context,true) {
					@Override
					protected void onSuccess(BaseResult<GoodsPageList> baseResult) throws Exception {
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							mView.updateList(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						} else{
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						if (netWorkError) {
							mView.error(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});
	}

	@Override
	public void changeGoods(GoodsData goodsData) {
		// The whole GoodsData object is serialized as the request body.
		String jsonStr = GsonUtil.getGson().toJson(goodsData);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, jsonStr);
		RetrofitUtil.getInstance().initRetrofit()
				.changeGoodsStatus(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<String>(context,true) {
					@Override
					protected void onSuccess(BaseResult<String> baseResult) throws Exception {
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							mView.updateResult(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						}else{
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						if (netWorkError) {
							ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});
	}

	@Override
	public void deleteGoods(Long goodsId) {
		RetrofitUtil.getInstance().initRetrofit()
				.deleteShopGoods(goodsId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<String>(context,true) {
					@Override
					protected void onSuccess(BaseResult<String> baseResult) throws Exception {
						if (baseResult.getCode().equals(ResultCodeUtils.SUCCESS)) {
							// A successful delete goes to updateDelResult rather than
							// updateResult.
							mView.updateDelResult(baseResult);
						} else if (baseResult.getCode().equals(ResultCodeUtils.OVERDUE)){
							mView.goLogin();
						}else {
							mView.error(baseResult.getMsg());
						}
					}

					@Override
					protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
						if (netWorkError) {
							mView.error(mContext.getResources().getString(R.string.netWork_error));
						}
					}
				});
	}
}
