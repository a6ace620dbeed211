/*
 * Shows the current user's team members in a pull-to-refresh list and lets the user pick some of
 * them, then hands the pick back to the caller. The selection lives in strResult as a run of
 * ";id;" tokens. Row checkboxes add or remove single tokens, while the All and four type buttons
 * rebuild the whole string from the loaded list through setCheckResult and addStrString. Rows
 * arrive from SpecialPresenter in updateData, and search narrows the shown rows through onSearch
 * without touching the selection. The confirm and clear buttons put the string in the "result"
 * extra with RESULT_OK and finish.
 */
package com.lanbevan.bj.page.special;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseRecyclerAdapter;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.base.SmartViewHolder;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.ActivityTuanduiBinding;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@SuppressLint("UseCompatLoadingForDrawables")
public class TuanDuiActivity extends BaseActivity implements SpecialContract.View, View.OnClickListener {
    private ActivityTuanduiBinding binding;
    private Context mContext;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<RecommendData> mAdapter;

    private SpecialPresenter mPresenter;
    private TextView tvTask;
    /**
     * Fixed sample record built in initView and put at the top of each loaded list when the
     * logged-in user's id is "1".
     */
    public RecommendData recommendData;
    /**
     * arrayList holds the last loaded members and is what filters and search read; searchList is
     * reused for search hits and cleared before each search.
     */
    private ArrayList<RecommendData> arrayList, searchList;
    /**
     * Selected ids, each wrapped as ";id;", seeded from the "key_result" extra and sent back in
     * the same format. Membership is tested with contains on the wrapped id, so ";5;" never
     * matches inside ";15;".
     */
    private String strResult = "";
    /**
     * 1, the default when the extra is absent, loads rows through getTeamNumber and labels the
     * page 我的直推; any other value loads through getTeamIndirect and labels it 我的间推.
     */
    private int teamType;
    /**
     * Filter toggles. isAll excludes the four type flags, but the type flags may be on together,
     * and their matches are joined.
     */
    private boolean isAll,isType1,isType2,isType3,isType4;
    /**
     * Size reported by StringUtils.getStringListSize for strResult, shown on the confirm button.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTuanduiBinding.inflate(getLayoutInflater());
        teamType = getIntent().getIntExtra("key_type",1);
        strResult = getIntent().getStringExtra("key_result");

        setContentView(binding.getRoot());
        mContext = this;
        initView();
        // The presenter is built after initView; the refresh listener set there reads mPresenter
        // only when a refresh fires.
        mPresenter = new SpecialPresenter(this,this);
        if(teamType == 1){
            mPresenter.getTeamNumber();
            binding.textView20.setText("我的直推");
        }else{
            mPresenter.getTeamIndirect();
            binding.textView20.setText("我的间推");
        }

    }

    @SuppressLint("SetTextI18n")
    public void initView(){
        // Both lists start empty, so setCheckResult and onSearch work on nothing until the first
        // load arrives.
        arrayList = new ArrayList<>() ;
        searchList = new ArrayList<>();
        mRefreshLayout = binding.refreshLayout ;
        mRecyclerView = binding.recyclerView ;

        tvTask = binding.tvTask ;
        tvTask.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.tvType1.setOnClickListener(this);
        binding.tvType2.setOnClickListener(this);
        binding.tvType3.setOnClickListener(this);
        binding.tvType4.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvKeySearch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before the next line, because setAdapter is what creates mAdapter.
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads from the same source that onCreate picked by teamType.
                if(teamType == 1){
                    mPresenter.getTeamNumber();
                }else{
                    mPresenter.getTeamIndirect();
                }
            }
        });

        // Labels the confirm button from the size of the incoming selection; zero falls back to
        // the plain 确 定 label.
        count = StringUtils.getStringListSize(strResult);
        if(count > 0){
            tvTask.setText("确定("+count+")");
        }else{
            tvTask.setText("确 定 ");
        }

        // Sample record with fixed field values; isFlag "1" and active true make it match the
        // type1 and type3 filters.
        recommendData = new RecommendData() ;
        recommendData.setUserId(1L);
        recommendData.setPhone("13000000000");
        recommendData.setTag1("会");
        recommendData.setTag2("股");
        recommendData.setTag3("合");
        recommendData.setActive(true);
        recommendData.setIsFlag("1");
        recommendData.setUserName("张三");
        recommendData.setCreateTime("20203-01-01");
    }

    @Override
    public void updateData(BaseResult<ArrayList<RecommendData>> result) {
        // Ends the refresh spinner before the list is swapped.
        mRefreshLayout.finishRefresh();
        // Replaces the list outright, so later filters and searches read the new data. The
        // selection string is kept, so rows whose ids it holds show as checked.
        arrayList = result.getData();

        // Only the user whose id is "1" gets the sample record. It goes into each freshly
        // delivered list, so it appears once per load.
        if(UserData.getInst().appUser.userId.equals("1")){
            arrayList.add(0,recommendData);
        }
        mAdapter.refresh(arrayList);
    }

    @Override
    public void updateImage(BaseResult<String> result) {}
    @Override
    public void updateResult(BaseResult<String> result) {
    }

    @Override
    public void updateTaskTab(BaseResult<ArrayList<SystemTaskTab>> result) {}

    @Override
    public void updateTaskData(BaseResult<ArrayList<SystemTaskData>> result) {}
    @Override
    public void updateMyTaskData(BaseResult<ArrayList<TaskData>> result) {}
    @Override
    public void updateNumber(BaseResult<TaskNumberData> result) {}
    @Override
    public void updateUseInfo(BaseResult<UserInfoData> result) {}
    @Override
    public void updateNull() {}

    @Override
    public void goLogin() {
        // Passes null to DataStore.saveUser before UtilsMag.outExit, both on the application
        // context.
        DataStore.saveUser(LLApplication.mApp,null) ;
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        // Empty or null messages are dropped; others go to Utils.getResponesError.
        if(!TextUtils.isEmpty(msg)){
            Utils.getResponesError(msg);
        }
    }

    public void setAdapter(){
        // The adapter starts empty; updateData and onSearch swap rows in through refresh.
        ArrayList<RecommendData> list = new ArrayList<>() ;
        mAdapter = new BaseRecyclerAdapter<RecommendData>(list,R.layout.tuandui_item_list,null) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RecommendData model, int position) {
                CheckBox checkView = holder.itemView.findViewById(R.id.check_view);
                TextView time = holder.itemView.findViewById(R.id.time);
                ImageView huoyue = holder.itemView.findViewById(R.id.huoyue);
                TextView name = holder.itemView.findViewById(R.id.name);
                ImageView imggu = holder.itemView.findViewById(R.id.imggu);
                ImageView imghe = holder.itemView.findViewById(R.id.imghe);
                String uName = model.getUserName() ;
                // Names over 8 characters are cut to their first 8 plus "...". For example, a
                // 10-character name shows 8 characters and the dots.
                if(model.getUserName().length() > 8){
                    uName = model.getUserName().substring(0,8)+"..." ;
                    name.setText(uName);
                }else{
                    name.setText(uName);
                }
                name.setText(uName);
                time.setText(model.getCreateTime());

                // The tag is set before setChecked. A listener left on a recycled view from an
                // earlier bind therefore reads this row's model. Because the checked state below
                // mirrors strResult, that listener's add or remove changes nothing.
                checkView.setTag(model);
                if(model.isActive()){
                    huoyue.setBackgroundResource(R.mipmap.huoyue_en);
                }else{
                    huoyue.setBackgroundResource(R.mipmap.huoyue_un);
                }

                // The 股 and 合 icons show only on exact tag matches; tag1 is not read here.
                if(!TextUtils.isEmpty(model.getTag2()) && model.getTag2().equals("股")){
                    imggu.setVisibility(View.VISIBLE);
                }else{
                    imggu.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(model.getTag3()) && model.getTag3().equals("合")){
                    imghe.setVisibility(View.VISIBLE);
                }else{
                    imghe.setVisibility(View.GONE);
                }

                // The checked state comes from strResult, not from the view, so recycled rows show
                // their own model's state.
                if(strResult.contains(";"+model.getUserId()+";")){
                    checkView.setChecked(true);
                }else{
                    checkView.setChecked(false);
                }

                // Each bind replaces the listener. Toggling adds or removes this row's ";id;"
                // token and recounts. It does not rebuild the string, so hand-made ticks stay
                // until a filter button is pressed.
                checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RecommendData ms = (RecommendData) buttonView.getTag() ;
                        if(isChecked){
                            if(!strResult.contains(";"+ms.getUserId()+";")){
                                strResult += ";"+ms.getUserId()+";" ;
                            }
                        }else{
                            strResult = strResult.replace(";"+ms.getUserId()+";","") ;
                        }
                        count = StringUtils.getStringListSize(strResult);
                        if(count > 0){
                            binding.tvTask.setText("确定("+count+")");
                        }else{
                            binding.tvTask.setText("确 定 ");
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_all:
                // Pressing All while it is on turns it off and leaves the type flags off. Turning
                // it on clears the four type flags, which is why all five views are repainted
                // here.
                if(isAll){
                    isAll = false ;
                }else{
                    isAll = true ;
                    isType1 = false ;
                    isType2 = false ;
                    isType3 = false ;
                    isType4 = false ;
                }
                // Restores the full list first, so the rows shown match the list the filter reads.
                cancelSearch();
                setCheckView(binding.tvAll,isAll);
                setCheckView(binding.tvType1,isType1);
                setCheckView(binding.tvType2,isType2);
                setCheckView(binding.tvType3,isType3);
                setCheckView(binding.tvType4,isType4);
                // Replaces the selection, discarding hand-made ticks.
                setCheckResult();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_type1:
                // Turning a type on clears isAll. setCheckView also repaints the All button from
                // isAll, so its highlight drops in the same call.
                if(isType1){
                    isType1 = false ;
                }else{
                    isAll = false ;
                    isType1 = true ;
                }
                cancelSearch();
                setCheckView(binding.tvType1,isType1);
                setCheckResult();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_type2:
                if(isType2){
                    isType2 = false ;
                }else{
                    isAll = false ;
                    isType2 = true ;
                }
                cancelSearch();
                setCheckView(binding.tvType2,isType2);
                setCheckResult();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_type3:
                if(isType3){
                    isType3 = false ;
                }else{
                    isAll = false ;
                    isType3 = true ;
                }
                cancelSearch();
                setCheckView(binding.tvType3,isType3);
                setCheckResult();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_type4:
                if(isType4){
                    isType4 = false ;
                }else{
                    isAll = false ;
                    isType4 = true ;
                }
                cancelSearch();
                setCheckView(binding.tvType4,isType4);
                setCheckResult();
                mAdapter.notifyDataSetChanged();
                break;
            // Empties the selection and returns it at once.
            case R.id.tv_Clear:
                strResult = "";
                mAdapter.notifyDataSetChanged();

                // The launching intent is reused as result data, so its own extras go back along
                // with "result".
                Intent intentclear = getIntent();
                intentclear.putExtra("result",strResult);
                setResult(RESULT_OK,intentclear);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // The search button toggles the panel; hiding it goes through cancelSearch so the
                // full list returns.
                if(binding.layoutSearch.getVisibility() == View.GONE){
                    binding.layoutSearch.setVisibility(View.VISIBLE);
                }else{
                    cancelSearch();
                }
                break;
            case R.id.tv_cancel:
                cancelSearch();
                break;
            case R.id.tv_key_search:
                // An empty key shows a toast instead of searching.
                if(!TextUtils.isEmpty(binding.etKey.getText().toString())){
                    onSearch(binding.etKey.getText().toString());
                }else{
                    ToastUtil.show("请输入搜索关键字");
                }
                break;
            case R.id.tv_task:
                Intent intent = getIntent();
                intent.putExtra("result",strResult);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Paints the given button as selected (bg_main background, white text) or plain (white
     * background, text_333 text), then always repaints the All button from isAll.
     */
    public void setCheckView(TextView view,boolean isCheck){
        if(isCheck){
            view.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            view.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }

        if(isAll){
            binding.tvAll.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            binding.tvAll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            binding.tvAll.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }
    }

    /**
     * Rebuilds the selection from scratch over the whole loaded list, not the search hits. It
     * starts from a lone ";". For example, with All on and ids 5 and 7 the result is ";;5;;7;".
     * With no flag set, the string stays ";".
     */
    public void setCheckResult(){
        strResult = ";";
        for(int i=0;i<arrayList.size();i++){
            if(isAll){
                // With "all", every id is added as its own ";id;" entry.
                addStrString(""+arrayList.get(i).getUserId());
            }else{
                // isFlag "1" matches type1 and any other value matches type2; active matches type3
                // and inactive matches type4. An id matched by several flags is added once,
                // because addStrString checks for it first.
                if(isType1 && arrayList.get(i).getIsFlag().equals("1")){
                    addStrString(""+arrayList.get(i).getUserId());
                }
                if(isType2 && !arrayList.get(i).getIsFlag().equals("1")){
                    addStrString(""+arrayList.get(i).getUserId());
                }
                if(isType3 && arrayList.get(i).isActive()){
                    addStrString(""+arrayList.get(i).getUserId());
                }
                if(isType4 && !arrayList.get(i).isActive()){
                    addStrString(""+arrayList.get(i).getUserId());
                }
            }
        }
        LogUtils.e("result---"+strResult);
        count = StringUtils.getStringListSize(strResult);
        if(count > 0){
            binding.tvTask.setText("确定("+count+")");
        }else{
            binding.tvTask.setText("确 定 ");
        }
    }

    /**
     * Appends ";id;" only when that token is absent, keeping each id once.
     */
    public void addStrString(String userId){
        if(!strResult.contains(";"+userId+";")){
            strResult += ";"+userId+";";
        }
    }

    /**
     * An empty key shows the full list again. Otherwise it collects into searchList the rows whose
     * user name or phone contains the key as a case-sensitive substring. The selection is
     * untouched, so hidden rows keep their checks.
     */
    public void onSearch(String strPhone){
        if(TextUtils.isEmpty(strPhone)){
            mAdapter.refresh(arrayList);
            mAdapter.notifyDataSetChanged();
        }else{
            searchList.clear();
            for(int i=0;i<arrayList.size();i++){
                if(arrayList.get(i).getUserName().contains(strPhone) || arrayList.get(i).getPhone().contains(strPhone)){
                    searchList.add(arrayList.get(i));
                }
            }
            mAdapter.refresh(searchList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while the panel is hidden. Otherwise it clears the key and hides the panel, and
     * through onSearch with the now-empty key shows the full list.
     */
    public void cancelSearch(){
        if(binding.layoutSearch.getVisibility() == View.VISIBLE){
            binding.etKey.setText("");
            binding.layoutSearch.setVisibility(View.GONE);
            onSearch(binding.etKey.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and adapter references when the activity is destroyed.
        mPresenter = null;
        if(mAdapter != null){
            mAdapter = null ;
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

}
