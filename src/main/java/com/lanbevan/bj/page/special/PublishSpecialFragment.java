/*
 * Builds and submits an exclusive task from a form: title, description, proof tips, steps,
 * optional video, quantity and unit price, aimed at picked direct and indirect members or at the
 * whole team. Templates fetched from the server fill the form by id, while two rookie modes swap
 * the form for a separate rookie-task view. Picker screens return member id lists through
 * onActivityResult, which feed taskParam and the quantity. Each edit in the watched fields reruns
 * loadDataFinish to recompute totals and gate the submit button. Submission goes through
 * RookieTaskPresenter, whose callbacks hand an OrderPayData to setResult to prompt a recharge or
 * close the screen.
 */
package com.lanbevan.bj.page.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseFragment;
import com.lanbevan.bj.base.BaseObserver;
import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.dailog.DialogUtil;
import com.lanbevan.bj.dailog.LoadingDialog;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.task.RookieTaskData;
import com.lanbevan.bj.data.task.SpecificTaskParam;
import com.lanbevan.bj.data.task.StepData;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskReleaseData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.databinding.FragmentPublishSpecialBinding;
import com.lanbevan.bj.http.network.GsonUtil;
import com.lanbevan.bj.http.network.ResultCodeUtils;
import com.lanbevan.bj.http.network.RetrofitUtil;
import com.lanbevan.bj.page.shop.order.GroupActivity;
import com.lanbevan.bj.page.wallets.RechargeActivity;
import com.lanbevan.bj.utils.StringUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.view.TaskStepView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of RookieTaskContract; the presenter created in initView calls back into
 * updateResult and updateDoResult after a publish request.
 */
public class PublishSpecialFragment extends BaseFragment implements RookieTaskContract.View {
    private ProgressBar loadingBar, loadingSubmit;
    private FragmentPublishSpecialBinding binding;
    /**
     * Created in initView with this fragment as its view; submitContent and submitNewTaskContent
     * both post through it.
     */
    private RookieTaskPresenter mPresenter;
    LoadingDialog dialog;
    /**
     * Raw selection strings returned by the member picker; each is sent back under key_result on
     * the next picker launch and parsed into result1 or result2.
     */
    private String strResult1 = "", strResult2 = "";
    private SpecificTaskParam taskParam;//专属任务

    /**
     * Member ids chosen as direct (result1) and indirect (result2) targets; their sizes drive the
     * quantity in getTaskNumber and the counts shown on the target buttons.
     */
    private ArrayList<Long> result1, result2;
    private EditText titleET, descET, pingchengEdit, shuliangET, danjiaET, zuodanET, zongjiaET;
    private ImageView videoImage, videoImagepaly;
    private Button submit;
    private TaskStepView taskStepView;
    public double ruleValue = 0.8f;//分佣比例
    private TaskData renwuData;
    /**
     * Commission ratios: rule1 applies when the team toggle is off, rule2 when it is on;
     * setZuoDanPrice copies one of them into ruleValue before computing the per-order payout.
     */
    private double rule1 = 0.9f, rule2 = 0.8f;
    /**
     * Video URL sent as videoUrl on submit; filled from a template or from a finished upload, and
     * set to an empty string by clearData and by templates without a video.
     */
    private String VIDEOPATH;
    private Context mContext;

    @Override
    public View initView(LayoutInflater inflater) {
        // The binding must exist before initDataView runs, because that method reads every view
        // from it.
        binding = FragmentPublishSpecialBinding.inflate(getLayoutInflater());
        // Team size comes from the host activity's intent under key_number, defaulting to 0; it is
        // shown on the team button and used as the quantity while the team toggle is on.
        number = this.getActivity().getIntent().getIntExtra("key_number", 0);
        mContext = getActivity();
        mPresenter = new RookieTaskPresenter(getActivity(), this);
        initDataView();
        // Runs after initDataView so the empty map and the listeners are already in place; until
        // the request succeeds, template buttons find nothing and show the missing-template toast.
        getTemplates();
        return binding.getRoot();
    }

    /**
     * Templates keyed by their id; the three template buttons look up their Long tag here.
     */
    private Map<Long, TaskData> map;

    private void getTemplates() {
        // The request runs on an io thread and the result is handled on the main thread, so the
        // map swap and the toast happen on the UI thread.
        RetrofitUtil.getInstance().initRetrofit().getTemplatesTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TaskData>>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResult<ArrayList<TaskData>> result) throws Exception {
                        if (result.getData() != null) {
                            // A fresh map replaces the old one, so a later list drops any template
                            // absent from it; with duplicate ids the last entry in the list wins.
                            map = new HashMap<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                map.put(result.getData().get(i).getId(), result.getData().get(i));
                            }
                            ToastUtil.show("模版加载完成");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only network errors are reported; any failure leaves the previous map in
                        // place.
                        if (isNetWorkError) {
                            ToastUtil.show(mContext.getResources().getString(R.string.netWork_error));
                        }
                    }
                });
    }

    private void initDataView() {
        // Starts empty so a template click before the request returns gets null from the lookup
        // instead of failing on a null map.
        map = new HashMap<>();
        videoImage = binding.videoImage;
        videoImagepaly = binding.videoImagepaly;
        result1 = new ArrayList<Long>();
        result2 = new ArrayList<Long>();
        titleET = binding.titleET;
        descET = binding.descET;
        pingchengEdit = binding.pingzhengEdit;
        submit = binding.submit;
        shuliangET = binding.shuliangET;
        danjiaET = binding.danjiaET;
        zuodanET = binding.zuodanET;
        zongjiaET = binding.zongjiaET;
        loadingSubmit = binding.loadingSubmit;
        taskStepView = binding.taskStep;
        loadingBar = binding.loadingVideo;
        taskParam = new SpecificTaskParam();

        // The lowercase suffix makes these long literals, so the tags are boxed Long values that
        // match the map keys and the cast in listener.
        binding.tvTemplates1.setTag(-18l);
        binding.tvTemplates1.setOnClickListener(listener);
        binding.tvTemplates2.setTag(-19l);
        binding.tvTemplates2.setOnClickListener(listener);
        binding.tvTemplates3.setTag(-20l);
        binding.tvTemplates3.setOnClickListener(listener);

        // newTask is the type-1 rookie view and newTask2 the type-2 one, matching the types set on
        // the data in submitNewTaskContent.
        binding.newTask.setType(1);
        binding.newTask2.setType(2);

        binding.tvTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupActivity.class);
                startActivity(intent);
            }
        });

        binding.tvTencent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupActivity.class);
                startActivity(intent);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or non-numeric price, quantity or total fields throw NumberFormatException
                // inside submitContent; it ends here, is logged, and nothing is sent.
                try {
                    submitContent();
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    submitNewTaskContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Shared watcher: any change to the five watched fields, including setText from loadData
        // or updateTaskNumber, reruns loadDataFinish; the commission and total fields are not
        // watched, so writing them there does not loop.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                loadDataFinish();
            }
        };
        //添加输入文字监听
        titleET.addTextChangedListener(textWatcher);
        descET.addTextChangedListener(textWatcher);
        pingchengEdit.addTextChangedListener(textWatcher);
        shuliangET.addTextChangedListener(textWatcher);
        danjiaET.addTextChangedListener(textWatcher);

        /**
         * 选择视频上传
         */
        binding.videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While an upload runs the loading bar is visible, so a second pick is ignored
                // until the upload observer hides the bar again.
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                choiceVideo();
            }
        });

        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 routes the direct-member picker result back through
                // onActivityResult, with the previous selection string passed along as key_result.
                Intent intent1 = new Intent(mContext, TuanDuiActivity.class);
                intent1.putExtra("key_type", 1);
                intent1.putExtra("key_result", strResult1);
                startActivityForResult(intent1, 100);
            }
        });

        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 200 routes the indirect-member selection back into result2.
                Intent intent = new Intent(mContext, TuanDuiActivity.class);
                intent.putExtra("key_type", 2);
                intent.putExtra("key_result", strResult2);
                startActivityForResult(intent, 200);
            }
        });

        binding.tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // templates holds 0 or 10 for the two rookie modes, and team targeting is refused
                // in both.
                if (templates == 0 || templates == 10) {
                    ToastUtil.show("新手任务不能选择团队");
                    return;
                }
                // Toggles team mode; isTeam and taskParam's team flag (1 or 0) are kept in step,
                // and the label shows the team size from key_number while on.
                if (isTeam) {
                    isTeam = false;
                    binding.tvType3.setText("团  队");
                    binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                    binding.tvType3.setTextColor(mContext.getResources().getColor(R.color.color_bg));
                    taskParam.setIsTeam(0);
                } else {
                    isTeam = true;
                    binding.tvType3.setText("团队(" + number + ")");
                    binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                    binding.tvType3.setTextColor(mContext.getResources().getColor(R.color.white));
                    taskParam.setIsTeam(1);
                }
                // Team mode changes both the quantity (team size versus picked members) and the
                // commission ratio, so both are recomputed.
                updateTaskNumber();
                setZuoDanPrice();
            }
        });

        binding.tvTemplates0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the type-1 rookie button while it is active deselects it: -100 marks no
                // selection, the form is cleared and the normal layout comes back.
                if (templates == 0) {
                    templates = -100l;
                    renwuData = null;
                    clearData();
                    binding.tvTemplates0.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                    binding.tvTemplates0.setTextColor(mContext.getResources().getColor(R.color.text_333));
                    binding.layoutNormalTask.setVisibility(View.VISIBLE);
                    binding.layoutNewTask.setVisibility(View.GONE);
                    return;
                }
                // Entering rookie mode clears any loaded template first; the normal form is hidden
                // and newTask is shown instead.
                clearData();
                templates = 0l;
                //新手任务
                binding.layoutNormalTask.setVisibility(View.GONE);
                binding.layoutNewTask.setVisibility(View.VISIBLE);
                binding.newTask.setVisibility(View.VISIBLE);
                binding.newTask2.setVisibility(View.GONE);
                binding.newTask.setType(1);
                updateCheckView(binding.tvTemplates0);
                // Rookie tasks cannot target the team, so an active team toggle is switched off
                // with the same styling as a manual toggle-off.
                if (isTeam) {//如果团队
                    ToastUtil.show("新手任务不能选择团队");
                    isTeam = false;
                    binding.tvType3.setText("团  队");
                    binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                    binding.tvType3.setTextColor(mContext.getResources().getColor(R.color.color_bg));
                    taskParam.setIsTeam(0);
                }
                // Passes the picked-member count that taskParam computed in onActivityResult into
                // the rookie view.
                binding.newTask.setNumber(termNumber);
            }
        });

        binding.tvTemplates10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same deselect-or-select flow as the type-1 rookie button, but showing newTask2
                // with type 2.
                if (templates == 10) {
                    templates = -100l;
                    renwuData = null;
                    clearData();
                    binding.tvTemplates10.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                    binding.tvTemplates10.setTextColor(mContext.getResources().getColor(R.color.text_333));
                    binding.layoutNormalTask.setVisibility(View.VISIBLE);
                    binding.layoutNewTask.setVisibility(View.GONE);
                    return;
                }
                clearData();
                templates = 10l;
                //新手任务
                binding.layoutNormalTask.setVisibility(View.GONE);
                binding.layoutNewTask.setVisibility(View.VISIBLE);
                binding.newTask.setVisibility(View.GONE);
                binding.newTask2.setVisibility(View.VISIBLE);
                binding.newTask2.setType(2);
                updateCheckView(binding.tvTemplates10);
                if (isTeam) {//如果团队
                    ToastUtil.show("新手任务不能选择团队");
                    isTeam = false;
                    binding.tvType3.setText("团  队");
                    binding.tvType3.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                    binding.tvType3.setTextColor(mContext.getResources().getColor(R.color.color_bg));
                    taskParam.setIsTeam(0);
                }
                binding.newTask2.setNumber(termNumber);
            }
        });
    }

    /**
     * Resets all five template and rookie buttons to the grey unselected style, then highlights
     * the one passed in, so at most one looks selected.
     */
    public void updateCheckView(TextView textView) {
        binding.tvTemplates0.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
        binding.tvTemplates0.setTextColor(mContext.getResources().getColor(R.color.text_333));
        binding.tvTemplates10.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
        binding.tvTemplates10.setTextColor(mContext.getResources().getColor(R.color.text_333));

        binding.tvTemplates1.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
        binding.tvTemplates1.setTextColor(mContext.getResources().getColor(R.color.text_333));

        binding.tvTemplates2.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
        binding.tvTemplates2.setTextColor(mContext.getResources().getColor(R.color.text_333));

        binding.tvTemplates3.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
        binding.tvTemplates3.setTextColor(mContext.getResources().getColor(R.color.text_333));

        textView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Current selection: -100 at start and after deselection, 0 or 10 for the rookie modes,
     * otherwise the id of the loaded template.
     */
    private Long templates = -100L;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast holds because initDataView stores Long values as tags on the three buttons
            // using this listener.
            Long tags = (Long) view.getTag();
            TextView textView = (TextView) view;


            if (templates == tags) {
                templates = -100L;
                renwuData = null;
                clearData();
                textView.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                textView.setTextColor(mContext.getResources().getColor(R.color.text_333));
            } else {

                // If the id is not in map, the form and selection stay as they were and only a
                // toast is shown.
                renwuData = map.get(tags);

                if (renwuData != null) {
                    // Templates always use the normal form, so the rookie layout is hidden and a
                    // template id replaces any rookie mode in templates.
                    binding.layoutNormalTask.setVisibility(View.VISIBLE);
                    binding.layoutNewTask.setVisibility(View.GONE);

                    templates = tags;
                    updateCheckView(textView);
                    loadData();
                } else {
                    ToastUtil.show("没有这个模板");
                }
            }


        }
    };

    private void loadData() {

        // Each setText on a watched field reruns loadDataFinish, so totals, commission and the
        // submit button follow the loaded values.
        titleET.setText(renwuData.getTitle());
        descET.setText(renwuData.getIntroduce());
        danjiaET.setText(StringUtils.deleteZero(renwuData.getPrice()));
        // Quantity comes from picked members or team size; only when that is zero does the
        // template's own number show, e.g. no picks and a template number of 20 gives 20.
        shuliangET.setText(getTaskNumber() + "");
        // The tag is cleared first so a template without video does not keep the previous
        // template's URL on the view.
        videoImage.setTag(null);

        if (renwuData.getVideoUrl() != null && renwuData.getVideoUrl().length() > 0) {
            Glide.with(mContext)
                    .load(renwuData.getVideoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(videoImage);
            videoImage.setTag(renwuData.getVideoUrl());
            videoImage.setVisibility(View.VISIBLE);
            videoImagepaly.setVisibility(View.VISIBLE);
            VIDEOPATH = renwuData.getVideoUrl();
        } else {
            VIDEOPATH = "";
            videoImage.setVisibility(View.GONE);
            videoImagepaly.setVisibility(View.GONE);
        }

        try {
            // The template step must be JSON with a "tips" key, the same shape submitContent
            // builds. A missing key or bad JSON is logged, and the tips and steps stay as they were.
            JSONObject mainObject = new JSONObject(renwuData.getStep());
            pingchengEdit.setText(mainObject.getString("tips"));
            taskStepView.setViewData(mainObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only title, description, tips, video and steps are reset; quantity, price, commission and
     * total keep their values.
     */
    private void clearData() {
        titleET.setText("");
        descET.setText("");
        pingchengEdit.setText("");
        VIDEOPATH = "";
        videoImage.setVisibility(View.GONE);
        videoImagepaly.setVisibility(View.GONE);
        taskStepView.setNullData();
    }

    /**
     * number is the team size from the intent; termNumber is taskParam's member count after each
     * picker result, handed to the rookie views.
     */
    private int number,//团队人数
            termNumber
                    = 0;
    /**
     * Kept in step with taskParam's team flag by the team button and forced false whenever a
     * rookie mode is selected.
     */
    private boolean isTeam;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提交内容
     */
    private void submitContent() throws JSONException {

        // Checks run in order: valid steps, a chosen audience (team mode counts as one), unit
        // price at least 0.1; the first failure stops submission.
        if (!taskStepView.checkTag()) {
            return;
        }

        if (result1.size() == 0 && result2.size() == 0 && !isTeam) {
            Utils.getResponesError("请选择目标人群");
            return;
        }

        if (Float.valueOf(danjiaET.getText().toString()) < 0.1) {
            ToastUtil.show("任务单价不能低于0.1元");
            return;
        }

        TaskReleaseData param = new TaskReleaseData();
        param.setTitle(titleET.getText().toString());
        param.setImgUrl("");
        param.setVideoUrl(VIDEOPATH);
        // Quantity, price and total are parsed from text; the total was written by format5 with a
        // dot separator, so it parses back regardless of device locale.
        param.setNumber(Integer.valueOf(shuliangET.getText().toString()));
        param.setPrice(Float.valueOf(danjiaET.getText().toString()) + "");
        param.setTotalPrice(Float.valueOf(zongjiaET.getText().toString()) + "");
        param.setIntroduce(descET.getText().toString());
        param.setName("专属任务");

        // Each step becomes an object with title, url and check inside "array", and the proof tips
        // go beside it under "tips".
        ArrayList<StepData> list = taskStepView.getStepData();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject object = new JSONObject();
            object.put("title", list.get(i).title);
            object.put("url", list.get(i).url);
            object.put("check", list.get(i).check);
            jsonArray.put(object);
        }
        jsonObject.put("array", jsonArray);
        jsonObject.put("tips", pingchengEdit.getText().toString());
        param.setStep(jsonObject.toString());
        // taskParam carries the team flag and the direct and indirect id lists set in
        // onActivityResult.
        param.setSpecificTaskParam(taskParam);
        mPresenter.postSpecialTask(param);
    }

    /**
     * Built by the visible rookie view from taskParam on each rookie submit.
     */
    private RookieTaskData rookieTaskData;

    private void submitNewTaskContent() throws JSONException {

        // Unlike submitContent there is no team exception here, since rookie modes force team off;
        // at least one direct or indirect member must be picked.
        if (result1.size() == 0 && result2.size() == 0) {
            Utils.getResponesError("请选择目标人群");
            return;
        }

        // The rookie view for the current mode validates its own prices first; a false result
        // stops submission.
        if (templates == 0) {
            if (!binding.newTask.checkPrice()) {
                return;
            }
        } else if (templates == 10) {
            if (!binding.newTask2.checkPrice()) {
                return;
            }
        }

        // templates 0 posts newTask's data as type 1; any other value posts newTask2's data as
        // type 2.
        if (templates == 0) {
            rookieTaskData = binding.newTask.setItemPrice(taskParam);
            rookieTaskData.setType(1);
        } else {
            rookieTaskData = binding.newTask2.setItemPrice(taskParam);
            rookieTaskData.setType(2);
        }


        mPresenter.postRookieTask(rookieTaskData);
    }

    public void setResult(OrderPayData data) {
        // "0" opens a dialog about insufficient balance whose confirm opens RechargeActivity and
        // whose cancel does nothing; "1" shows the server message and closes the screen; any other
        // value does nothing.
        if (data.getIsPay().equals("0")) {
            DialogUtil.withdrawContentDialog(mContext, "余额不足，请先充值！", new DialogUtil.onCallBack() {
                @Override
                public void Confirm() {
                    Intent intent = new Intent(mContext, RechargeActivity.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void Cancel() {

                }
            });


        } else if (data.getIsPay().equals("1")) {
            ToastUtil.show(data.getMsg());
            getActivity().finish();
        }
    }

    /**
     * Two decimals with Locale.US so the separator is always a dot: 7.5 gives "7.50", which
     * Float.valueOf can read back from zongjiaET on submit.
     */
    public static String format5(double money) {
        return String.format(Locale.US, "%.2f", money).toString();
    }


    private void loadDataFinish() {
        // Submit is disabled on every change and enabled again only if a first step image exists
        // and all five watched fields are non-empty.
        submit.setEnabled(false);
        setZuoDanPrice();
        if (shuliangET.getText() != null && shuliangET.getText().toString().length() > 0) {
            if (danjiaET.getText() != null && danjiaET.getText().toString().length() > 0) {
                try {
                    // Total is quantity times unit price, e.g. 5 at 1.5 gives "7.50"; a
                    // non-numeric value clears the total, while an empty field leaves the old
                    // total in place.
                    Float total = Integer.valueOf(shuliangET.getText().toString()) * Float.valueOf(danjiaET.getText().toString());
                    zongjiaET.setText(format5(total) + "");
                } catch (NumberFormatException e) {
                    zongjiaET.setText("");
                }
            }
        }

        // Without a first step image the button stays disabled, whatever the text fields hold.
        if (TextUtils.isEmpty(taskStepView.getImagePath1())) {
            return;
        }

        if (titleET.getText() != null && titleET.getText().toString().length() > 0 &&
                descET.getText() != null && descET.getText().toString().length() > 0 &&
                pingchengEdit.getText() != null && pingchengEdit.getText().toString().length() > 0 &&
                shuliangET.getText() != null && shuliangET.getText().toString().length() > 0 &&
                danjiaET.getText() != null && danjiaET.getText().toString().length() > 0) {
            submit.setEnabled(true);
        }
    }


    /**
     * 视频上传
     */
    private void choiceVideo() {
        // Request code 66 sends the picked video to the upload branch of onActivityResult.
        Intent choiceIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(choiceIntent, 66);
    }


    /**
     * 更新目标人群文本
     *
     * @param station
     */
    public void updateTypeView(int station) {
        // Commission is recomputed first, then the quantity, whose setText also reruns
        // loadDataFinish.
        setZuoDanPrice();
        // station 1 updates the direct button and any other value the indirect one; a non-empty
        // list shows its count, an empty one restores the grey label.
        if (station == 1) {
            if (result1.size() > 0) {
                binding.tvType1.setText("直推(" + result1.size() + ")");
                binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                binding.tvType1.setText("直 推");
                binding.tvType1.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                binding.tvType1.setTextColor(mContext.getResources().getColor(R.color.color_bg));
            }
        } else {
            if (result2.size() > 0) {
                binding.tvType2.setText("间推(" + result2.size() + ")");
                binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_main));
                binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                binding.tvType2.setText("间  推");
                binding.tvType2.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_cccccc));
                binding.tvType2.setTextColor(mContext.getResources().getColor(R.color.color_bg));
            }
        }
        updateTaskNumber();
    }

    /**
     * 更新人数
     */
    public void updateTaskNumber() {
        binding.shuliangET.setText(getTaskNumber() + "");
    }

    public int getTaskNumber() {
        // Team mode uses the team size, otherwise direct plus indirect picks, e.g. 3 + 2 = 5; at
        // zero or below the loaded template's number is used, and with no template the count is
        // returned as it is.
        int number1 = isTeam ? number : result1.size() + result2.size();
        if (number1 <= 0) {
            if (renwuData != null) {
                number1 = renwuData.getNumber();
            }
        }
        return number1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // An empty result clears the list in place; a non-empty one replaces it with the
            // parsed ids; either way taskParam gets the new list and the rookie views the
            // recalculated count.
            strResult1 = data.getStringExtra("result");
            if (!TextUtils.isEmpty(strResult1)) {
                result1 = StringUtils.getLongList(strResult1);
            } else {
                result1.clear();
            }
            taskParam.setDirectList(result1);
            termNumber = taskParam.getNumber();
            binding.newTask.setNumber(termNumber);
            binding.newTask2.setNumber(termNumber);
            updateTypeView(1);
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Same flow for the indirect picker, filling result2 and taskParam's indirect list.
            strResult2 = data.getStringExtra("result");
            if (!TextUtils.isEmpty(strResult2)) {
                result2 = StringUtils.getLongList(strResult2);
            } else {
                result2.clear();
            }
            taskParam.setInDirectList(result2);

            termNumber = taskParam.getNumber();
            binding.newTask.setNumber(termNumber);
            binding.newTask2.setNumber(termNumber);
            updateTypeView(2);
        }

        if (requestCode == 66 && resultCode == Activity.RESULT_OK && data != null) {

            // 处理手机版的视频返回
            Uri uri = data.getData();
            // The picked content URI is resolved to a file path through the DATA column; a null
            // cursor, no rows, a missing column or a null path all return without uploading.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = this.mContext.getContentResolver().query(uri, proj, null, null, null);
            if (actualimagecursor == null) {
                return;
            }
            String realpath = null;
            try {
                if (actualimagecursor.moveToFirst()) {
                    int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                    if (actual_image_column_index >= 0) {
                        realpath = actualimagecursor.getString(actual_image_column_index);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading the row throws.
                actualimagecursor.close();
            }
            if (realpath == null) {
                return;
            }
            // The bar stays visible until the observer returns, which blocks another pick through
            // the check in the video click listener.
            loadingBar.setVisibility(View.VISIBLE);

            // 上传视频
            List<MultipartBody.Part> parts1 = new ArrayList<>();
            File file1 = new File(realpath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
            parts1.add(file);
            // The upload runs on an io thread and its result comes back on the main thread, where
            // the views are updated.
            RetrofitUtil.getInstance().initRetrofit().upLoadImageType(parts1, false, "8")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseResult<String> result) throws Exception {
                            // Only a success code stores the returned URL in VIDEOPATH; the play
                            // icon shows when it is non-empty, and Glide loads it into videoImage
                            // with the user icon as placeholder and error image.
                            if (result.getCode().equals(ResultCodeUtils.SUCCESS)) {
                                VIDEOPATH = result.getData();
                                if (VIDEOPATH != null && VIDEOPATH.length() > 0) {
                                    videoImagepaly.setVisibility(View.VISIBLE);
                                }
                                Glide.with(mContext)
                                        .load(VIDEOPATH)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .error(R.mipmap.user)
                                        .placeholder(R.mipmap.user)
                                        .centerCrop()
                                        .into(videoImage);
                            } else {
                                Utils.getResponesError(result.getMsg());
                            }
                            // Success and error codes both hide the bar and rerun loadDataFinish;
                            // on a transport failure only the bar is hidden and VIDEOPATH keeps
                            // its previous value.
                            loadingBar.setVisibility(View.GONE);
                            loadDataFinish();
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
        }
    }


    public void setZuoDanPrice() {
        // Team mode uses rule2, otherwise rule1; with a unit price of 2 the payout shows 1.80 with
        // team off and 1.60 with team on.
        if (isTeam) {
            ruleValue = rule2;
        } else {
            ruleValue = rule1;
        }

        if (danjiaET.getText() != null && danjiaET.getText().toString().length() > 0) {
            try {
                zuodanET.setText(format5(Float.valueOf(danjiaET.getText().toString()) * ruleValue));
            } catch (NumberFormatException e) {
                zuodanET.setText("");
            }
        } else {
            zuodanET.setText("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (result1 != null && result1.size() > 0) {
            result1.clear();
        }
        if (result2 != null && result2.size() > 0) {
            result2.clear();
        }
        videoImage.setTag(null);
    }

    public String prepayId = "";

    @Override
    public void updateResult(BaseResult<String> result) {
        // Here the presenter delivers the order as a JSON string, parsed with Gson into
        // OrderPayData before the shared handling in setResult.
        setResult(GsonUtil.getGson().fromJson(result.getData(), OrderPayData.class));
    }

    @Override
    public void updateDoResult(BaseResult<OrderPayData> result) {
        // Same handling when the presenter already delivers a typed OrderPayData.
        setResult(result.getData());
    }

    @Override
    public void updateUseInfo(BaseResult<UserInfoData> baseResult) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public Context getCurContext() {
        return null;
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void updateTaskData(BaseResult<ArrayList<TaskData>> result) {

    }

    public boolean isPay = false;
    private int timeCount = 0;
}
