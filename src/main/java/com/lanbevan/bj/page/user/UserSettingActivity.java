/*
 * Builds the account settings screen: onCreate inflates the view binding, shows the app version,
 * and wires each row to launch another screen, open system display settings, clear cached image
 * folders or log out. Which rows appear depends on the current user from UserData: a partner flag
 * of "1" unlocks the partner service row, and membership in comma-separated user-id lists read
 * from string resources unlocks the team-service rows. The team-service header toggles its child
 * rows, keeping its expanded state in the header view's tag. Badge counts for pending reviews and
 * after-sales items are filled in onCreate and filled again when event code 10004 arrives through
 * onEvent.
 */
package com.lanbevan.bj.page.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbevan.bj.R;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.databinding.ActivityUsersettingBinding;
import com.lanbevan.bj.page.login.AccountOutActivity;
import com.lanbevan.bj.page.login.PolicyActivity;
import com.lanbevan.bj.page.login.RestPassActivity;
import com.lanbevan.bj.page.my.MyInfoActivity;
import com.lanbevan.bj.page.share.WechatCircleUploadActivity;
import com.lanbevan.bj.page.shop.vxv.OrderPhoneActivity;
import com.lanbevan.bj.page.special.AddTaskActivity;
import com.lanbevan.bj.page.special.TaskReviewActivity;
import com.lanbevan.bj.page.task.service.ServiceVivActivity;
import com.lanbevan.bj.page.team.EmployeeOptionActivity;
import com.lanbevan.bj.page.update.CheckVersion;
import com.lanbevan.bj.page.user.address.AddressActivity;
import com.lanbevan.bj.page.user.bindcard.AddCardActivity;
import com.lanbevan.bj.page.user.task.TaskShenHeListActivity;
import com.lanbevan.bj.utils.Event;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class UserSettingActivity extends BaseActivity {


    /**
     * Replaced by a new instance on every tap of the check-update row, so it only ever refers to
     * the most recent check.
     */
    private CheckVersion checkVersion;
    /**
     * Always this activity, assigned in onCreate before any listener can run.
     */
    private Context mContext;
    /**
     * Created in onCreate and read by onEvent, so events are expected only after onCreate has run.
     */
    private ActivityUsersettingBinding binding;

    /**
     * Returns true so the base class's event-bus handling applies to this screen; onEvent below is
     * where those events arrive here.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUsersettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        LinearLayout info = binding.info;
        ImageView back = binding.back;
        LinearLayout huancun = binding.huancun;
        LinearLayout resetpassword = binding.resetpassword;

        // getAppVersionName returns "" when the name is missing or the lookup fails, so the label
        // then ends in a bare "V".
        binding.textView16.setText("众赢 V" + getAppVersionName(mContext));
        resetpassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, RestPassActivity.class);
                startActivity(intent);

            }
        });

        binding.layoutTask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, AddTaskActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutWait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, TaskShenHeListActivity.class);
                startActivity(intent);
            }
        });

        binding.mycard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, AddCardActivity.class);
                startActivity(intent);
            }
        });

        binding.btnFont.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                startActivity(intent);
            }
        });

        binding.layoutAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutAbout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutOutAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most rows this intent uses mContext, which is the same activity instance.
                Intent intent = new Intent(mContext, AccountOutActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the literal means a null partnerFlag counts as not a partner
                // instead of throwing. The row is only made visible for partners further down, but
                // the flag is checked again here at tap time.
                if ("1".equals(UserData.getInst().getAppUser().partnerFlag)) {
                    Intent intent = new Intent(mContext, ServiceVivActivity.class);
                    startActivity(intent);
                } else {
                    // Both callbacks are empty: the dialog only informs the user and dismissing it
                    // does nothing else.
                    DialogUtil.customOkDialog(mContext,
                            "您还不是合伙人，请先购买微小V手机，成为合伙人！", new DialogUtil.onCallBack() {
                                @Override
                                public void Confirm() {
                                }

                                @Override
                                public void Cancel() {
                                }

                            });
                }

            }
        });


        back.setOnClickListener(view -> finish());
        info.setOnClickListener(view -> {
            Intent intent = new Intent(UserSettingActivity.this, MyInfoActivity.class);
            startActivity(intent);
        });

        binding.layoutCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh checker bound to this activity and starts an update
                // check with true as its argument.
                checkVersion = new CheckVersion(UserSettingActivity.this, mContext);
                checkVersion.checkUpdate(true);
            }
        });


        // The resource is split on commas with no trimming, so each id must match exactly; for
        // "12,34" the list is ["12","34"], and an entry written as " 34" would not match "34".
        // Users not in the list keep the row hidden, and it then gets no click listener.
        if (Arrays.asList(getString(R.string.employee_option_user_ids).split(",")).contains(UserData.getInst().appUser.userId)) {
            binding.employeeOption.setVisibility(View.VISIBLE);
            binding.employeeOptionLine.setVisibility(View.VISIBLE);
            binding.employeeOption.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserSettingActivity.this, EmployeeOptionActivity.class);
                    startActivity(intent);
                }
            });
        }


        binding.userAgreement.setOnClickListener(view -> {
            // This row and the privacy row open the same screen; the only difference is the
            // key_type extra, which this row leaves out.
            Intent intent = new Intent(UserSettingActivity.this, PolicyActivity.class);
            startActivity(intent);
        });

        binding.privacyPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(UserSettingActivity.this, PolicyActivity.class);
            // The value 1 under key_type is what separates the privacy policy from the user
            // agreement when the shared screen reads it.
            intent.putExtra("key_type", 1);
            startActivity(intent);
        });


        huancun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three folders are deleted in turn: the compressed-image store path, then images
                // and cache under the app's files directory.
                SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
                String filePath = mContext.getFilesDir() + "/" + "images" + "/";
                SavePhoto.deleteDirectory(mContext, filePath);
                String cachePath = mContext.getFilesDir() + "/" + "cache" + "/";
                SavePhoto.deleteDirectory(mContext, cachePath);

                // The toast is posted to the main looper 500 ms later regardless of what the
                // deletions did, so it appears even if a folder was absent.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("缓存删除成功");
                    }
                }, 500);
            }
        });


        //点击登出按钮
        binding.outloginbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out needs confirmation; Cancel is empty, so dismissing leaves the
                // session untouched.
                DialogUtil.customDialog(UserSettingActivity.this, new DialogUtil.onCallBack() {
                    @Override
                    public void Confirm() {

                        //点击确定

                        DataStore.saveUser(UserSettingActivity.this, null);

                        // 跳转登录页
                        UtilsMag.outExit(UserSettingActivity.this);

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        });

        //合伙人专属服务
        if ("1".equals(UserData.getInst().getAppUser().partnerFlag)) {
            // Only shown for partners; for everyone else the row keeps whatever visibility the
            // layout gives it.
            binding.layoutService.setVisibility(View.VISIBLE);
        }

        //发布任务
        List<String> systemTaskUserIds = Arrays.asList(getString(R.string.system_task_user_ids).split(","));
        //手机接单
        List<String> phoneOrderUserIds = Arrays.asList(getString(R.string.phone_order_user_ids).split(","));
        //手机订单、审核任务
        List<String> superUserIds = Arrays.asList(getString(R.string.super_user_ids).split(","));
        //售后服务
        List<String> tradeUserIds = Arrays.asList(getString(R.string.trade_system_user_ids).split(","));
        //上架微信朋友圈
        List<String> wechatCircleUserIds = Arrays.asList(getString(R.string.wechat_circle_upload_user_ids).split(","));
        //判断是否有权限展示对应功能，如果都没有不展示该信息
        if (systemTaskUserIds.contains(UserData.getInst().appUser.userId) ||
                phoneOrderUserIds.contains(UserData.getInst().appUser.userId) ||
                superUserIds.contains(UserData.getInst().appUser.userId) ||
                tradeUserIds.contains(UserData.getInst().appUser.userId) ||
                wechatCircleUserIds.contains(UserData.getInst().appUser.userId)) {
            // The header appears if the user is in at least one of the five lists; a user in none
            // of them gets no way to reach the team rows. These lists are built once here and
            // captured by the toggle listener below, so resource lists are not re-read on each
            // tap.
            binding.layoutTeamService.setVisibility(View.VISIBLE);
        }

        //手机接单
        binding.phoneOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, OrderPhoneActivity.class);
                startActivity(intent);
            }
        });

        //手机订单
        binding.mobileOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, MobileOrderActivity.class);
                startActivity(intent);
            }
        });

        //审核任务
        binding.taskReview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, TaskReviewActivity.class);
                startActivity(intent);
            }
        });

        //团队服务展开收起
        binding.layoutTeamService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag counts as collapsed, so the first tap always takes the expand branch.
                // After that the tag flips between true and false on each tap.
                if (binding.layoutTeamService.getTag() != null && (boolean) binding.layoutTeamService.getTag()) {
                    // Collapsing hides all six rows unconditionally, so rows the user may not see
                    // are hidden too, which has no visible effect.
                    binding.layoutTask.setVisibility(View.GONE);
                    binding.phoneOrder.setVisibility(View.GONE);
                    binding.mobileOrder.setVisibility(View.GONE);
                    binding.taskReview.setVisibility(View.GONE);
                    binding.afterSalesService.setVisibility(View.GONE);
                    binding.wechatCircleUpload.setVisibility(View.GONE);
                    // Collapsed state pairs false in the tag with the icon_up drawable; expanded
                    // pairs true with icon_down1.
                    binding.layoutTeamService.setTag(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    binding.tvTeamService.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    //判断是否有权限展示对应功能，如果没有则不展示该功能
                    if (systemTaskUserIds.contains(UserData.getInst().appUser.userId)) {
                        binding.layoutTask.setVisibility(View.VISIBLE);
                    }
                    //手机接单
                    if (phoneOrderUserIds.contains(UserData.getInst().appUser.userId)) {
                        binding.phoneOrder.setVisibility(View.VISIBLE);
                    }
                    //手机订单、审核任务
                    if (superUserIds.contains(UserData.getInst().appUser.userId)) {
                        // The super-user list gates two rows together: mobile orders and task
                        // review.
                        binding.mobileOrder.setVisibility(View.VISIBLE);
                        binding.taskReview.setVisibility(View.VISIBLE);
                    }
                    //售后服务
                    if (tradeUserIds.contains(UserData.getInst().appUser.userId)) {
                        binding.afterSalesService.setVisibility(View.VISIBLE);
                    }

                    //上架微信朋友圈
                    if (wechatCircleUserIds.contains(UserData.getInst().appUser.userId)) {
                        binding.wechatCircleUpload.setVisibility(View.VISIBLE);
                    }

                    // The tag is set to true even if no child row was made visible, so the next
                    // tap still collapses.
                    binding.layoutTeamService.setTag(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down1);
                    binding.tvTeamService.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        });

        //售后服务
        binding.afterSalesService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, AfterSalesServiceActivity.class);
                startActivity(intent);
            }
        });

        //上架微信朋友圈
        binding.wechatCircleUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSettingActivity.this, WechatCircleUploadActivity.class);
                startActivity(intent);
            }
        });

        //是否展示待审核数量/售后数量
        if (UserData.getInst().getMyWaitNumber() > 0) {
            binding.tvWaitNumber.setText("" + UserData.getInst().getMyWaitNumber());
            binding.tvWaitNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvWaitNumber.setVisibility(View.GONE);
        }
        if (UserData.getInst().getNewVxvPostSaleNum() > 0) {
            binding.tvServiceNumber.setText("" + UserData.getInst().getNewVxvPostSaleNum());
            binding.tvServiceNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvServiceNumber.setVisibility(View.GONE);
        }

        //当字体有偏移的时候，展示恢复默认字体
        Resources v = super.getResources();
        // Any system font scale other than exactly 1.0, larger or smaller, reveals the row that
        // opens the system display settings so the user can restore it.
        if (v.getConfiguration().fontScale != 1.0f){
            binding.btnFont.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles two event codes: 10000 closes this screen, and 10004 re-reads the badge counts from
     * UserData. Any other code is passed only to the base class.
     */
    @Override
    protected void onEvent(Event event) {
        super.onEvent(event);
        // Codes other than 10000 and 10004 fall through the switch with no effect here.
        switch(event.getCode()){
            case 10000:
                finish();
                break;
            case 10004:
                //是否展示待审核数量/售后数量
                if (UserData.getInst().getMyWaitNumber() > 0) {
                    binding.tvWaitNumber.setText("" + UserData.getInst().getMyWaitNumber());
                    binding.tvWaitNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWaitNumber.setVisibility(View.GONE);
                }
                if (UserData.getInst().getNewVxvPostSaleNum() > 0) {
                    binding.tvServiceNumber.setText("" + UserData.getInst().getNewVxvPostSaleNum());
                    binding.tvServiceNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.tvServiceNumber.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * 获取当前App版本名
     *
     * @param context 上下文
     * @return versionName 版本名
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName) || versionName.length() <= 0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Only delegates to the base class; listeners are owned by this activity's views and need no
     * separate teardown here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
