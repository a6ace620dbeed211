/*
 * Runs one version request per checkUpdate call and compares the server's versionCode with the
 * installed one, which it reads from the package manager. Only a strictly higher server code leads
 * to showDialog. The showLatest flag decides whether failures and the up-to-date case are told to
 * the user or stay silent.
 */
package com.lanbevan.bj.page.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.VersionDialog;
import com.lanbevan.bj.data.user.UpdateVersionData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the newest version (/app/sys/version) and, when it is newer than this build,
 * shows the VersionDialog; confirming opens the download address. A forced update cannot be
 * skipped (the dialog hides cancel, and back exits the app through event 10000).
 */
public class CheckVersion {

    private final Activity activity;
    private final Context mContext;

    public CheckVersion(Activity activity, Context context) {
        this.activity = activity;
        this.mContext = context;
    }

    /**
     * @param showLatest when true (a check the user asked for), "already the newest" is told too
     */
    public void checkUpdate(boolean showLatest) {
        RetrofitUtil.getInstance().initRetrofit().geVersion()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateVersionData>(mContext, showLatest) {
                    @Override
                    protected void onSuccess(BaseResult<UpdateVersionData> result) throws Exception {
                        // A non-success code ends the check before data is read; the server
                        // message is shown only for a check the user asked for.
                        if (!result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                            if (showLatest) {
                                ToastUtil.show(result.getMsg());
                            }
                            return;
                        }
                        UpdateVersionData data = result.getData();
                        // Example: installed 12 and server 13 shows the dialog, while server 12 or
                        // null data counts as up to date.
                        if (data != null && data.getVersionCode() > currentVersionCode()) {
                            showDialog(data);
                        } else if (showLatest) {
                            ToastUtil.show("已是最新版本");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (showLatest && isNetWorkError) {
                            ToastUtil.show(mContext.getString(R.string.netWork_error));
                        }
                    }
                });
    }

    private long currentVersionCode() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // API 28 and later expose the long version code; older releases read the int
            // versionCode field.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version then shows
            // the dialog.
            return 0;
        }
    }

    private void showDialog(UpdateVersionData data) {
        // No dialog is shown over an activity that is finishing, since its window is going away.
        if (activity.isFinishing()) {
            return;
        }
        String content = TextUtils.isEmpty(data.getContent()) ? "发现新版本 " + data.getVersionName() : data.getContent();
        // Only the exact string "1" makes the update forced; null or any other value gives an
        // optional dialog.
        new VersionDialog(activity, "1".equals(data.getForceUpdate()), content, (dialog, confirm) -> {
            // Confirming with an empty download address does nothing, and cancelling never starts
            // the view intent.
            if (confirm && !TextUtils.isEmpty(data.getDownloadUrl())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl())));
            }
        }).show();
    }
}
