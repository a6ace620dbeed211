/*
 * Shows a form of up to seven task steps, each with a text field, an image picked from the
 * gallery, and a toggle that marks that image as the step's proof. Steps 1 and 2 are always shown,
 * and the plus button reveals steps 3 to 7 one at a time. A picked image is labelled, saved as a
 * PNG in app storage and uploaded, and the server's returned path goes into that step's imagePath
 * field and is shown through Glide. getStepData reads the form into StepData objects, setViewData
 * fills it from JSON after setNullData clears it, and checkTag requires at least one toggle to be
 * on. Each toggle's state is its TextView tag: null means off and "1" means on.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.task.StepData;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.utils.GlideEngine;
import com.lanbevan.bj.utils.ImageUtil;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every step n is handled by its own field or block with the suffix n in each method below, so
 * adding or removing a step means editing all of those blocks and the matching layout ids
 * together.
 */
public class TaskStepView extends LinearLayout {

     private EditText step1_text,step2_text,step3_text,step4_text,step5_text,step6_text,step7_text;
     private ImageView image1,image2,image3,image4,image5,image6,image7;
    /**
     * The tag on each of these is the only state getStepData and checkTag read; the text and
     * colour only mirror it for the user.
     */
    private TextView stepCheck1,stepCheck2,stepCheck3,stepCheck4,stepCheck5,stepCheck6,stepCheck7;
    private Button btnPlus;
    /**
     * Containers for each step; item1 and item2 always stay visible, and items 3 to 7 start
     * hidden.
     */
    private LinearLayout item1,item2,item3,item4,item5,item6,item7;
    private Context mContext;

    private ProgressBar loadingitem1,loadingitem2,loadingitem3,loadingitem4,loadingitem5,loadingitem6,loadingitem7;
    private ProgressBar currentLoadingitem;
    private ImageView currentImageView;

    /**
     * Hold the server path from a finished upload or the url from setViewData; null or empty means
     * the step has no image, which getStepData uses to decide whether to include steps 2 to 7.
     */
    private String imagePath1,imagePath2,imagePath3,imagePath4,imagePath5,imagePath6,imagePath7;
    /**
     * Step number of the most recent gallery pick, written just before uploadImage and read again
     * when the upload response arrives to choose which imagePath field receives the returned path.
     */
    private int iamgeindex;

    /**
     * Both shorter constructors chain down to the three-argument one, so the layout is inflated
     * and every view is bound whichever constructor is used.
     */
    public TaskStepView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public TaskStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public TaskStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // and the returned view is this same root, so the findViewById calls in initView search
        // its children.
        View view = View.inflate(context, R.layout.view_task_step,this);
        initView(view);
    }

    /**
     * Must run before any other method, because every other method dereferences the view fields
     * bound here.
     */
    public void initView(View view){
        image1 = (ImageView) view.findViewById(R.id.image1);
        image2 = (ImageView) view.findViewById(R.id.image2);
        image3 = (ImageView) view.findViewById(R.id.image3);
        image4 = (ImageView) view.findViewById(R.id.image4);
        image5 = (ImageView) view.findViewById(R.id.image5);
        image6 = (ImageView) view.findViewById(R.id.image6);
        image7 = (ImageView) view.findViewById(R.id.image7);

        btnPlus = (Button) view.findViewById(R.id.plusBtn);


        step1_text = (EditText) view.findViewById(R.id.step1_text);
        step2_text = (EditText) view.findViewById(R.id.step2_text);
        step3_text = (EditText) view.findViewById(R.id.step3_text);
        step4_text = (EditText) view.findViewById(R.id.step4_text);
        step5_text = (EditText) view.findViewById(R.id.step5_text);
        step6_text = (EditText) view.findViewById(R.id.step6_text);
        step7_text = (EditText) view.findViewById(R.id.step7_text);

        stepCheck1 = (TextView) view.findViewById(R.id.stepCheck1);
        stepCheck2 = (TextView) view.findViewById(R.id.stepCheck2);
        stepCheck3 = (TextView) view.findViewById(R.id.stepCheck3);
        stepCheck4 = (TextView) view.findViewById(R.id.stepCheck4);
        stepCheck5 = (TextView) view.findViewById(R.id.stepCheck5);
        stepCheck6 = (TextView) view.findViewById(R.id.stepCheck6);
        stepCheck7 = (TextView) view.findViewById(R.id.stepCheck7);


        item1 = (LinearLayout) view.findViewById(R.id.item1);
        item2 = (LinearLayout) view.findViewById(R.id.item2);
        item3 = (LinearLayout) view.findViewById(R.id.item3);
        item4 = (LinearLayout) view.findViewById(R.id.item4);
        item5 = (LinearLayout) view.findViewById(R.id.item5);
        item6 = (LinearLayout) view.findViewById(R.id.item6);
        item7 = (LinearLayout) view.findViewById(R.id.item7);

        // The form starts with two steps; the plus button and setViewData are the only paths in
        // this class that make these visible.
        item3.setVisibility(GONE);
        item4.setVisibility(GONE);
        item5.setVisibility(GONE);
        item6.setVisibility(GONE);
        item7.setVisibility(GONE);

        loadingitem1 = (ProgressBar) view.findViewById(R.id.loadingitem1);
        loadingitem2 = (ProgressBar) view.findViewById(R.id.loadingitem2);
        loadingitem3 = (ProgressBar) view.findViewById(R.id.loadingitem3);
        loadingitem4 = (ProgressBar) view.findViewById(R.id.loadingitem4);
        loadingitem5 = (ProgressBar) view.findViewById(R.id.loadingitem5);
        loadingitem6 = (ProgressBar) view.findViewById(R.id.loadingitem6);
        loadingitem7 = (ProgressBar) view.findViewById(R.id.loadingitem7);


        // Every toggle starts in the off state, which clickCheck, getStepData and checkTag all
        // read as tag null.
        stepCheck1.setTag(null);
        stepCheck2.setTag(null);
        stepCheck3.setTag(null);
        stepCheck4.setTag(null);
        stepCheck5.setTag(null);
        stepCheck6.setTag(null);
        stepCheck7.setTag(null);

        // A single listener serves all seven toggles because it only works on the view it is
        // handed.
        stepCheck1.setOnClickListener(clickCheck);
        stepCheck2.setOnClickListener(clickCheck);
        stepCheck3.setOnClickListener(clickCheck);
        stepCheck4.setOnClickListener(clickCheck);
        stepCheck5.setOnClickListener(clickCheck);
        stepCheck6.setOnClickListener(clickCheck);
        stepCheck7.setOnClickListener(clickCheck);

        btnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the first still-hidden item from 3 to 7 in order; for example, with
                // items 3 and 4 showing, a tap makes item 5 visible.
                if(item3.getVisibility() == GONE) item3.setVisibility(VISIBLE);
                else if(item4.getVisibility() == GONE) item4.setVisibility(VISIBLE);
                else if(item5.getVisibility() == GONE) item5.setVisibility(VISIBLE);
                else if(item6.getVisibility() == GONE) item6.setVisibility(VISIBLE);
                else if(item7.getVisibility() == GONE) {
                    // Showing the last item leaves nothing more to reveal, so the plus button
                    // hides itself.
                    item7.setVisibility(VISIBLE);
                    btnPlus.setVisibility(GONE);
                }

            }
        });


        setImageOnclick();
    }

    View.OnClickListener clickCheck = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips between off (tag null, half-transparent black text) and on (tag "1", opaque
            // orange text); toggles are independent, so several steps can be on at once.
            if(view.getTag() == null){
                ((TextView)view).setTag("1");
                ((TextView)view).setText("已设置为 图片凭证");
                ((TextView)view).setTextColor(Color.argb(255, 253, 88, 0));
            }else{
                ((TextView)view).setTag(null);
                ((TextView)view).setText("设置此图为 图片凭证");
                ((TextView)view).setTextColor(Color.argb(125, 0, 0, 0));
            }
        }
    };

    /**
     * Gives each image a gallery picker limited to one image with no camera tile; a cancelled pick
     * does nothing, so the step keeps its earlier image and path.
     */
    public void setImageOnclick(){
        image1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Recorded before the upload starts so the response handler can
                                // store the returned path as imagePath1.
                                iamgeindex = 1;
                                uploadImage(image1,result.get(0).getRealPath(),loadingitem1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Same pattern as step 1, routing the returned path into
                                // imagePath2.
                                iamgeindex = 2;
                                uploadImage(image2,result.get(0).getRealPath(),loadingitem2);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });


        image3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Same pattern, routing the returned path into imagePath3.
                                iamgeindex = 3;
                                uploadImage(image3,result.get(0).getRealPath(),loadingitem3);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        image4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 4;
                                uploadImage(image4,result.get(0).getRealPath(),loadingitem4);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        image5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 5;
                                uploadImage(image5,result.get(0).getRealPath(),loadingitem5);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        image6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 6;
                                uploadImage(image6,result.get(0).getRealPath(),loadingitem6);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        image7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                iamgeindex = 7;
                                uploadImage(image7,result.get(0).getRealPath(),loadingitem7);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

    }

    public void uploadImage(ImageView img,String path,View loadingView){
        // An empty path skips the whole upload, leaving the step's current image and path as they
        // were.
        if(path.length() > 0){
            // Null if the file is missing or cannot be decoded; see getDiskBitmap.
            Bitmap diskBitmap = getDiskBitmap(path);
            ArrayList<String> list = new ArrayList<>();
            list.add("样图");
            // The uploaded image is this labelled copy rather than the picked original; the
            // one-entry list holds the text ImageUtil draws onto it.
            Bitmap bitmap = ImageUtil.drawTextToLeftBottom(mContext,diskBitmap,list,50, Color.argb(255, 253, 87, 0),10,10,false);
            // The millisecond timestamp in the name gives each pick its own file in the images
            // folder.
            String name = saveBitmap("iamge" + System.currentTimeMillis() + ".png", bitmap,mContext);
            // Both bitmaps are recycled only after saveBitmap has written the file, since from
            // here on the upload reads the pixels from disk.
            if(diskBitmap != null && !diskBitmap.isRecycled()){
                diskBitmap.recycle();
            }
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            List<MultipartBody.Part> photos = new ArrayList<>();
            File f = new File(name);
            // Wraps the saved file as the request body; the form field is named "file" and the
            // upload uses the saved file's name.
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), file);
            photos.add(part);

            // The request runs on the io scheduler and delivers results on the main thread, so
            // onSuccess can update views directly.
            RetrofitUtil.getInstance().initRetrofit().upLoadImage(photos,false)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new BaseObserver<String>(mContext,true) {
                                @Override
                                protected void onSuccess(BaseResult<String> result) throws Exception {
                                    // Only a success code updates the step; any other code passes
                                    // the server message to Utils.getResponesError and leaves the
                                    // step as it was.
                                    if(result.getCode().equals(ResultCodeUtils.SUCCESS)){
                                        String path = result.getData();
                                        // The target field comes from iamgeindex as it stands when
                                        // the response arrives, not when the request was sent.
                                        if(iamgeindex == 1) imagePath1 = path;
                                        else if(iamgeindex == 2) imagePath2 = path;
                                        else if(iamgeindex == 3) imagePath3 = path;
                                        else if(iamgeindex == 4) imagePath4 = path;
                                        else if(iamgeindex == 5) imagePath5 = path;
                                        else if(iamgeindex == 6) imagePath6 = path;
                                        else if(iamgeindex == 7) imagePath7 = path;
                                        // The image shown is loaded from the server's returned
                                        // path, not from the local file, so the step displays what
                                        // the server stored.
                                        Glide.with(mContext).load(path).into(img);
                                    }else{
                                        Utils.getResponesError(result.getMsg());
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                                }
                            }
                    );
        }
    }



    /**
     * Returns null when the file does not exist or BitmapFactory cannot decode it; any exception
     * is printed and swallowed, and the method still returns normally.
     */
    private Bitmap getDiskBitmap(String pathString)
    {
        Bitmap bitmap = null;
        try
        {
            File file = new File(pathString);
            if(file.exists())
            {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return bitmap;
    }



    /**
     * Writes the bitmap as a PNG into an images folder under the app's internal files directory
     * and returns its absolute path, or an empty string when the folder cannot be created or the
     * write throws an IOException.
     */
    static String saveBitmap(String bitName, Bitmap mBitmap, Context mContext){
        FileOutputStream fOut = null;
        Log.d("Save Bitmap", "Ready to save picture");

        //内部目录：/data/data/包名/files/
        String targetPath = mContext.getFilesDir() + "/images/";
        Log.d("Save Bitmap", "Save Path=" + targetPath);
        //检查路径是否存在，不存在创建
        if (fileIsExist(targetPath)) {
            // The folder check above has already created the images directory if it was missing,
            // so only the file itself is created here.
            File file = new File(targetPath, bitName);// 将要保存图片的路径
            try {
                fOut = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality value of 90 for this format.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
                fOut.close();
                Log.d("Save Bitmap", "The picture is save to your phone!");
                // The absolute path is what uploadImage turns back into a File for the multipart
                // body.
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        }
        return "";
    }


    /**
     * Returns true if the path already exists, or if mkdirs creates it along with any missing
     * parent folders; returns false when creation fails.
     */
    static boolean fileIsExist(String fileName) {
        File f = new File(fileName);
        if (f.exists()) {
            return true;
        } else {//不存在路径，创建路径
            return f.mkdirs();
        }
    }

    /**
     * Builds the list in step order; step 1 is always added even when blank, while steps 2 to 7
     * are added only if they have an image path or non-empty text, whether or not their item is
     * visible.
     */
    public ArrayList<StepData> getStepData(){
        ArrayList<StepData> stepdata = new ArrayList<StepData>();

        StepData stepData1 = new StepData();
        // The StepData check flag is set only for tag "1"; otherwise the object keeps whatever
        // default StepData gives it.
        if(stepCheck1.getTag() != null && stepCheck1.getTag().toString().equals("1")){
            stepData1.setCheck(true);
        }
        stepData1.setTitle(step1_text.getText().toString());
        stepData1.setUrl(imagePath1);
        stepdata.add(stepData1);

        // Skipped steps shift later ones forward; for example, if step 2 is blank and step 3 has
        // text, step 3's data ends up at index 1 of the list.
        if(!TextUtils.isEmpty(imagePath2) || !TextUtils.isEmpty(step2_text.getText().toString())){
            StepData stepData2 = new StepData();
            if(stepCheck2.getTag() != null && stepCheck2.getTag().toString().equals("1")){
                stepData2.setCheck(true);
            }
            stepData2.setUrl(imagePath2);
            stepData2.setTitle(step2_text.getText().toString());
            stepdata.add(stepData2);
        }

        if(!TextUtils.isEmpty(imagePath3) || !TextUtils.isEmpty(step3_text.getText().toString())){
            StepData stepData3 = new StepData();
            if(stepCheck3.getTag() != null && stepCheck3.getTag().toString().equals("1")){
                stepData3.setCheck(true);
            }
            stepData3.setUrl(imagePath3);
            stepData3.setTitle(step3_text.getText().toString());
            stepdata.add(stepData3);
        }

        if(!TextUtils.isEmpty(imagePath4) || !TextUtils.isEmpty(step4_text.getText().toString())){
            StepData stepData4 = new StepData();
            if(stepCheck4.getTag() != null && stepCheck4.getTag().toString().equals("1")){
                stepData4.setCheck(true);
            }
            stepData4.setUrl(imagePath4);
            stepData4.setTitle(step4_text.getText().toString());
            stepdata.add(stepData4);
        }

        if(!TextUtils.isEmpty(imagePath5) || !TextUtils.isEmpty(step5_text.getText().toString())){
            StepData stepData5 = new StepData();
            if(stepCheck5.getTag() != null && stepCheck5.getTag().toString().equals("1")){
                stepData5.setCheck(true);
            }
            stepData5.setUrl(imagePath5);
            stepData5.setTitle(step5_text.getText().toString());
            stepdata.add(stepData5);
        }

        if(!TextUtils.isEmpty(imagePath6) || !TextUtils.isEmpty(step6_text.getText().toString())){
            StepData stepData6 = new StepData();
            if(stepCheck6.getTag() != null && stepCheck6.getTag().toString().equals("1")){
                stepData6.setCheck(true);
            }
            stepData6.setUrl(imagePath6);
            stepData6.setTitle(step6_text.getText().toString());
            stepdata.add(stepData6);
        }

        if(!TextUtils.isEmpty(imagePath7) || !TextUtils.isEmpty(step7_text.getText().toString())){
            StepData stepData7 = new StepData();
            if(stepCheck7.getTag() != null && stepCheck7.getTag().toString().equals("1")){
                stepData7.setCheck(true);
            }
            stepData7.setUrl(imagePath7);
            stepData7.setTitle(step7_text.getText().toString());
            stepdata.add(stepData7);
        }
        return stepdata;
    }

    /**
     * Any non-null tag counts as on; since clickCheck and setViewData only ever set null or "1",
     * this matches the "1" test in getStepData.
     */
    public boolean checkTag(){
        if(stepCheck1.getTag() != null ||stepCheck2.getTag() != null ||stepCheck3.getTag() != null
                ||stepCheck4.getTag() != null ||stepCheck5.getTag() != null ||stepCheck6.getTag() != null
                ||stepCheck7.getTag() != null  ){

        }else{
            // With every toggle off, the user is prompted and the caller gets false.
            ToastUtil.show("请设置完成任务图片凭证");
            return false;
        }
        return true;

    }

    /**
     * Exposes only step 1's stored path; the other steps are read through getStepData.
     */
    public String getImagePath1(){
        return imagePath1;
    }

    /**
     * Expects an "array" of step objects; element i fills step i+1, and elements after the seventh
     * are ignored.
     */
    public void setViewData( JSONObject jsonObject){

        // Clearing first means steps that the JSON does not cover come out empty and hidden,
        // rather than keeping old content.
        setNullData();
        try {
            JSONArray arrayJson = jsonObject.getJSONArray("array");
            // A JSONException from any element is rethrown unchecked below, and the steps filled
            // before that element stay filled.
            for (int i = 0; i < arrayJson.length(); i++) {

                //第一步
                JSONObject jsonObject2 = (JSONObject) arrayJson.getJSONObject(i);
                String url = "";
                // isNull is true both for a missing key and for JSON null, and in either case url
                // stays empty.
                if(!jsonObject2.isNull("url"))
                    url = jsonObject2.getString("url");
                // title and check are required, so getString and getBoolean throw JSONException
                // when either is missing or check is not a boolean.
                String title = jsonObject2.getString("title");
                boolean check = jsonObject2.getBoolean("check");
                // Elements 0 and 1 leave visibility alone because items 1 and 2 are always shown,
                // while each later element reveals its own item; for example, a four-element array
                // shows items 1 to 4 and keeps the plus button.
                if(i == 0){

                    step1_text.setText(title);
                    // An empty url leaves the step with the null path and blank image that
                    // setNullData set.
                    if(url != null && url.length() > 0) {
                        imagePath1 = url;
                        Glide.with(mContext).load(url).into(image1);
                    }
                    // A false check leaves the off state from setNullData, and a true one copies
                    // the on state that clickCheck would produce.
                    if(check){
                        stepCheck1.setTag("1");
                        stepCheck1.setText("已设置为 图片凭证");
                        stepCheck1.setTextColor(Color.argb(255, 253, 88, 0));
                    }

                }
                //第二步
                else if (i == 1){
                    step2_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath2 = url;
                        Glide.with(mContext).load(url).into(image2);
                    }
                    if(check){
                        stepCheck2.setTag("1");
                        stepCheck2.setText("已设置为 图片凭证");
                        stepCheck2.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                }

                //第三步
                else if (i == 2){

                    step3_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath3 = url;
                        Glide.with(mContext).load(url).into(image3);
                    }
                    if(check){
                        stepCheck3.setTag("1");
                        stepCheck3.setText("已设置为 图片凭证");
                        stepCheck3.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                    // From step 3 on, filling a step also makes its item visible, because
                    // setNullData hid it.
                    item3.setVisibility(VISIBLE);
                }

                //第四步
                else if (i == 3){

                    step4_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath4 = url;
                        Glide.with(mContext).load(url).into(image4);
                    }
                    if(check){
                        stepCheck4.setTag("1");
                        stepCheck4.setText("已设置为 图片凭证");
                        stepCheck4.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                    item4.setVisibility(VISIBLE);
                }

                //第五步
                else if (i == 4){

                    step5_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath5 = url;
                        Glide.with(mContext).load(url).into(image5);
                    }
                    if(check){
                        stepCheck5.setTag("1");
                        stepCheck5.setText("已设置为 图片凭证");
                        stepCheck5.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                    item5.setVisibility(VISIBLE);
                }

                //第六步
                else if (i == 5){
                    step6_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath6 = url;
                        Glide.with(mContext).load(url).into(image6);
                    }
                    if(check){
                        stepCheck6.setTag("1");
                        stepCheck6.setText("已设置为 图片凭证");
                        stepCheck6.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                    item6.setVisibility(VISIBLE);
                }

                //第七步
                else if (i == 6){
                    step7_text.setText(title);
                    if(url != null && url.length() > 0) {
                        imagePath7 = url;
                        Glide.with(mContext).load(url).into(image7);
                    }
                    if(check){
                        stepCheck7.setTag("1");
                        stepCheck7.setText("已设置为 图片凭证");
                        stepCheck7.setTextColor(Color.argb(255, 253, 88, 0));
                    }
                    // Filling step 7 shows every item, so the plus button is hidden just as it is
                    // when the user reveals step 7 by hand.
                    item7.setVisibility(VISIBLE);
                    btnPlus.setVisibility(GONE);
                }
            }


        } catch (JSONException e) {
            // Wrapping the exception as unchecked passes malformed JSON on to the caller as a
            // runtime crash instead of a checked error.
            throw new RuntimeException(e);
        }
    }

    /**
     * Puts all seven steps back to empty: no text, a null path, no image and the toggle off with
     * the gray resource colour. It then hides items 3 to 7 and shows the plus button, matching the
     * form's starting layout.
     */
    public void setNullData(){
        //第一步
        step1_text.setText(null);
        imagePath1 = null;
        image1.setImageDrawable(null);
        stepCheck1.setTag(null);
        stepCheck1.setText("设置此图为 图片凭证");
        // The off-state colour is read from resources on each call, which requires mContext to be
        // set; it always is, because every constructor sets it.
        stepCheck1.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        //第二步
        step2_text.setText(null);
        imagePath2 = null;
        image2.setImageDrawable(null);
        stepCheck2.setTag(null);
        stepCheck2.setText("设置此图为 图片凭证");
        stepCheck2.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        //第三步
        step3_text.setText(null);
        imagePath3 = null;
        image3.setImageDrawable(null);
        stepCheck3.setTag(null);
        stepCheck3.setText("设置此图为 图片凭证");
        stepCheck3.setTextColor(mContext.getResources().getColor(R.color.text_gray));


        //第四步
        step4_text.setText(null);
        imagePath4 = null;
        image4.setImageDrawable(null);
        stepCheck4.setTag(null);
        stepCheck4.setText("设置此图为 图片凭证");
        stepCheck4.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        //第五步
        step5_text.setText(null);
        imagePath5 = null;
        image5.setImageDrawable(null);
        stepCheck5.setTag(null);
        stepCheck5.setText("设置此图为 图片凭证");
        stepCheck5.setTextColor(mContext.getResources().getColor(R.color.text_gray));



        //第七步
        step7_text.setText(null);
        imagePath7 = null;
        image7.setImageDrawable(null);
        stepCheck7.setTag(null);
        stepCheck7.setText("设置此图为 图片凭证");
        stepCheck7.setTextColor(mContext.getResources().getColor(R.color.text_gray));




        //第六步
        step6_text.setText(null);
        imagePath6 = null;
        image6.setImageDrawable(null);
        stepCheck6.setTag(null);
        stepCheck6.setText("设置此图为 图片凭证");
        stepCheck6.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        // Hiding happens after the contents are cleared, so a following setViewData reveals
        // exactly as many items as its array has elements.
        item3.setVisibility(GONE);
        item4.setVisibility(GONE);
        item5.setVisibility(GONE);
        item6.setVisibility(GONE);
        item7.setVisibility(GONE);
        // The plus button is shown again because items 3 to 7 are hidden once more and can be
        // revealed.
        btnPlus.setVisibility(VISIBLE);
    }



}
