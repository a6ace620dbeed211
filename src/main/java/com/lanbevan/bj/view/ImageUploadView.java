/*
 * Lets a user attach up to three images in an edit mode, and separately shows already uploaded
 * images in a read-only mode. In edit mode, a tap on an add slot opens a single-image gallery
 * picker. The chosen file is compressed with Luban into ImageCompressUtils.storePath and uploaded
 * as a multipart part together with the current type. The returned URL is then appended to list
 * and updateImageView redraws the slots. setData fills list from a semicolon-joined string and
 * shows it through the showimage views, which open a pager; getUploadUrl joins list back the same
 * way.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.databinding.ViewUploadViewBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.ImagePagerActivity;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.SavePhoto;
import com.lanbevan.bj.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片选择控件
 */
public class ImageUploadView extends LinearLayout {
    private Context mContext;
    /**
     * Sent with every upload. setTypeData must be called before the first upload, otherwise an
     * empty string is sent.
     */
    private String type = "";
    /**
     * Image URLs in slot order. Index 0 belongs to image1 and so on, and the delete buttons and
     * pager indexes rely on this match.
     */
    private ArrayList<String> list;

    ViewUploadViewBinding binding;
    public ImageUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // 布局初始化
        binding = ViewUploadViewBinding.inflate(LayoutInflater.from(context),this,true);
        initView();
    }

    public ImageUploadView(Context context) {
        // The shorter constructors delegate here, so inflation and listener setup run exactly once
        // whichever constructor is used.
        this(context, null, 0);
        this.mContext = context;
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    private void initView(){
        list = new ArrayList<>();

        // 添加图片按钮
        binding.image1.setOnClickListener(new OnClickListener() {
            // All three add slots start the same picker. Which slot was tapped does not matter,
            // because the new URL is always appended after the existing ones.
            @Override
            public void onClick(View v) {
                uploadImageButton();
            }
        });
        binding.image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImageButton();
            }
        });
        binding.image3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImageButton();
            }
        });

        // 删除图片按钮监听
        binding.delImage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing index 0 shifts the later URLs down one place. updateImageView then
                // redraws every slot from the list, so the images move left.
                list.remove(0);
                updateImageView();
            }
        });
        binding.delImage2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(1);
                updateImageView();
            }
        });
        binding.delImage3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(2);
                updateImageView();
            }
        });
    }

    /**
     * 上传图片点击按钮
     */
    public void uploadImageButton(){
        // Caps the list at three images, matching the three slots; further taps do nothing.
        if(list.size() >= 3){
            return;
        }
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Below API 29 the media path is used directly; from 29 on the real path
                        // is read instead. Either way the string is handed to Luban as a file
                        // path.
                        int i = Build.VERSION.SDK_INT;//当前API版本
                        // With setMaxSelectNum(1) only the first result is read.
                        LocalMedia media = result.get(0);
                        String path = "";
                        if (i < 29) {
                            path = media.getPath();
                        } else {
                            path = media.getRealPath();
                        }
                        //压缩图片
                        lubanCompress(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void updateImageView(){
        // Slots fill from the left: n images go into the first n slots with their delete buttons
        // shown. The remaining slots get the add icon with delete hidden, and with three images no
        // slot needs resetting.
        if(list.size() == 0){
            binding.delImage1.setVisibility(GONE);
            binding.delImage2.setVisibility(GONE);
            binding.delImage3.setVisibility(GONE);
            binding.image1.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image2.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        } else if(list.size() == 1){
            Glide.with(mContext).load(list.get(0)).into(binding.image1);
            binding.delImage1.setVisibility(VISIBLE);
            binding.delImage2.setVisibility(GONE);
            binding.delImage3.setVisibility(GONE);
            binding.image2.setImageResource(R.mipmap.icon_add_pic_bj);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        } else if (list.size() == 2){
            Glide.with(mContext).load(list.get(0)).into(binding.image1);
            binding.delImage1.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(1)).into(binding.image2);
            binding.delImage2.setVisibility(VISIBLE);

            binding.delImage3.setVisibility(GONE);
            binding.image3.setImageResource(R.mipmap.icon_add_pic_bj);
        } else if (list.size() == 3){
            Glide.with(mContext).load(list.get(0)).into(binding.image1);
            binding.delImage1.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(1)).into(binding.image2);
            binding.delImage2.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(2)).into(binding.image3);
            binding.delImage3.setVisibility(VISIBLE);
        }
    }

    public void uploadAddImage(String imagePath) {
        // An empty path skips the upload. The single part is named "file" and carries the file's
        // own name.
        if(imagePath.length() > 0){
            List<MultipartBody.Part> partList = new ArrayList<>();
            String img = imagePath;
            File fileCover = new File(img);
            RequestBody requestBodyCover = RequestBody.create(MediaType.parse("multipart/form-data"), fileCover);
            MultipartBody.Part partCover = MultipartBody.Part.createFormData("file",fileCover.getName(),requestBodyCover);
            partList.add(partCover);
            // The request runs on an IO thread and the result arrives on the main thread, so the
            // list and view changes in onSuccess happen on the UI thread.
            RetrofitUtil.getInstance().initRetrofit().upLoadImageType(partList,true,type)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(mContext,true) {
                @Override
                protected void onSuccess(BaseResult<String> data) throws Exception {
                    // Only the success code stores the URL. After that the whole compression
                    // directory is deleted so compressed copies do not build up, and the slots are
                    // redrawn. Any other code shows the data field as a toast.
                    if(data.getCode().equals(ResultCodeUtils.SUCCESS)){
                        String url = data.getData();
                        list.add(url);
                        SavePhoto.deleteDirectory(mContext, ImageCompressUtils.storePath);
                        updateImageView();
                    }else{
                        ToastUtil.show(data.getData());
                    }
                }

                // Nothing is done here on failure, so the list and slots stay as they were.
                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                }
            });
        }
    }

    // 设置图片数据
    /**
     * 修改、已经提交过数据时，给定已经完成上传的照片数据，构造组件
     * 图片以";"符号链接
     */
    public void setData(String url){
        // 拆分图片数据并构造列表
        String[] imgs = url.split(";");
        // Empty pieces are skipped, so the trailing separator written by getUploadUrl adds
        // nothing: "a;b;" gives a and b. Items are appended to whatever list already holds.
        for(int i = 0; i < imgs.length; i++){
            if(!TextUtils.isEmpty(imgs[i])){
                list.add(imgs[i]);
            }
        }
        // Branches on the total count; with zero images all three slot layouts are hidden.
        if(list.size() == 0){
            // 无图片的显示控制
            binding.layoutImage1.setVisibility(GONE);
            binding.layoutImage2.setVisibility(GONE);
            binding.layoutImage3.setVisibility(GONE);
        }else if(list.size() == 1){
            // 有图片的显示控制
            binding.image1.setVisibility(GONE);
            // The read-only showimage view replaces the add slot. Slots beyond the image count are
            // hidden rather than showing an add icon.
            binding.showimage1.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(0)).into(binding.showimage1);

            // 无图片的显示控制
            binding.layoutImage2.setVisibility(GONE);
            binding.layoutImage3.setVisibility(GONE);

            // The tag marks the view as holding an image. The click listeners below open the pager
            // only when it is set.
            binding.showimage1.setTag(R.id.imageid,list.get(0));
        }else if(list.size() == 2){
            // 有图片的显示控制
            binding.image1.setVisibility(GONE);
            binding.showimage1.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(0)).into(binding.showimage1);

            binding.image2.setVisibility(GONE);
            binding.showimage2.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(1)).into(binding.showimage2);
            binding.layoutImage2.setVisibility(VISIBLE);

            // 无图片的显示控制
            binding.layoutImage3.setVisibility(GONE);
            binding.showimage1.setTag(R.id.imageid,list.get(0));
            binding.showimage2.setTag(R.id.imageid,list.get(1));
        }else if(list.size() == 3){
            // 有图片的显示控制
            binding.image1.setVisibility(GONE);
            binding.showimage1.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(0)).into(binding.showimage1);

            binding.image2.setVisibility(GONE);
            binding.showimage2.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(1)).into(binding.showimage2);
            binding.layoutImage2.setVisibility(VISIBLE);

            binding.image3.setVisibility(GONE);
            binding.showimage3.setVisibility(VISIBLE);
            Glide.with(mContext).load(list.get(2)).into(binding.showimage3);
            binding.layoutImage3.setVisibility(VISIBLE);

            binding.showimage1.setTag(R.id.imageid,list.get(0));
            binding.showimage2.setTag(R.id.imageid,list.get(1));
            binding.showimage3.setTag(R.id.imageid,list.get(2));
        }

        // Each viewer passes the whole list plus its own index, so the pager opens on the tapped
        // image; tapping the second image opens index 1 of all images.
        binding.showimage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag(R.id.imageid) != null){
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    intent.putExtra("image_index", 0);
                    mContext.startActivity(intent);
                }
            }
        });
        binding.showimage2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag(R.id.imageid) != null){
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    intent.putExtra("image_index", 1);
                    mContext.startActivity(intent);
                }
            }
        });
        binding.showimage3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag(R.id.imageid) != null){
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", list);
                    intent.putExtra("image_index", 2);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    // 设置图片type类型
    public void setTypeData(String type){
        this.type = type;
    }

    /**
     * 获取上传的图片url
     */
    public String getUploadUrl(){
        String url = "";
        // 遍历组织上传数据
        for(int i = 0; i < list.size(); i++){
            // Every URL is followed by ";", including the last one: a and b give "a;b;", and an
            // empty list gives "". setData reads this form back.
            url = url+ list.get(i) +";";
        }
        return url;
    }

    //Luban图片压缩
    private void lubanCompress(String filepath) {
        // Files under 100 KB are passed through uncompressed. Output goes to
        // ImageCompressUtils.storePath, the directory that is deleted after a successful upload.
        Luban.with(mContext)
                .load(filepath)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)//设置输出目录
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(int currentPosition, File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path =file.getPath();
                        // The compressed copy is the file that gets uploaded.
                        uploadAddImage(path);
                    }

                    // If compression fails, the originally picked file is uploaded instead, so the
                    // selection is not lost.
                    @Override
                    public void onError(int currentPosition, Throwable e) {
                        // 当压缩过程出现问题时调用，直接上传原图
                        uploadAddImage(filepath);
                    }
                }).launch();
    }
}
