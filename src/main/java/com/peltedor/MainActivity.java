/*
 * Hosts a bottom tab bar over one fragment container. initFragment builds either a three-tab or a
 * five-tab layout, depending on whether com.other.l.j_3.D reports OpenStatus.AUDIT. onCreate
 * registers a network receiver, binds views, then runs initData. initData builds the tabs, shows a
 * last-watched banner, starts the P2P load with a local sign request, and after one second runs
 * the upgrade request and an ad call. Tab clicks and EventBus tab events share one onClick path
 * that swaps fragments by index, and EventBus registration is tied to onStart and onStop.
 */
package com.peltedor;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.BaseActivity;
import com.BaseApp;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a;
import com.blankj.utilcode.util.e;
import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.l;
import com.event.HomeTabEvent;
import com.event.MineRedDot;
import com.fragment.FilmlibFg;
import com.fragment.HomeFg;
import com.fragment.HomePushFg;
import com.fragment.MineFg;
import com.fragment.RankFg;
import com.fragment.TikTokFg;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.http.api.UpgrageApi;
import com.http.apibean.OpenStatus;
import com.http.apibean.XgloLastWatchVideo;
import com.http.model.HttpData;
import com.lanbevan.bj.R;
import com.other.c;
import com.other.p;
import com.other.q;
import com.other.s;
import com.other.t;
import com.other.z;
import com.sevice.NetBroadcastReceiver;
import com.widget.TabView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All five tabs exist in the layout, but the three-tab branch uses only the first three and
     * hides the rest.
     */
    public TabView xglotab1, xglotab2, xglotab3, xglotab4, xglotab5;
    public RelativeLayout rlLastWatch;
    public FrameLayout flFragment;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy. The two
     * calls must stay paired.
     */
    private NetBroadcastReceiver xglonetworkChangeReceiver = new NetBroadcastReceiver();
    private TabView xglocurrentTab;
    /**
     * List position matches tab order, so tab N corresponds to index N-1 in the k.j calls in
     * onClick.
     */
    private List<Fragment> xglofragments = new ArrayList<>();
    /**
     * Maps HomeTabEvent tab constants to TabViews. It is filled only in the five-tab branch of
     * initFragment.
     */
    private SparseArray xglotabMap = new SparseArray<>();

    /**
     * Assigned only in the three-tab branch and null otherwise, which is why onClick checks it
     * before pausing or resuming.
     */
    public TikTokFg tikTokFg;

    private void initFragment() {

        //审核状态为true
        if (com.other.l.j_3.D(OpenStatus.AUDIT)) {
            // 设置选中和未选中的文字
            xglotab1.a("快看", com.lanbevan.bj.R.mipmap.icon_tab_home,
                    com.lanbevan.bj.R.mipmap.icon_tab_home_selector);
            xglotab2.a("推广", com.lanbevan.bj.R.mipmap.icon_tab_channel,
                    com.lanbevan.bj.R.mipmap.icon_tab_channel_selector);
            xglotab3.a("我的", com.lanbevan.bj.R.mipmap.icon_tab_mine,
                    com.lanbevan.bj.R.mipmap.icon_tab_mine_selector);

            // Three-tab order is TikTokFg at 0, HomePushFg at 1 and MineFg at 2. This is why tab 2
            // maps to HomePushFg here but to RankFg in the five-tab layout.
            tikTokFg = new TikTokFg();
            xglofragments.add(tikTokFg);
            xglofragments.add(new HomePushFg());
            xglofragments.add(new MineFg());

            // The first tab is marked selected before k.c receives index 0, so the highlighted tab
            // and the shown fragment agree from the start.
            xglocurrentTab = xglotab1;
            xglocurrentTab.setonSelected(true);
            k.c(getSupportFragmentManager(),
                    xglofragments, flFragment.getId(), 0);
            // Tabs 4 and 5 are hidden and never get a listener in this branch, so onClick only
            // sees indexes 0 to 2.
            xglotab4.setVisibility(View.GONE);
            xglotab5.setVisibility(View.GONE);

            xglotab1.setOnClickListener(this);
            xglotab2.setOnClickListener(this);
            xglotab3.setOnClickListener(this);
            // Returning here keeps the five-tab setup below from adding more fragments to the same
            // list.
            return;
        }
        // 设置选中和未选中的文字


        xglotab1.a("首页", com.lanbevan.bj.R.mipmap.icon_tab_home,
                com.lanbevan.bj.R.mipmap.icon_tab_home_selector);
        xglotab2.a("排行", com.lanbevan.bj.R.mipmap.icon_tab_rank,
                com.lanbevan.bj.R.mipmap.icon_tab_rank_selector);
        xglotab3.a("分类", com.lanbevan.bj.R.mipmap.icon_tab_channel,
                com.lanbevan.bj.R.mipmap.icon_tab_channel_selector);
        xglotab4.a("分享", com.lanbevan.bj.R.mipmap.icon_tab_share,
                com.lanbevan.bj.R.mipmap.icon_tab_share_selector);
        xglotab5.a("我的", com.lanbevan.bj.R.mipmap.icon_tab_mine,
                com.lanbevan.bj.R.mipmap.icon_tab_mine_selector);

        xglotabMap.put(HomeTabEvent.Companion.getTAB_HOME(), xglotab1);
        xglotabMap.put(HomeTabEvent.Companion.getTAB_RANK(), xglotab2);
        xglotabMap.put(HomeTabEvent.Companion.getTAB_CATE(), xglotab3);
        xglotabMap.put(HomeTabEvent.Companion.getTAB_SHARE(), xglotab4);
        xglotabMap.put(HomeTabEvent.Companion.getTAB_MINE(), xglotab5);

        // Five-tab order is HomeFg 0, RankFg 1, FilmlibFg 2, HomePushFg 3 and MineFg 4, matching
        // tabs 1 to 5.
        xglofragments.add(new HomeFg());
        xglofragments.add(new RankFg());
        xglofragments.add(new FilmlibFg());
        xglofragments.add(new HomePushFg());
        xglofragments.add(new MineFg());
        xglocurrentTab = xglotab1;
        xglocurrentTab.setonSelected(true);
        k.c(getSupportFragmentManager(),
                xglofragments, flFragment.getId(), 0);

        xglotab1.setOnClickListener(this);
        xglotab2.setOnClickListener(this);
        xglotab3.setOnClickListener(this);
        xglotab4.setOnClickListener(this);
        xglotab5.setOnClickListener(this);

    }

    private void apiDeviceSign() {
        // 本地P2P服务端口未就绪时跳过
        if (BaseApp.getInstance().port <= 0) {
            return;
        }
        String url = "http://127.0.0.1:" + BaseApp.getInstance().port + "/control?msg=verify"
                + "&device_id=" + h.a()
                + "&ts=" + System.currentTimeMillis();
        // The response body is only logged through p.b. Exceptions while reading it are swallowed,
        // and network failures are logged with their message.
        t.a(url, new t.b() {
            @Override
            public void a(Response response) {
                try {
                    String result = response.body().string();
                    p.b("=========>>> getSign success " + result);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(IOException e) {
                p.b("=========>>> getSign failed " + e.getMessage());
            }
        });
    }


    /**
     * Only success is overridden. The result goes to com.other.l.j_3.A before checkUpgrade runs,
     * and failures fall through to the proxy's own handling.
     */
    private void apiUpgrage() {
        EasyHttp.post(this)
                .api(new UpgrageApi())
                .request(new HttpCallbackProxy<HttpData<UpgrageApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UpgrageApi.Bean> result) {
                        p.b("==========>>>> apiUpgrage " + l.i(result.getResult()));
                        com.other.l.j_3.A(result.getResult());
                        MainActivity.this.checkUpgrade();
                    }
                });
    }

    private void checkUpgrade() {
    }

    public FrameLayout flAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        e.h(this, true);
        e.f(this, ContextCompat.getColor(this, R.color.translucent));
        setContentView(com.lanbevan.bj.R.layout.activity_main);
        // The receiver is registered for both connectivity changes and proxy changes.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(android.net.Proxy.PROXY_CHANGE_ACTION);
        registerReceiver(xglonetworkChangeReceiver, intentFilter);
        // When s.a returns true, a warning toast is shown, but startup continues either way.
        if (s.a(this)) {
            ToastUtils.v("网络异常，请检查网络且不要开启VPN模式");
        }
        // findView must come before initData, because initData and initFragment use flFragment,
        // rlLastWatch and flAdContainer.
        findView();
        initData();

        com.other.l.j_3.C(1);
    }

    private void findView() {
        xglotab1 = findViewById(com.lanbevan.bj.R.id.xglotab1);
        xglotab2 = findViewById(com.lanbevan.bj.R.id.xglotab2);
        xglotab3 = findViewById(com.lanbevan.bj.R.id.xglotab3);
        xglotab4 = findViewById(com.lanbevan.bj.R.id.xglotab4);
        xglotab5 = findViewById(com.lanbevan.bj.R.id.xglotab5);
        rlLastWatch = findViewById(com.lanbevan.bj.R.id.rlLastWatch);
        flFragment = findViewById(com.lanbevan.bj.R.id.flFragment);
        flAdContainer = findViewById(com.lanbevan.bj.R.id.flAdContainer);
    }


    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // exitTime starts at 0, so the first back press always shows the toast and records the
            // time. Example: a press at 10000 ms then one at 11500 gives a difference of 1500,
            // which is at most 2000, so a.a() runs. A second press at 12500 instead gives 2500,
            // which shows the toast again and resets the timer. Both paths return true, so the
            // back key never reaches the default handling.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.v("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                a.a();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    public void initData() {
        initFragment();


        //是否有上次观看
        final XgloLastWatchVideo lastWatchVideo = q.e(BaseApp.getInstance(), XgloLastWatchVideo.class);
        if (lastWatchVideo != null) {
            TextView tvTitle = findViewById(com.lanbevan.bj.R.id.tvTitle);
            long l = lastWatchVideo.getWatchTime();
            tvTitle.setText("上次观看 " + lastWatchVideo.getName() + "  " + z.a(l));
            //关闭
            findViewById(com.lanbevan.bj.R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlLastWatch.setVisibility(View.GONE);
                }
            });
            //继续观看
            findViewById(com.lanbevan.bj.R.id.tvContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailActivity.invoke(MainActivity.this, lastWatchVideo.getVodId());
                }
            });
            // The banner hides itself after 6000 ms whether or not the close button was used. Both
            // paths only set GONE, so running both has no further effect.
            rlLastWatch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlLastWatch.setVisibility(View.GONE);

                }
            }, 6 * 1000);

        } else {
            rlLastWatch.setVisibility(View.GONE);

        }

        // Exceptions from the P2P load are caught and logged, so the delayed upgrade and ad task
        // below is still scheduled.
        try {
            xgloloadP2pSdk();
        } catch (Exception e) {
            p.b("==========>>> ${e.message}");
        }
        // After a 1000 ms delay, the upgrade request and the ad call for the "10" slot run
        // together on the main thread.
        flAdContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                apiUpgrage();
                c.e_3.g(MainActivity.this, flAdContainer,"10");
            }
        }, 1000);


    }

    /**
     * 加载P2P内核
     */
    private void xgloloadP2pSdk() {
        // Loads only while the port is not positive. apiDeviceSign checks the port again, so the
        // sign request goes out only if the port is positive once loadP2pSdk returns.
        if (BaseApp.port <= 0) {
            BaseApp.loadP2pSdk();
            apiDeviceSign();
        }
    }


    @Override
    public void onClick(View view) {
        // The cast relies on this listener being registered only on the TabViews in initFragment.
        TabView button = (TabView) view;
        // Clicking the tab that is already selected changes nothing.
        if (xglocurrentTab == button) {
            return;
        }
        // The old tab is deselected before the switch, and the new one is marked selected at the
        // end whichever branch ran.
        xglocurrentTab.setonSelected(false);
        xglocurrentTab = button;
        int id = view.getId();
        if (id == xglotab1.getId()) {
            k.j(0, xglofragments);

            // The video fragment resumes when tab 1 is shown and pauses when tab 2 or 3 is shown.
            // Tabs 4 and 5 exist only in the five-tab layout, where tikTokFg is null.
            if (tikTokFg != null) {
                tikTokFg.vodResume();
            }
        } else if (id == xglotab2.getId()) {
            k.j(1, xglofragments);
            if (tikTokFg != null) {
                tikTokFg.vodpause();
            }
        } else if (id == xglotab3.getId()) {
            k.j(2, xglofragments);
            if (tikTokFg != null) {
                tikTokFg.vodpause();
            }
        } else if (id == xglotab4.getId()) {
            k.j(3, xglofragments);

        } else if (id == xglotab5.getId()) {
            k.j(4, xglofragments);
        }

        xglocurrentTab.setonSelected(true);

    }

    /**
     * Both handlers run on the main thread and receive events only between the register call in
     * onStart and the unregister call in onStop.
     */
    @org.greenrobot.eventbus.l(threadMode = ThreadMode.MAIN)
    public void onRedDotEvent(MineRedDot dot) {
        xglotab5.setFlag(dot.isShow());
    }

    /**
     * Routes the event through performClick, so tab switching and video pause or resume follow the
     * same path as a tap.
     */
    @org.greenrobot.eventbus.l(threadMode = ThreadMode.MAIN)
    public void onTabEvent(HomeTabEvent tabEvent) {
        ((TabView) xglotabMap.get(tabEvent.getTab())).performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(xglonetworkChangeReceiver);

    }

    @Override
    public void onStart() {
        com.cc.h.Call(this);
        super.onStart();
        // Registration here and unregistration in onStop keep events from reaching the activity
        // while it is stopped.
        org.greenrobot.eventbus.c.c().o(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.c.c().q(this);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Each restart repeats the ad call with the "8" slot, while the "10" slot runs only once,
        // from initData.
        c.e_3.g(this,flAdContainer,"8");
    }
}
