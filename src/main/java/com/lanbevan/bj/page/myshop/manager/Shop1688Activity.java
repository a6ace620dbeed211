/*
 * Lets the user browse a paged, searchable list of remote goods, narrow it with a three-level
 * category picker, select items and import them. Each category button asks the presenter for
 * categories, and the reply comes back through updateCategory, which builds a popup for the level
 * stored in showType. A pick in that popup sets categoryId, and every search, refresh and
 * load-more sends categoryId with the keyword and page. Goods pages return through updateListData,
 * which replaces the grid on page 1 and appends otherwise; the adapter holds the selection as a
 * ";"-joined id string that submit splits and sends to importGoods, and a successful import
 * reloads page 1.
 */
package com.lanbevan.bj.page.myshop.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.GoodsAliData;
import com.lanbevan.bj.data.goods.GoodsAliPageList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.databinding.ActivityShop1688Binding;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class Shop1688Activity extends BaseActivity implements ShopContract.View {

	private ActivityShop1688Binding binding;
	private Context mContext;

	private ShopPresenter mPresenter;
	private GoodsliAdapter mAdapter;
	private RefreshLayout mRefreshLayout;
	/**
	 * 1-based page of the latest goods request; updateListData overwrites it with the page the
	 * server reports, and error steps it back after a failed load-more.
	 */
	private int page=1;
	/**
	 * Item count reported by the server; morData asks for another page only while the adapter
	 * holds fewer items than this.
	 */
	private int total=0;
	/**
	 * Which category level (1, 2 or 3) the pending reply or open popup belongs to; updateCategory
	 * and the item-click handlers check it before acting.
	 */
	private int showType=0;
	/**
	 * categoryId is the category sent with goods searches and is set by the deepest level picked;
	 * categoryId1 keeps the first-level pick so the second-level button can ask for its children.
	 * 0 means no pick.
	 */
	private Long  categoryId,categoryId1;
	private ListPopupWindow mListPop;
	/**
	 * Third-level entries are not stored separately; they are read from the child list of
	 * categoryData2 at subIndex.
	 */
	private ArrayList<ShopCategoryData> categoryData1;
	private ArrayList<ShopCategoryData> categoryData2;
	private TextView nowText;
	/**
	 * Position in categoryData2 of the chosen second-level entry, or -1 when none; the third-level
	 * button does nothing while it is -1.
	 */
	private int subIndex=-1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both ids start at 0, so the second-level button stays inert until a first-level entry is
		// chosen.
		categoryId1=categoryId=0L;
		categoryData1=new ArrayList<>();
		categoryData2=new ArrayList<>();

		binding = ActivityShop1688Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		mContext =this;
		binding.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mPresenter = new ShopPresenter(this,this);

		binding.spCategory1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showType=1;
				nowText=binding.spCategory1;
				// First level is requested with parent 0 and type 1; the popup opens only when the
				// reply reaches updateCategory.
				mPresenter.getCategory(0L,1);
			}
		});
		binding.tvClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing resets the keyword, labels and ids but does not reload; the next search
				// or refresh uses the cleared state.
				binding.etKey.setText("");
				binding.spCategory1.setText("一级类目");
				binding.spCategory2.setText("二级类目");
				binding.spCategory3.setText("三级类目");
				categoryId=0L;
				categoryId1=0L;
				subIndex=-1;
			}
		});

		binding.spCategory2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (categoryId1>0){
					showType=2;
					nowText=binding.spCategory2;
					// Any earlier third-level choice is dropped, so the third-level button stays
					// blocked until a new second-level pick.
					subIndex=-1;
					mPresenter.getCategory(categoryId1,0);
				}
			}
		});
		binding.spCategory3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The third-level popup is built locally from data already loaded, with no
				// request.
				if (subIndex>-1){
					showType=3;
					nowText=binding.spCategory3;
					showListPop();
				}
			}
		});

		binding.tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new search starts again at page 1 and clears the selection, because the
				// selected ids belonged to the previous list.
				page=1;
				mAdapter.setResult("");
				mPresenter.getShop1688Goods(categoryId,binding.etKey.getText().toString(),page);
			}
		});

		binding.btnSect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult();
			}
		});

		binding.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResultList();
			}
		});


		initView();
	}

	// Selects every item not yet imported, as a ";"-separated list of item ids
	public void setResult(){
		ArrayList<GoodsAliData> list=mAdapter.getList();
		String itemIds="";
		for (int i = 0; i < list.size(); i++) {
			// used is compared as the string "0"; with items 11 and 12 where only 11 has "0", the
			// selection becomes "11;".
			if (list.get(i).getUsed().equals("0")) {
				itemIds += list.get(i).getItemId() + ";";
			}
		}
		mAdapter.setResult(itemIds);
	}

	public void setResultList(){
		ArrayList<String> list=new ArrayList<>();
		// The trailing separator leaves empty pieces, which are skipped: "11;12;" gives [11, 12],
		// and an empty string gives no ids, so the toast is shown and no request is sent.
		String[] result=mAdapter.getResult().split(";");
		for (int i = 0; i < result.length; i++) {
			if (!TextUtils.isEmpty(result[i])){
				list.add(result[i]);
			}
		}
		if (list.size()>0){
			mPresenter.importGoods(list);
		}else{
			ToastUtil.show("未选择商品");
		}
	}

	/**
	 * The adapter gets the screen width in pixels; pull-to-refresh reloads page 1 but, unlike the
	 * search button, keeps the current selection.
	 */
	public void initView(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		mAdapter=new GoodsliAdapter(mContext);
		mAdapter.setScreenWidth(screenWidth);
		mRefreshLayout = binding.refreshLayout;
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				morData();
			}
		});

		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				page=1;
				mPresenter.getShop1688Goods(categoryId,binding.etKey.getText().toString(),page);
			}
		});
		binding.gridShop.setAdapter(mAdapter);
	}


	private int screenWidth;
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public Context getCurContext() {
		return mContext;
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	@Override
	public void updateCategory(BaseResult<ShopCategoryData> data) {
		// The reply is handled according to the showType set by the button that requested it.
		if (showType==1) {
			categoryData1=data.getData().getChildList();
			// A new popup is built for each reply and replaces mListPop.
			mListPop = new ListPopupWindow(this);
			mListPop.setAdapter(new ArrayAdapter<>( this,android.R.layout.simple_list_item_1, getList(categoryData1)));
			// Width and height are fixed pixel values.
			mListPop.setWidth(600);
			mListPop.setHeight(1000);
			mListPop.setAnchorView(nowText);
			mListPop.setModal(true);
			mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (showType==1) {
						binding.spCategory1.setText(categoryData1.get(position).getName());
						// A first-level pick becomes both the search category and the parent for
						// second-level requests, and it resets the lower-level labels and
						// subIndex.
						categoryId=categoryData1.get(position).getId();
						categoryId1=categoryData1.get(position).getId();
						subIndex=-1;
						binding.spCategory2.setText("二级类目");
						binding.spCategory3.setText("三级类目");
					}
					mListPop.dismiss();
				}
			});
			mListPop.show();
		}else if (showType==2){
			// A fresh second-level list makes any third-level choice stale, so subIndex and its
			// label are reset.
			categoryData2=data.getData().getChildList();
			subIndex=-1;
			binding.spCategory3.setText("三级类目");
			mListPop = new ListPopupWindow(this);
			mListPop.setAdapter(new ArrayAdapter<>( this,android.R.layout.simple_list_item_1, getList(categoryData2)));
			mListPop.setWidth(600);
			mListPop.setHeight(1000);
			mListPop.setAnchorView(nowText);
			mListPop.setModal(true);
			mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (showType==2) {
						binding.spCategory2.setText(categoryData2.get(position).getName());
						// The second-level pick becomes the search category; its position is kept
						// so the third-level popup can read its children, and the third-level
						// button is shown only when there are children.
						categoryId=categoryData2.get(position).getId();
						subIndex=position;
						if (categoryData2.get(position).getChildList().size()>0){
							binding.spCategory3.setVisibility(View.VISIBLE);
						}else{
							binding.spCategory3.setVisibility(View.INVISIBLE);
						}
					}
					mListPop.dismiss();
				}
			});
			mListPop.show();
		}

	}

	/**
	 * Callers must ensure subIndex > -1, because it indexes categoryData2 directly.
	 */
	public void showListPop(){
		mListPop = new ListPopupWindow(this);
		mListPop.setAdapter(new ArrayAdapter<>( this,android.R.layout.simple_list_item_1, getList(categoryData2.get(subIndex).getChildList())));
		mListPop.setWidth(600);
		mListPop.setHeight(1000);
		mListPop.setAnchorView(nowText);
		mListPop.setModal(true);
		mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (showType==3) {
					binding.spCategory3.setText(categoryData2.get(subIndex).getChildList().get(position).getName());
					// subIndex is left unchanged, so the third-level popup can be reopened for the
					// same parent.
					categoryId=categoryData2.get(subIndex).getChildList().get(position).getId();
				}
				mListPop.dismiss();
			}
		});
		mListPop.show();
	}



	/**
	 * Names are kept in the same order as the input, so a popup position indexes the original list
	 * for its id.
	 */
	public ArrayList<String> getList(ArrayList<ShopCategoryData> categoryData1) {
		ArrayList<String> list = new ArrayList<>();
		for (int i = 0; i < categoryData1.size(); i++) {
			list.add(categoryData1.get(i).getName());
		}
		return list;
	}

	/**
	 * Left empty because this screen loads goods through updateListData.
	 */
	@Override
	public void updateList(BaseResult<GoodsPageList> data) {

	}

	public void morData(){
		// For example, with 20 items of a total of 45, page 2 is requested; once 45 items are
		// loaded, only the load-more spinner is stopped.
		if (mAdapter.getCount()>=0&&mAdapter.getCount()<total){
			page++;
			mPresenter.getShop1688Goods(categoryId,binding.etKey.getText().toString(),page);
		}else{
			mRefreshLayout.finishLoadMore();
		}
	}

	@Override
	public void updateListData(BaseResult<GoodsAliPageList> data) {
		// Both spinners are stopped on every reply, whichever one started the request.
		mRefreshLayout.finishLoadMore();
		mRefreshLayout.finishRefresh();
		if (data.getData()!=null){
			ArrayList<GoodsAliData> goodsData=data.getData().getList();
			total=data.getData().getTotal();
			// Taking the page from the server keeps the next load-more in step with the page
			// actually returned.
			page=data.getData().getPageNum();
			if (page==1){
				mAdapter.setList(goodsData);
				binding.gridShop.smoothScrollToPositionFromTop(0,0);
			}else{
				mAdapter.addList(goodsData);
			}
		}
	}

	/**
	 * After a successful import, the server message is shown, the selection is cleared and page 1
	 * is reloaded with the current filters.
	 */
	@Override
	public void updateResult(BaseResult<String> data) {
		ToastUtil.show(data.getData());
		page=1;
		mAdapter.setResult("");
		mPresenter.getShop1688Goods(categoryId,binding.etKey.getText().toString(),page);
	}

	@Override
	public void updateDelResult(BaseResult<String> data) {

	}

	@Override
	public void goLogin() {
		// Clears the stored user, then calls outExit.
		DataStore.saveUser(LLApplication.mApp,null);
		UtilsMag.outExit(LLApplication.mApp);
	}

	@Override
	public void error(String str) {
		// A failed load-more undoes the increment from morData, so a retry asks for the same page:
		// a failure on page 3 sets page back to 2.
		if (mRefreshLayout.isLoading() && page > 1) {
			page--;
		}
		mRefreshLayout.finishRefresh();
		mRefreshLayout.finishLoadMore();
		// An empty message is not reported.
		if (!TextUtils.isEmpty(str)) {
			Utils.getResponesError(str);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPresenter=null;
	}
}
