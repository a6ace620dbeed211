/*
 * Lists share posts fetched through the presenter and, on a tap, hands one post's text and media
 * to ShareWechatUtils. onCreate wires up the list before asking the presenter for data, because
 * updateListData parses each returned map's "content" JSON into ShareData and passes the result to
 * the adapter. A tap goes through shareToWechatCircle, which marks the row as shared, appends
 * three random emoji to the text and then branches. Video posts copy the text and ask for
 * confirmation in a dialog before sharing, while image posts are shared at once. The row is
 * unmarked again when there is nothing to share or the dialog is cancelled.
 */
package com.lanbevan.bj.page.share;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbevan.bj.LLApplication;
import com.lanbevan.bj.UtilsMag;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.data.DataStore;
import com.lanbevan.bj.data.goods.ShareData;
import com.lanbevan.bj.databinding.ActivityShareWechatCircleBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ShareWechatUtils;
import com.lanbevan.bj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShareWechatCircleActivity extends BaseActivity implements ShareWechatCircleContract.View{
    ActivityShareWechatCircleBinding binding;
    private ShareWechatCircleAdapter mAdapter;
    private Context mContext;
    private ShareWechatCirclePresenter mPresenter;
    /**
     * Null until the first successful updateListData and replaced on each response;
     * shareToWechatCircle looks up the tapped row's index in it.
     */
    private List<ShareData> shareDataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityShareWechatCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext=this;
        binding.back.setOnClickListener(v ->   finish());
        initRecyclerView();
        // The adapter must exist before data is requested, since the presenter's answer arrives in
        // updateListData, which writes into it.
        mPresenter=new ShareWechatCirclePresenter(this,this);
        mPresenter.getShareContentList();
    }
    private void initRecyclerView() {
        //初始化 RecyclerView
        mAdapter=new ShareWechatCircleAdapter(mContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnShareClickListener((data, position) -> shareToWechatCircle(data));
    }
    private void shareToWechatCircle(ShareData shareData) {
        if (shareData == null) return;

        // 获取当前点击的 position，用于状态更新
        int position = shareDataList.indexOf(shareData);
        if (position >= 0) {
            // The row is marked before any check, so every failure path below must undo the mark;
            // a confirmed video share and an image share leave it marked.
            mAdapter.setShared(position, true);
        }

        // 拼接文案并添加表情
        String contentWithEmoji = appendRandomEmoji(shareData.getContent());

        ShareWechatUtils shareWechatUtils=new ShareWechatUtils() ;

        if (shareData.isVideo()) {
            // 视频分享
            if (shareData.getVideoUrl() == null || shareData.getVideoUrl().isEmpty()) {
                // An empty URL counts as missing, the same as null.
                ToastUtil.show("没有可分享的视频");
                if (position >= 0) mAdapter.setShared(position, false);
                return;
            }
            // 自动复制文案
            CopyLinkTextHelper.getInstance(mContext).CopyText(contentWithEmoji);
            // 确认后调用微信分享
            String vavstr="文案已复制，视频已下载，\n点转发按钮，进入发朋友圈页面，\n从相册选择视频，粘贴文案发表。";
            // Nothing after this call waits for the user: Cancel removes the row mark, and Confirm
            // starts the share with the text and URL captured here.
            DialogUtil.customContentDialog2(this, vavstr,"转发","取消",new DialogUtil.onCallBack() {
                @Override
                public void Cancel() {
                    if (position >= 0) mAdapter.setShared(position, false);
                }
                @Override
                public void Confirm() {
                   shareWechatUtils.shareVideoToWechatCircle(ShareWechatCircleActivity.this, contentWithEmoji, shareData.getVideoUrl());
                }
            });
        } else {
            // Image posts skip the dialog and the text copy, and the whole image list is passed as
            // it is.
            List<String> imageList = shareData.getImageList();
            if (imageList == null || imageList.isEmpty()) {
                ToastUtil.show("没有可分享的图片");
                if (position >= 0) mAdapter.setShared(position, false);
                return;
            }
            shareWechatUtils.shareToWechatCircle(this, contentWithEmoji, imageList);
        }
    }


    // 在字符串末尾随机追加 3 个表情符号
    private String appendRandomEmoji(String content) {
        // Null or empty content comes back unchanged, with no emoji added.
        if (content == null || content.isEmpty()) return content;

        // There are 26 entries, and the bracketed ones are appended as literal text.
        String[] emojis = {
                "😊", "😄", "😃", "🙂", "😁", "😆", "😂",
                "🎉", "🎈", "✨", "💥", "👏", "🙌", "💪",
                "🌟", "⭐", "🌈", "🔥", "🎁", "[Clap]", "[Beer]", "[Coffee]",
                "[Blessing]", "[Party]", "[Sun]", "[烟花]"
        };

        // A new Random is made on each call and the picks are independent, so repeats can occur;
        // e.g. for "Hi", indices 9, 17 and 9 give "Hi✨🔥✨".
        Random random = new Random();
        int count = 3; // 固定追加 3 个表情

        StringBuilder sb = new StringBuilder(content);
        for (int i = 0; i < count; i++) {
            // nextInt(26) returns 0 to 25, so every entry can be chosen.
            sb.append(emojis[random.nextInt(emojis.length)]);
        }

        return sb.toString();
    }



    @Override
    public void updateResult(BaseResult<String> baseResult) {

    }
    @Override
    public void goLogin() {
        // The stored user is overwritten with null before outExit is called with the application
        // context.
        DataStore.saveUser(LLApplication.mApp, null);
        UtilsMag.outExit(LLApplication.mApp);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void updateListData(BaseResult<List<Map<String, Object>>> baseResult) {
        // A null result or null data leaves the previous list and the adapter unchanged.
        if (baseResult != null && baseResult.getData() != null) {
            try {
                List<Map<String, Object>> dataList = baseResult.getData();
                // A fresh list is built for each response, so old entries never mix with new ones.
                shareDataList = new ArrayList<ShareData>();

                for (Map<String, Object> item : dataList) {
                    // 通过 "content" 取出 JSON 字符串
                    String jsonContent = (String) item.get("content");
                    // Entries without content are skipped, so indexes in the list may not match
                    // those of the response.
                    if (jsonContent == null || jsonContent.isEmpty()) continue;

                    ShareData shareData = GsonUtil.getGson().fromJson(jsonContent, ShareData.class);
                    shareDataList.add(shareData);
                }
                // Adapter 接收解析好的 List<ShareData>
                mAdapter.setList(shareDataList);
            } catch (Exception e) {
                LogUtils.e("ShareWechatCircle", "解析数据失败: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
    //模拟数据
    private ArrayList<ShareData> getMockData() {
        // Builds four fixed entries that cover both share branches: image posts with nine, six and
        // three URLs, and a video post with an empty image list and a set video URL.
        ArrayList<ShareData> list = new ArrayList<>();

        ShareData item1 = new ShareData();
        item1.setContent("是看见的接口开始，货架大健康看就。手机开始的看看了巨大身份看看了，是点击发货发给。是赌博即可收到好看，好客山东附件凯利拉克。回复第三款看，身份看看简历电商非进口量。");
        ArrayList<String> imageList1 = new ArrayList<>();
        imageList1.add("https://images.unsplash.com/photo-1506905925346-21bda4d32df4?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1469474968028-56623f02e42e?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1447752875215-b2761acb3c5d?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1433086966358-54859d0ed716?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1501854140801-50d01698950b?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1472214103451-9374bd1c798e?w=300&h=300&fit=crop");
        imageList1.add("https://images.unsplash.com/photo-1501785888041-af3ef285b470?w=300&h=300&fit=crop");
        item1.setImageList(imageList1);

        item1.setVideo(false);
        list.add(item1);

        ShareData item2 = new ShareData();
        item2.setContent("是看见的接口开始，货架大健康看就。手机开始的看看了巨大身份看看了，是点击发货发给。是赌博即可收到好看，好客山东附件凯利拉克。回复第三款看，身份看看简历电商非进口量。");
        ArrayList<String> imageList2 = new ArrayList<>();
        imageList2.add("https://images.unsplash.com/photo-1506905925346-21bda4d32df4?w=300&h=300&fit=crop");
        imageList2.add("https://images.unsplash.com/photo-1469474968028-56623f02e42e?w=300&h=300&fit=crop");
        imageList2.add("https://images.unsplash.com/photo-1447752875215-b2761acb3c5d?w=300&h=300&fit=crop");
        imageList2.add("https://images.unsplash.com/photo-1433086966358-54859d0ed716?w=300&h=300&fit=crop");
        imageList2.add("https://images.unsplash.com/photo-1501854140801-50d01698950b?w=300&h=300&fit=crop");
        imageList2.add("https://images.unsplash.com/photo-1470071459604-3b5ec3a7fe05?w=300&h=300&fit=crop");
        item2.setImageList(imageList2);
        item2.setVideo(false);
        list.add(item2);

        ShareData item3 = new ShareData();
        item3.setContent("是看见的接口开始，货架大健康看就。手机开始的看看了巨大身份看看了，是点击发货发给。是赌博即可收到好看，好客山东附件凯利拉克。回复第三款看，身份看看简历电商非进口量。");
        item3.setImageList(new ArrayList<>());

        item3.setVideo(true);
        item3.setVideoUrl("https://www.w3schools.com/html/mov_bbb.mp4");
        list.add(item3);
        ShareData item4 = new ShareData();
        item4.setContent("这是第四条测试内容，展示多张图片分享功能。");
        ArrayList<String> imageList4 = new ArrayList<>();
        imageList4.add("https://images.unsplash.com/photo-1441974231531-c6227db76b6e?w=300&h=300&fit=crop");
        imageList4.add("https://images.unsplash.com/photo-1472214103451-9374bd1c798e?w=300&h=300&fit=crop");
        imageList4.add("https://images.unsplash.com/photo-1501785888041-af3ef285b470?w=300&h=300&fit=crop");
        item4.setImageList(imageList4);
        item4.setVideo(false);
        list.add(item4);
        return list;
    }


}
