/*
 * Hosts four task pages (system, special, newbie and partner) in one container, switched by tab
 * buttons whose visibility comes from the "key_rookie" and "key_partner" extras. The field type
 * records the open tab as 2 to 5. A click on a different tab builds a new fragment,
 * setCheckTextView recolours the tabs and title, and switchFragment hides the current fragment and
 * adds or shows the new one, tracking it in cacheFragment. Badge counts on the system and special
 * tabs are read from UserData at start and again on event 10007. Picked images are passed to the
 * system-task fragment.
 */
package com.lanbevan.bj.page.special;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivitySpecialDoBinding;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.ImageUtil;

public class ZuoSpecialActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySpecialDoBinding binding;

    private Context mContext;
    private TextView tvSystem, tvTask, tvExam;
    private SystemTaskFragment fragment1;
    private SpecialTaskFragment fragment2;
    private NewbieTaskFragment fragment3;
    private PartnerTaskFragment fragment4;

    /**
     * Starts at 1, which matches no tab; onCreate sets it to 2 before the first switch.
     */
    private int type = 1;
    /**
     * Fragment now shown. It stays null until the first switch, so that switch only adds.
     */
    private Fragment cacheFragment;
    private boolean isHaveRookieTask;
    private boolean isHavePartnerTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecialDoBinding.inflate(getLayoutInflater());
        isHaveRookieTask = getIntent().getBooleanExtra("key_rookie",false);
        isHavePartnerTask = getIntent().getBooleanExtra("key_partner",false);

        setContentView(binding.getRoot());
        mContext = this;
        tvSystem = binding.tvSystem;
        tvTask = binding.tvTask;
        tvExam = binding.tvExam;
        binding.rlSystem.setOnClickListener(this);
        binding.rlTask.setOnClickListener(this);
        binding.rlExam.setOnClickListener(this);
        binding.rlPartner.setOnClickListener(this);
        binding.back.setOnClickListener(this);

        if(isHaveRookieTask){
            binding.rlExam.setVisibility(View.VISIBLE);
        }else{
            binding.rlExam.setVisibility(View.GONE);
        }
        if(isHavePartnerTask){
            binding.rlPartner.setVisibility(View.VISIBLE);
        }else{
            binding.rlPartner.setVisibility(View.GONE);
        }

        // With both extras true the special-task tab is hidden; otherwise it shows.
        if(isHaveRookieTask && isHavePartnerTask){
            binding.rlTask.setVisibility(View.GONE);
        }else{
            binding.rlTask.setVisibility(View.VISIBLE);
        }

        removeRestoredFragments(savedInstanceState);
        type = 2;
        fragment1 = new SystemTaskFragment();
        setCheckTextView();
        updateCount();
        // The first switch goes from null, so nothing is hidden and the system page is added.
        switchFragment(cacheFragment, fragment1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_system:
                // Clicking the open tab does nothing. Switching builds a fresh fragment each time,
                // so a revisited page starts anew while the earlier instance stays added but
                // hidden.
                if (type != 2) {
                    type = 2;
                    fragment1 = new SystemTaskFragment();
                    setCheckTextView();
                    switchFragment(cacheFragment, fragment1);
                }
                break;
            case R.id.rl_task:
                if (type != 3) {
                    type = 3;
                    fragment2 = new SpecialTaskFragment();
                    setCheckTextView();
                    switchFragment(cacheFragment, fragment2);
                }
                break;
            case R.id.rl_exam:
                if (type != 4) {
                    type = 4;
                    fragment3 = new NewbieTaskFragment();
                    setCheckTextView();
                    switchFragment(cacheFragment, fragment3);
                }
                break;
            case R.id.rl_partner:
                if (type != 5) {
                    type = 5;
                    fragment4 = new PartnerTaskFragment();
                    setCheckTextView();
                    switchFragment(cacheFragment, fragment4);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    // 切换Fragment
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        // The same instance means there is nothing to do. Otherwise cacheFragment moves to
        // toFragment before the transaction commits.
        if (fromFragment == toFragment) {
            return;
        }
        this.cacheFragment = toFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A freshly built fragment is not yet added, so tab clicks take this branch. The show
        // branch covers an instance already in the manager.
        if (!toFragment.isAdded()) {    // 先判断是否被add过
            if (fromFragment != null) {
                transaction.hide(fromFragment);
            }
            transaction.add(R.id.fragment_content, toFragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            if (fromFragment != null) {
                transaction.hide(fromFragment);
            }
            transaction.show(toFragment).commit(); // 隐藏当前的fragment，显示下一个
        }
    }

    /**
     * Highlights the tab matching type with bg_main, greys the other three with text_666 and sets
     * the title; any other value of type changes nothing.
     */
    private void setCheckTextView() {
        if (this.type == 2) {
            binding.rlSystem.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.rlTask.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlExam.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlPartner.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvTitleBar.setText("系统任务");
        } else if (this.type == 3) {
            binding.rlSystem.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlTask.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.rlExam.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlPartner.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvTitleBar.setText("专属任务");
        } else if (this.type == 4) {
            binding.rlSystem.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlTask.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlExam.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.rlPartner.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.tvTitleBar.setText("新手任务");
        } else if (this.type == 5) {
            binding.rlSystem.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlTask.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlExam.setBackgroundColor(mContext.getResources().getColor(R.color.text_666));
            binding.rlPartner.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
            binding.tvTitleBar.setText("合伙人任务");
        }
    }

    @Override
    protected void onEvent(Event reply) {
        super.onEvent(reply);
        // 任务数量更新事件
        if (reply.getCode() == 10007) {
            updateCount();
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    public void updateCount(){
        //系统任务数量
        if ("1".equals(UserData.getInst().appUser.partnerFlag)) {
            if (UserData.getInst().getSystemNumber() > 0) {
                binding.tvSystemRing.setText("" + UserData.getInst().getSystemNumber());
                binding.tvSystemRing.setVisibility(View.VISIBLE);
            }else{
                binding.tvSystemRing.setVisibility(View.GONE);
            }
        } else {
            binding.tvSystemRing.setVisibility(View.GONE);
        }
        //专属任务
        if (UserData.getInst().getSpeTaskCount() > 0) {
            binding.tvTaskRing.setText("" + UserData.getInst().getSpeTaskCount());
            binding.tvTaskRing.setVisibility(View.VISIBLE);
        } else {
            binding.tvTaskRing.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 reads the picked image's path from the MediaStore DATA column. A null uri,
        // null cursor, missing column or empty cursor leaves nothing to upload.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // 得到图片的全路径
                    Uri uri = data.getData();
                    // 返回的结果：是一个Uri类型
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = uri == null ? null : getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        // 返回的结果：文件在SD卡的路径
                        String imgPath = null;
                        int index = cursor.getColumnIndex(proj[0]);
                        if (index >= 0 && cursor.moveToFirst()) {
                            imgPath = cursor.getString(index);
                        }
                        // The cursor is closed before the upload call.
                        cursor.close();
                        if (imgPath != null) {
                            // Always goes to fragment1, the latest SystemTaskFragment instance,
                            // whichever tab is open.
                            fragment1.uploadAddImage(imgPath);
                        }
                    }
                }
            }
        }

        // Request 100 gets the path from ImageUtil.getRealPathFromURI and passes it on as
        // returned.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                String realPathFromURI = ImageUtil.getRealPathFromURI(mContext, uri);
                fragment1.uploadAddImage(realPathFromURI);
            }
        }

    }

}
