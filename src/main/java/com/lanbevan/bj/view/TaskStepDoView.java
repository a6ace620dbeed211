/*
 * Shows up to seven numbered task steps, each with a title, a reference image and an optional slot
 * where the user must upload a picture. setData fills and reveals one row per entry of a JSON
 * array. Tapping an upload slot starts a chain: the image is picked with PictureSelector,
 * compressed with Luban, sent to the server through RetrofitUtil, and the returned string is
 * stored in that slot's imagePathN field and loaded into the slot. The picker callback records the
 * slot number in iamgeindex so the later upload response knows where its result belongs. checkView
 * and getJSONArrayData read the stored paths when the caller collects the results.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.databinding.ViewDoTaskStepBinding;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.other.TouchZoomImgActivity;
import com.lanbevan.bj.utils.CopyLinkTextHelper;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageCompressUtils;
import com.lanbevan.bj.utils.Utils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The slots are fixed views numbered 1 to 7 in the layout; slot N is fed by entry N-1 of setData's
 * array and is written to position N-1 of getJSONArrayData's output.
 */
public class TaskStepDoView extends LinearLayout {

    /**
     * Every constructor sets this, and it is passed to Glide, PictureSelector, Luban,
     * BaseObserver, CopyLinkTextHelper and startActivity, so those calls all run against the
     * context the view was built with.
     */
    private Context mContext;


    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout and no separate addView call is needed.
     */
    ViewDoTaskStepBinding binding;
    /**
     * Delegates down to the three-argument constructor, which does the inflating and wiring; the
     * assignment after it stores the same context again.
     */
    public TaskStepDoView(Context context) {
        this(context,null);
        mContext = context;
    }

    public TaskStepDoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    /**
     * The binding must be inflated before initView runs, because initView and the methods it calls
     * dereference binding fields straight away.
     */
    public TaskStepDoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        binding = ViewDoTaskStepBinding.inflate(LayoutInflater.from(context), this, true);

        initView();
    }

    /**
     * Attaches the preview listener to the seven reference images and the copy listener to the
     * seven titles. It then resets every slot, and only after that wires the upload buttons. After
     * construction no row is visible and every stored path is empty.
     */
    public void initView(){
        binding.image1.setOnClickListener(onClickListener);
        binding.image2.setOnClickListener(onClickListener);
        binding.image3.setOnClickListener(onClickListener);
        binding.image4.setOnClickListener(onClickListener);
        binding.image5.setOnClickListener(onClickListener);
        binding.image6.setOnClickListener(onClickListener);
        binding.image7.setOnClickListener(onClickListener);

        binding.tipsTitle1.setOnClickListener(onTextClickListener);
        binding.tipsTitle2.setOnClickListener(onTextClickListener);
        binding.tipsTitle3.setOnClickListener(onTextClickListener);
        binding.tipsTitle4.setOnClickListener(onTextClickListener);
        binding.tipsTitle5.setOnClickListener(onTextClickListener);
        binding.tipsTitle6.setOnClickListener(onTextClickListener);
        binding.tipsTitle7.setOnClickListener(onTextClickListener);
        initLayoutView();
        setImageOnclick();
    }
    /**
     * Only attached to the tipsTitle views, which is why the cast to TextView is made without a
     * check. The guard only rejects null text, so an empty title still copies an empty string and
     * still passes the fixed message to Utils.getResponesError.
     */
    View.OnClickListener onTextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView)v;
            if(textView.getText()!=null){
                // Prefixing with "" turns the result into a plain String before it is handed to
                // the copy helper.
                CopyLinkTextHelper.getInstance(mContext).CopyText(""+textView.getText().toString());
                Utils.getResponesError("复制成功");
            }
        }
    };
    /**
     * Opens TouchZoomImgActivity with the image address held under the R.id.imageid tag. setData
     * sets that tag only when a step has a non-empty url, so tapping an image that never received
     * a url does nothing.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getTag(R.id.imageid)!=null){
                Intent intent = new Intent(mContext,TouchZoomImgActivity.class);
                // The tag is sent as the "url" extra, which is the key TouchZoomImgActivity is
                // given to read.
                intent.putExtra("url",v.getTag(R.id.imageid).toString());
                mContext.startActivity(intent);
            }
        }
    };
    /**
     * Returns every slot to its empty state. It hides all rows, upload layouts and upload buttons,
     * clears the seven stored paths and drops the drawables. After this call checkView returns
     * true, because no upload button is visible, and getJSONArrayData returns seven entries whose
     * "url" is "".
     */
    public void initLayoutView(){
        binding.uplayout1.setVisibility(GONE);
        binding.uplayout2.setVisibility(GONE);
        binding.uplayout3.setVisibility(GONE);
        binding.uplayout4.setVisibility(GONE);
        binding.uplayout5.setVisibility(GONE);
        binding.uplayout6.setVisibility(GONE);
        binding.uplayout7.setVisibility(GONE);

        binding.item1.setVisibility(GONE);
        binding.item2.setVisibility(GONE);
        binding.item3.setVisibility(GONE);
        binding.item4.setVisibility(GONE);
        binding.item5.setVisibility(GONE);
        binding.item6.setVisibility(GONE);
        binding.item7.setVisibility(GONE);

        binding.upiamge1.setVisibility(GONE);
        binding.upiamge2.setVisibility(GONE);
        binding.upiamge3.setVisibility(GONE);
        binding.upiamge4.setVisibility(GONE);
        binding.upiamge5.setVisibility(GONE);
        binding.upiamge6.setVisibility(GONE);
        binding.upiamge7.setVisibility(GONE);

        // The paths are reset to empty strings rather than null because checkView and
        // getJSONArrayData call length() on them directly.
        imagePath1="";
        imagePath2="";
        imagePath3="";
        imagePath4="";
        imagePath5="";
        imagePath6="";
        imagePath7="";

        binding.image1.setImageDrawable(null);
        binding.image2.setImageDrawable(null);
        binding.image3.setImageDrawable(null);
        binding.image4.setImageDrawable(null);
        binding.image5.setImageDrawable(null);
        binding.image6.setImageDrawable(null);
        binding.image7.setImageDrawable(null);

        binding.upiamge1.setImageDrawable(null);
        binding.upiamge2.setImageDrawable(null);
        binding.upiamge3.setImageDrawable(null);
        binding.upiamge4.setImageDrawable(null);
        binding.upiamge5.setImageDrawable(null);
        binding.upiamge6.setImageDrawable(null);
        binding.upiamge7.setImageDrawable(null);
    }
    /**
     * Gives each of the seven upload buttons the same picker: gallery only, images only, at most
     * one selection and no camera tile. The only difference between them is the slot number
     * written to iamgeindex in the result callback. Cancelling the picker does nothing, so the
     * slot keeps whatever path it already had.
     */
    public void setImageOnclick(){
        binding.upiamge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                // Set before compression starts, because uploadImage's success
                                // handler reads this field later, on another callback, to choose
                                // the slot that receives the result.
                                iamgeindex = 1;
                                // setMaxSelectNum(1) limits the result to one item, so the first
                                // element is the picked image; its real file path is what Luban
                                // loads.
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        binding.upiamge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 2;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        binding.upiamge3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 3;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        binding.upiamge4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 4;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        binding.upiamge5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 5;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        binding.upiamge6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 6;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        binding.upiamge7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 7;
                                String realPath = result.get(0).getRealPath();
                                lubanCompress(realPath);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }
    /**
     * Compresses the picked file into ImageCompressUtils.storePath and uploads the result.
     * ignoreBy(100) sets Luban's size threshold below which a file is left uncompressed. On
     * success the compressed file's path is uploaded. On error the original filepath is uploaded
     * instead, so a compression failure still produces an upload.
     */
    private void lubanCompress(final String filepath){
        Luban.with(mContext).load(filepath)
                .ignoreBy(100)
                .setTargetDir(ImageCompressUtils.storePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index,File file) {
                        String path = file.getPath();
                        uploadImage(path);
                    }

                    @Override
                    public void onError(int index,Throwable e) {
                        uploadImage(filepath);



                    }
                }).launch();

    }
    /**
     * Slot number from 1 to 7 of the pending upload. It is written by the picker callbacks in
     * setImageOnclick and read only by uploadImage's success handler.
     */
    private int iamgeindex = 0;
    /**
     * Wraps the file in a single multipart part named "file", using the file's own name, and sends
     * it through upLoadImage. When the server answers with ResultCodeUtils.SUCCESS, the returned
     * data string is stored in the imagePathN field chosen by iamgeindex and loaded into the
     * matching upload view. Any other code passes the server's message to Utils.getResponesError
     * and leaves the paths untouched.
     */
    public  void uploadImage(String filePath){
        List<MultipartBody.Part> file = new ArrayList<>();
        File file1 = new File(filePath);
        // 使用RequestBody创建MultipartBody.Part对象
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        // The form field name "file" and the file's name are what the server receives as the
        // part's name and filename.
        file.add(MultipartBody.Part.createFormData("file", file1.getName(), requestFile));
        // The request runs on the io scheduler and is observed on the Android main thread, which
        // is required because onSuccess touches views and calls Glide.
        RetrofitUtil.getInstance().initRetrofit().upLoadImage(file,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mContext,true) {
                    @Override
                    protected void onSuccess(BaseResult<String> t) throws Exception {
                        if(t.getCode().equals(ResultCodeUtils.SUCCESS)){
                            String data = t.getData();
                            // Starts at upiamge1 so that imageView is never null when it reaches
                            // the Glide call below.
                            ImageView imageView = binding.upiamge1;
                            if(iamgeindex==1){
                                imagePath1 = data;
                                imageView = binding.upiamge1;
                            }else if(iamgeindex==2){
                                imagePath2 = data;
                                imageView = binding.upiamge2;
                            } else if(iamgeindex==3){
                                imagePath3 = data;
                                imageView = binding.upiamge3;
                            } else if(iamgeindex==4){
                                imagePath4 = data;
                                imageView = binding.upiamge4;
                            } else if(iamgeindex==5) {
                                imagePath5 = data;
                                imageView = binding.upiamge5;
                            } else if(iamgeindex==6){
                                imagePath6 = data;
                                imageView = binding.upiamge6;
                            } else if(iamgeindex==7){
                                imagePath7 = data;
                                imageView = binding.upiamge7;
                            }
                            // Shows the server's returned string in the chosen slot, replacing
                            // whatever that slot showed before. For example, with iamgeindex 3 the
                            // data is saved to imagePath3 and loaded into upiamge3.
                            Glide.with(mContext).load(data).into(imageView);
                        }else{
                            Utils.getResponesError(t.getMsg());
                        }
                    }

                    // A failed request writes no path, so the slot keeps its previous value, and
                    // checkView keeps rejecting the slot if it was still empty.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * One stored server result per upload slot, where "" means nothing has been uploaded yet.
     * uploadImage writes these, initLayoutView clears them, and checkView and getJSONArrayData
     * read them.
     */
    private String imagePath1="",imagePath2="",imagePath3="",imagePath4="",imagePath5="",imagePath6 = "",imagePath7 = "";

    /**
     * Only slot 1 has a getter; the other slots are reachable only through getJSONArrayData.
     */
    public String getImagePath1(){
        return imagePath1;
    }
    /**
     * Expects an object whose "array" holds step objects, each with a string "title", a boolean
     * "check" and an optional "url". All rows are hidden first, then entry i reveals row i+1, and
     * entries after the seventh are ignored. For example, an array of two entries with check true
     * and false shows row 1 with its upload button, shows row 2 without an upload layout, and
     * leaves rows 3 to 7 hidden.
     */
    public void setData(JSONObject object) {

        // Hiding every row first means that, if this call receives fewer entries than an earlier
        // one, no rows from the earlier call stay on screen.
        binding.item1.setVisibility(GONE);
        binding.item2.setVisibility(GONE);
        binding.item3.setVisibility(GONE);
        binding.item4.setVisibility(GONE);
        binding.item5.setVisibility(GONE);
        binding.item6.setVisibility(GONE);
        binding.item7.setVisibility(GONE);

        try {
            JSONArray jsonArray = object.getJSONArray("array");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String url = "";
                // isNull is true both for a missing key and for a JSON null, and in both cases url
                // stays "", so no image is loaded and no preview tag is set.
                if(!jsonObject.isNull("url")){
                    url  = jsonObject.getString("url");
                }
                // getString and getBoolean throw JSONException when "title" or "check" is absent.
                // That exception is caught below and rethrown, which stops the loop partway
                // through.
                String title = jsonObject.getString("title");
                boolean isupload = jsonObject.getBoolean("check");
                if(i==0){
                    binding.item1.setVisibility(VISIBLE);
                    // A true "check" reveals the upload layout and button, and a visible button is
                    // what makes checkView require a stored path for this slot.
                    if(isupload){
                        binding.uplayout1.setVisibility(VISIBLE);
                        binding.upiamge1.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout1.setVisibility(GONE);
                    }

                    // A missing or empty title leaves whatever text the title view already had.
                    if(title!=null&&title.length()>0){
                        binding.tipsTitle1.setText(title);
                    }

                    binding.image1.setTag(null);
                    // A non-empty url is loaded into the reference image and stored under
                    // R.id.imageid, which is the tag onClickListener reads to open the zoom
                    // screen.
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image1);
                        binding.image1.setTag(R.id.imageid,url);
                    }
                }else if(i==1){
                    binding.item2.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout2.setVisibility(VISIBLE);
                        binding.upiamge2.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout2.setVisibility(GONE);
                    }
                    if(title!=null&&title.length()>0){
                        binding.tipsTitle2.setText(title);
                    }

                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image2);
                        binding.image2.setTag(R.id.imageid,url);
                    }
                }else if(i==2){
                    binding.item3.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout3.setVisibility(VISIBLE);
                        binding.upiamge3.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout3.setVisibility(GONE);
                    }

                    if(title!=null&&title.length()>0){
                        binding.tipsTitle3.setText(title);
                    }

                    binding.image3.setTag(null);
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image3);
                        binding.image3.setTag(R.id.imageid,url);
                    }
                }else if(i==3){
                    binding.item4.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout4.setVisibility(VISIBLE);
                        binding.upiamge4.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout4.setVisibility(GONE);
                    }

                    if(title!=null&&title.length()>0){
                        binding.tipsTitle4.setText(title);
                    }

                    binding.image4.setTag(null);
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image4);
                        binding.image4.setTag(R.id.imageid,url);
                    }
                }else if(i==4){
                    binding.item5.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout5.setVisibility(VISIBLE);
                        binding.upiamge5.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout5.setVisibility(GONE);
                    }

                    if(title!=null&&title.length()>0){
                        binding.tipsTitle5.setText(title);
                    }

                    binding.image5.setTag(null);
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image5);
                        binding.image5.setTag(R.id.imageid,url);
                    }
                }else if(i==5){
                    binding.item6.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout6.setVisibility(VISIBLE);
                        binding.upiamge6.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout6.setVisibility(GONE);
                    }
                    if(title!=null&&title.length()>0){
                        binding.tipsTitle6.setText(title);
                    }

                    binding.image6.setTag(null);
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image6);
                        binding.image6.setTag(R.id.imageid,url);
                    }
                } else if (i == 6) {
                    binding.item7.setVisibility(VISIBLE);
                    if(isupload){
                        binding.uplayout7.setVisibility(VISIBLE);
                        binding.upiamge7.setVisibility(VISIBLE);
                    }else{
                        binding.uplayout7.setVisibility(GONE);
                    }
                    if(title!=null&&title.length()>0){
                        binding.tipsTitle7.setText(title);
                    }

                    binding.image7.setTag(null);
                    if(url!=null&&url.length()>0){
                        Glide.with(mContext).load(url).into(binding.image7);
                        binding.image7.setTag(R.id.imageid,url);
                    }
                }
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so it reaches setData's caller.
            // Rows handled before the failing entry stay visible.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false as soon as a visible upload button's slot has an empty stored path, and true
     * otherwise. Hidden buttons are never required. For example, if slots 1 and 2 are visible and
     * only slot 1 has an upload, the check fails at slot 2. With every button hidden, it returns
     * true.
     */
    public boolean checkView(){

        // The check looks at the upload button's visibility, which setData sets to VISIBLE only
        // for entries whose "check" is true.
        if(binding.upiamge1.getVisibility()==VISIBLE){
            if(imagePath1.length()<=0){
                return false;
            }
        }
        if(binding.upiamge2.getVisibility()==VISIBLE){
            if(imagePath2.length()<=0){
                return false;
            }
        }
        if(binding.upiamge3.getVisibility()==VISIBLE){
            if(imagePath3.length()<=0){
                return false;
            }
        }
        if(binding.upiamge4.getVisibility()==VISIBLE){
            if(imagePath4.length()<=0){
                return false;
            }
        }
        if(binding.upiamge5.getVisibility()==VISIBLE){
            if(imagePath5.length()<=0){
                return false;
            }
        }
        if(binding.upiamge6.getVisibility()==VISIBLE){
            if(imagePath6.length()<=0){
                return false;
            }
        }
        if(binding.upiamge7.getVisibility()==VISIBLE){
            if(imagePath7.length()<=0){
                return false;
            }
        }
        return true;
    }

    /**
     * Always returns exactly seven objects in slot order, each holding "url" set to the stored
     * path or to "" when empty. Row visibility does not matter, so position i always corresponds
     * to entry i of setData's array. For example, with only slot 3 uploaded as "x", the result is
     * two {"url":""} objects, then {"url":"x"}, then four more {"url":""} objects.
     */
    public JSONArray getJSONArrayData(){
        JSONArray jsonArray = new JSONArray();
        try {
            // Both branches put the same key. An empty path is written as "" rather than being
            // left out, so the array length stays seven.
            if(imagePath1.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath1);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }

            if(imagePath2.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath2);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }
            if(imagePath3.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath3);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }
            if(imagePath4.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath4);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }

            if(imagePath5.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath5);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }

            if(imagePath6.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath6);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }
            if(imagePath7.length()>0){
                JSONObject object = new JSONObject();
                object.put("url",imagePath7);
                jsonArray.put(object);
            }else{
                JSONObject object = new JSONObject();
                object.put("url","");
                jsonArray.put(object);
            }

            // The array is returned from inside the try block; the only other way out of the
            // method is the rethrow below.
            return jsonArray;
        } catch (JSONException e) {
            // put with a literal key and a String value is not expected to fail; the catch exists
            // because JSONObject.put declares JSONException, and any such error is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

}
