/*
 * Builds and shows modal dialogs for an Android app, each static method inflating its own layout,
 * filling in its text, sizing the window and wiring its buttons to a small callback interface.
 * Nearly every method follows the same order: create a Dialog with the NormalDialogStyle theme,
 * inflate and fill the view, set it as content, set width and gravity on the window attributes,
 * attach listeners, and call show() last. Button listeners call the caller's callback first and
 * dismiss the dialog second, so the callback runs while the dialog is still on screen. No state is
 * kept between calls; every invocation builds a fresh dialog. The share-options flow runs in two
 * steps: showShareOptionsDialog records the chosen share type in a button tag, then passes it to
 * shareGoods, which builds a mini-program path and shares a bitmap of the goods image through
 * WeChatShareUtils.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbevan.bj.R;
import com.lanbevan.bj.data.user.UserData;
import com.lanbevan.bj.utils.LogUtils;
import com.lanbevan.bj.utils.ScreenSizeUtils;
import com.lanbevan.bj.utils.ToastUtil;
import com.lanbevan.bj.utils.Utils;
import com.lanbevan.bj.wxapi.WeChatShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Static helpers only, so callers never create an instance. Each dialog method needs a Context
 * that can host a window, because Dialog is built from it and ScreenSizeUtils measures the screen
 * from it.
 */
public class DialogUtil {

    /**
     * Two-button confirm dialog on the dialog_custom_bt layout, with no content text set, so the
     * layout's own default text is what appears. Cancel calls callBack.Cancel and confirm calls
     * callBack.Confirm, and each then closes the dialog. callBack is not null-checked, so a null
     * callback fails on the first button tap.
     */
    public static void customDialog(Context v, onCallBack callBack) {
        // NormalDialogStyle is the theme shared by most methods here, so their dialogs look the
        // same. showShareOptionsDialog is the one method that uses the default theme instead.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // The window exists once the Dialog is constructed, so its attributes can be changed
        // before show(). The call to setAttributes is what applies the edited copy to the window.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 75% of the screen width, truncated to int; on a 1080 px wide screen this gives
        // (int)(1080 * 0.75f) = 810 px. Height follows the content.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // The callback is invoked before dismiss(). If Cancel throws, dismiss is never reached and
        // the dialog stays open.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        // show() comes last so the window attributes and all listeners are in place before the
        // dialog first appears.
        dialog.show();
    }

    /**
     * Two-way result callback used by most dialogs. A dialog that is closed by an outside touch,
     * the back key or a close icon calls neither method, because no cancel listener is registered.
     */
    public interface onCallBack {
        void Confirm();
        void Cancel();
    }

    /**
     * Single-result callback used by customComfirmDialog, which has only a confirm button.
     */
    public interface onConfirmBack {
        void Confirm();
    }

    /**
     * Callback for the red-packet dialog. Confirm receives the confirm button's tag, which is 1
     * when the checkbox was ticked and 0 otherwise.
     */
    public interface onCallPayBack {
        void Confirm(int type);
        void Cancel();
    }

    /**
     * Same two-button dialog as the overload above, but the given text is put into the content
     * view. Both overloads inflate dialog_custom_bt, so the view ids must match that layout.
     */
    public static void customDialog(Context v, String content, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView titleText = (TextView) view.findViewById(R.id.content);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        titleText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 版本更新
     * @param v
     * @param callBack
     */
    public static void customVersionDialog(boolean ifCancel, Context v, onCallBack callBack) {
        // Update prompt on the shared two-button layout, with fixed Chinese prompt text. When
        // ifCancel is true, the cancel button is hidden and only confirm remains visible.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText("发现新版本是否更新");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // ifCancel == true removes cancel with GONE, so the button takes no space and confirm
        // becomes the only button. An outside touch still closes the dialog without a callback,
        // because canceled-on-touch-outside is true.
        if (ifCancel) {
            cancel.setVisibility(View.GONE);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Two-button dialog whose message and both button labels come from the caller. The confirm
     * label is the third argument and the cancel label is the fourth, in that order.
     */
    public static void customContentDialog2(Context v, String content, String confirmText, String canceText, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        contentText.setText(content);
        cancel.setText(canceText);
        confirm.setText(confirmText);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * One-button dialog that shows styled text. It makes ClickableSpan ranges inside content
     * clickable, so the caller can embed links that have their own actions.
     */
    public static void customComfirmDialog(Context v, SpannableStringBuilder content, String confirmText, onConfirmBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_comfirm, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        contentText.setText(content);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan ranges,
        // and taps on links in content would do nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the TextView from painting a colored box over a span while
        // it is being pressed.
        contentText.setHighlightColor(Color.TRANSPARENT);
        confirm.setText(confirmText);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Plain-string variant that shows content in the shared two-button layout. Its behavior is
     * identical to customDialog(Context, String, onCallBack).
     */
    public static void withdrawContentDialog(Context v, String content, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        contentText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 收益结算
     *
     * @param v
     * @param title
     * @param content
     * @param desc
     * @param callBack
     */
    public static void withdrawContentDialog(Context v, SpannableStringBuilder title, SpannableStringBuilder content, SpannableStringBuilder desc, onCallBack callBack) {
        // Settlement dialog on its own layout, with three separately styled text areas for title,
        // content and description. Each SpannableStringBuilder is shown as given, so styling must
        // be applied by the caller.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_withdraw_content, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView descText = (TextView) view.findViewById(R.id.desc);
        titleText.setText(title);
        contentText.setText(content);
        descText.setText(desc);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * One-button notice whose width is a caller-chosen fraction of the screen and whose content is
     * parsed as HTML. It cannot be dismissed by an outside touch or by the back key, so the
     * confirm button is the only way to close it.
     */
    public static void orangeTitleDialog(Context v, String title, String content, double percent, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_orange_title, null);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        titleText.setText(title);
        // FROM_HTML_MODE_LEGACY turns tags such as <br> and <font> in content into spans. A null
        // content would fail inside Html.fromHtml before the dialog is shown.
        contentText.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        dialog.setContentView(view);
        // Both flags are off so the user must press confirm. Setting only
        // canceled-on-touch-outside to false would still let the back key close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // percent scales the screen width; for example, 0.8 on a 1080 px screen gives 864 px.
        // Values above 1 would make the window wider than the screen.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * percent);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only listener in the class that checks its callback for null, so
                // passing null here just closes the dialog.
                if (callBack != null)
                    callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Acknowledge-only dialog built from the two-button layout. Cancel and its divider line are
     * hidden, and the dialog is made non-cancelable, so confirm is the only exit and
     * callBack.Cancel is never called.
     */
    public static void customOkDialog(Context v, String content, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        View line = (View) view.findViewById(R.id.btn_line);
        // The divider between the buttons is hidden as well; otherwise a line would remain beside
        // the single confirm button.
        cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        contentText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 客服
     *
     * @param v
     * @param content
     * @param content1
     * @param callBack
     */
    public static void customerDialog(Context v, String content, String content1, onCallBack callBack) {
        // Customer-service dialog with two separate text lines, content and content1, on the
        // dialog_custom_view layout with cancel and confirm buttons.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_view, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView contentText1 = (TextView) view.findViewById(R.id.content1);
        contentText.setText(content);
        contentText1.setText(content1);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 客服
     *
     * @param v
     * @param content
     * @param callBack
     */
    public static void customerDialog(Context v, SpannableStringBuilder content, onCallBack callBack) {
        // Styled-text overload of the customer-service dialog. It hides the second text line, so
        // only content is shown, and the spans in content are displayed but not clickable, since
        // no movement method is set.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_view, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView contentText1 = (TextView) view.findViewById(R.id.content1);
        contentText1.setVisibility(View.GONE);
        contentText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 领取红包
     *
     * @param view
     * @param notice
     * @param callPayBack
     */
    public static void customerReceiveDialog(Context view, String notice, onCallPayBack callPayBack) {
        // Red-packet dialog whose confirm result depends on a checkbox. The confirm button's tag
        // holds the current choice, and the tag is read back when confirm is clicked.
        final Dialog dialog = new Dialog(view, R.style.NormalDialogStyle);
        View v = View.inflate(view, R.layout.dialog_receive_view, null);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView noticeText = (TextView) v.findViewById(R.id.tv_notice);
        TextView confirm = (TextView) v.findViewById(R.id.confirm);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(view).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // The tag starts at 0, so an unticked or hidden checkbox yields Confirm(0). Ticking the
        // box sets it to 1, so Confirm(1) is passed.
        confirm.setTag(0);
        noticeText.setText(notice);
        // An empty or null notice hides the checkbox. The tag then cannot leave 0, so this dialog
        // can only return Confirm(0).
        if (TextUtils.isEmpty(notice)) {
            checkBox.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPayBack.Cancel();
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTag returns the Integer stored by setTag, and the cast unboxes it. Any code
                // that stores a non-Integer tag on confirm would make this cast throw.
                int type = (int) v.getTag();
                callPayBack.Confirm(type);
                dialog.dismiss();
            }
        });
        // Keeps the tag in step with the checkbox on every toggle: checked sets 1, unchecked sets
        // 0. Confirm reads only the value present at click time.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    confirm.setTag(1);
                } else {
                    confirm.setTag(0);
                }
            }
        });
        dialog.show();
    }

    /**
     * 实名认证
     *
     * @param v
     * @param callBack
     */
    public static void renzhengNewDialog(Context v, String desc, String btn, onCallBack callBack) {
        // Single-action verification prompt with caller-supplied text and button label. Cancel and
        // its divider are hidden and a close area is shown; the close area dismisses without a
        // callback, so callBack.Cancel is never called here.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content = (TextView) view.findViewById(R.id.content);
        View line = (View) view.findViewById(R.id.btn_line);
        LinearLayout layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
        content.setText(desc);
        confirm.setText(btn);
        cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // The close area is hidden in the shared layout by default, and setting it VISIBLE here is
        // what shows it for this dialog only.
        layout_close.setVisibility(View.VISIBLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Close only dismisses the dialog. The caller learns of the close only through the absence
        // of a Confirm call.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 商品上架成功
     * @param v
     * @param content
     * @param callBack
     */
    public static void auditDialog(Context v, String content, onCallBack callBack) {
        // Listing-result dialog with fixed Chinese button labels: cancel reads 退回账户 and confirm
        // reads 重新上架. Both buttons report through callBack, while the visible close area dismisses
        // without any callback.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_bt, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        LinearLayout layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
        TextView content1view = (TextView) view.findViewById(R.id.content);
        layout_close.setVisibility(View.VISIBLE);
        content1view.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // The labels are set after the window is configured; this is still before show(), so the
        // user never sees the default texts.
        cancel.setText("退回账户");
        confirm.setText("重新上架");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        // The close area gives a third way out that calls neither Cancel nor Confirm.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Callback for the bottom action menus. Confirm is tied to the content entry, Save to the save
     * entry and Cancel to the cancel entry.
     */
    public interface onSaveCallBack {
        void Confirm();
        void Save();
        void Cancel();
    }

    /**
     * 二维码保存
     * @param v
     * @param callBack
     */
    public static void erweimaDilalog(Context v, onSaveCallBack callBack) {
        // Bottom action sheet with three entries on bottom_menu_diloag. Each entry calls its
        // matching onSaveCallBack method and then closes the sheet.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.bottom_menu_diloag, null);
        TextView content = (TextView)view.findViewById(R.id.content);
        TextView save = (TextView)view.findViewById(R.id.save);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window= dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width with no scaling, and gravity set to BOTTOM, so the dialog sits along
        // the bottom edge of the screen.
        layoutParams.width = ScreenSizeUtils.getInstance(v).getScreenWidth();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // The content entry is the one that triggers Confirm in this sheet.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
                }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               callBack.Save();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 图片保存
     * @param v
     * @param callBack
     */
    public static void imageSavDialog(Context v, onSaveCallBack callBack) {
        // Same bottom sheet as erweimaDilalog, but the content entry is hidden. Only Save and
        // Cancel can be reached, so callBack.Confirm is never called here.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.bottom_menu_diloag, null);
        TextView content = (TextView)view.findViewById(R.id.content);
        TextView save = (TextView)view.findViewById(R.id.save);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window= dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenSizeUtils.getInstance(v).getScreenWidth();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // GONE removes the first entry, and no click listener is attached to it.
        content.setVisibility(View.GONE);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Save();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 通知
     * @param title
     * @param content
     * @param v
     * @param callBack
     */
    public static void msgInfoDialog(String title, String content, Context v, onCallBack callBack) {
        // Notification dialog with a title, a body and one confirm button. Outside touches do not
        // close it, but setCancelable is left at its default, so the back key still can, and in
        // that case no callback is called.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.msg_info_dilaog, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        titleText.setText(title);
        contentText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 爆款拼团详情
     *
     * @param title
     * @param content
     * @param v
     * @param callBack
     */
    public static void hotInfoDialog(String title, String content, Context v, onCallBack callBack) {
        // Detail dialog on hot_info_dilaog with title, body, cancel and confirm. Outside touches
        // are ignored, so the user must press a button or the back key to close it.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.hot_info_dilaog, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        titleText.setText(title);
        contentText.setText(content);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Callback for the invite-code dialog. Confirm receives the text as entered, which the dialog
     * guarantees is non-empty.
     */
    public interface onInviteBack {
        void Confirm(String text);
        void Cancel();
    }

    /**
     * Invite-code entry dialog. Confirm is accepted only when the field is non-empty; otherwise a
     * toast appears and the dialog stays open.
     */
    public static void inviteCodeDialog(Context v, onInviteBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.invite_code_dilaog, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        EditText inviteCode = (EditText) view.findViewById(R.id.invite_code);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and returns before dismiss, so the user can keep
                // typing. Whitespace-only input is not empty by TextUtils.isEmpty and is passed on
                // as entered.
                if (TextUtils.isEmpty(inviteCode.getText().toString())) {
                    ToastUtil.show("邀请码不能为空！");
                    return;
                }
                // The text is read again here instead of being reused from the check; both reads
                // see the same field content, since no other code runs in between.
                callBack.Confirm(inviteCode.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Gift-share confirmation showing two counts in a highlighted color. For surplusNum 3 and
     * friendNum 2 the body reads 已选择 3 份礼物，\n可以送给 2 个朋友！, with 3 and 2 drawn in bg_main.
     */
    public static void shareGiftDialog(Context v, String title, int surplusNum, int friendNum, onCallBack callBack) {
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.dialog_custom_share_gift, null);
        TextView content = (TextView)view.findViewById(R.id.content);
        TextView confirm = (TextView)view.findViewById(R.id.confirm);;
        TextView titleText = (TextView)view.findViewById(R.id.title);
        TextView cancelText = (TextView)view.findViewById(R.id.cancel);
        titleText.setText(title);

        // Concatenating with "" turns the int into its decimal text, so the span covers every
        // digit; for example, 12 gives a span over both characters.
        SpannableString surplusNumSpan = new SpannableString("" + surplusNum);
        // ClickableSpan is used only for its updateDrawState hook, which sets the color and
        // removes the underline; onClick does nothing. Context.getColor(int) requires API 23 or
        // later.
        surplusNumSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(v.getColor(R.color.bg_main));
                ds.setUnderlineText(false);
            }
        }, 0, surplusNumSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text between the two counts contains a line break, so the friend count starts on a
        // second line.
        SpannableString tipSpan = new SpannableString(" 份礼物，\n可以送给 ");

        // 设置 friendNum 的颜色
        SpannableString friendNumSpan = new SpannableString("" + friendNum);
        friendNumSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(v.getColor(R.color.bg_main));
                ds.setUnderlineText(false);
            }
        }, 0, friendNumSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString finalTip = new SpannableString(" 个朋友！");

        // 组合成最后的 Spannable
        content.setText("已选择 " );
        // setText followed by append builds one string in the TextView while keeping each piece's
        // spans. The order of the appends fixes the sentence order.
        content.append(surplusNumSpan);
        content.append(tipSpan);
        content.append(friendNumSpan);
        content.append(finalTip);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.75f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Confirm();
                dialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 发布任务详情，长按内容可复制
     *
     * @param title
     * @param content
     * @param v
     * @param callBack
     */
    public static void fabuInfoDialog(String title, String content, Context v, onCallBack callBack) {
        // Read-only detail dialog on faburenwu_info_dilaog with a close area and
        // copy-on-long-press for the body. Only callBack.Cancel is ever called; Confirm is not
        // used.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.faburenwu_info_dilaog, null);

        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);

        titleText.setText(title);
        contentText.setText(content);

        // The clipboard service is fetched once, and the long-press listener captures it. The null
        // check inside the listener skips copying if the service is not returned.
        ClipboardManager clipboard = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (clipboard != null) {
                    // The copied value is the content argument itself, not the TextView's text, so
                    // the clipboard receives exactly the string that was passed in. A null label
                    // gives the clip no description.
                    ClipData clip = ClipData.newPlainText(null, content);
                    clipboard.setPrimaryClip(clip);
                    Utils.getResponesError("复制成功");
                }
                // Returning true consumes the long press, so no other long-click handling runs on
                // the content view.
                return true;
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This dialog is 85% of the screen width, wider than the 75% default; on a 1080 px screen
        // that is 918 px.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.85f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 联系客服
     *
     * @param title
     * @param content
     * @param v
     * @param callBack
     */
    public static void PhoneServiceDialog(String title, String content, Context v, onCallBack callBack) {
        // Contact dialog that reuses the detail layout but shows a visible copy button. Pressing
        // the button puts content on the clipboard; only closing calls callBack.Cancel.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.faburenwu_info_dilaog, null);
        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView contentText = (TextView) view.findViewById(R.id.content);
        TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        titleText.setText(title);
        contentText.setText(content);

        ClipboardManager clipboard = (ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE);

        // The copy button is hidden in the layout by default. Showing it here makes copying a tap
        // instead of a long press.
        tvCopy.setVisibility(View.VISIBLE);
        // The click copies the original content string and leaves the dialog open, so the user can
        // copy more than once.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText(null, content);
                    clipboard.setPrimaryClip(clip);
                    Utils.getResponesError("复制成功");
                }
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.85f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Cancel();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**************************************加载HTML文案*********************************************/
    public static void permitInfoDialog(String title, String content, Context v) {
        // Shows an HTML string in a WebView with a title and a close area. It takes no callback,
        // and closing it only dismisses the dialog.
        final Dialog dialog = new Dialog(v, R.style.NormalDialogStyle);
        View view = View.inflate(v, R.layout.permit_info_dilaog, null);
        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // With a null base URL the HTML is loaded from the string, so relative links and resources
        // in content have no base to resolve against. The text is treated as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(v).getScreenWidth() * 0.85f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 分享选项
     *
     * @param context
     * @param pid
     * @param orderId
     * @param goodsPic
     */
    public static void showShareOptionsDialog(Context context, long pid, long orderId, ImageView goodsPic) {
        // Share-type chooser with four radio options. The chosen type is held in the forward
        // button's tag and given to shareGoods when forward is pressed.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_share_options);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenSizeUtils.getInstance(context).getScreenWidth() * 0.85f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // The default theme draws its own window background. Making it transparent lets the
            // layout's own background and corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);  //设置window背景
        }

        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        Button btnForward = dialog.findViewById(R.id.btn_forward);
        RadioButton onlyGiftButton = dialog.findViewById(R.id.rb_only_gift);
        RadioButton flowUnionButton = dialog.findViewById(R.id.rb_flow_union);
        RadioButton zongyingButton = dialog.findViewById(R.id.rb_zongying);
        // Checking the first option happens before the group listener is attached, so the listener
        // does not fire. That is why the tag is set to 1 by hand on the next line.
        onlyGiftButton.setChecked(true);
        // Type 1 is the default, so pressing forward straight away shares as type 1, which in
        // shareGoods adds no answerTitle.
        btnForward.setTag(1);

        // 取消按钮点击监听器
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 单选按钮选择监听器
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps each radio id to a share type from 1 to 4. An unmatched id leaves the previous
            // tag as it was.
            if (checkedId == R.id.rb_only_gift) {
                btnForward.setTag(1);
            } else if (checkedId == R.id.rb_flow_union) {
                btnForward.setTag(2);
            } else if (checkedId == R.id.rb_zongying) {
                btnForward.setTag(3);
            } else if (checkedId == R.id.rb_stock_plan) {
                btnForward.setTag(4);
            }
        });

        // 转赠按钮点击监听器
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sharing, so it is already closed while the share
                // is being prepared.
                dialog.dismiss();
                // Despite its name, productPid holds the share type from 1 to 4 read from the tag,
                // not a product id.
                int productPid = (int) btnForward.getTag(); // 获取当前选中的分享类型

                // 调用分享接口
                shareGoods(context, productPid, pid, orderId, goodsPic);
            }
        });

        dialog.show();
    }

    /**
     * Shares a WeChat mini-program card for an order, using a bitmap of the given ImageView as the
     * card image. Nothing happens if WeChatShareUtils reports no WeChat support, and shareGoods
     * reads the user's name, invitation code and id from UserData.
     */
    public static void shareGoods(Context v, int productPid, long pid, long orderId, ImageView imageView){
        String shareText = v.getString(R.string.order_share_tag);
        String sharePicTide = "";
        // If the stored user name contains the fixed phrase 修改昵称, the card title begins with 我
        // instead of that name; otherwise the name itself is put in front of the share text.
        if (UserData.getInst().appUser.userName.contains("修改昵称"))
            sharePicTide = "我" + shareText;
        else
            sharePicTide = UserData.getInst().appUser.userName + shareText;

        // The mini-program path carries the invitation code, pid, user id and order id as query
        // parameters. For example, pid 5, user 7 and order 9 produce
        // ...?invCode=<code>&pid=5&userid=7&order=9.
        if (WeChatShareUtils.getInstance(v).isSupportWX()) {
            //跳转到小程序
            String path = "/pages/goods/goodsgift/index" + "?invCode=" + UserData.getInst().appUser.invitationCode + "&pid=" + pid+ "&userid=" + UserData.getInst().appUser.userId + "&order=" + orderId;
            String title = "";
            // Types 2, 3 and 4 each choose a string resource as the title. Type 1 or any other
            // value leaves title empty, so no answerTitle parameter is added.
            if (productPid == 2){
                title = v.getString(R.string.share_gift_title2);
            }else if (productPid == 3){
                title = v.getString(R.string.share_gift_title3);
            }else if (productPid == 4){
                title = v.getString(R.string.share_gift_title4);
            }
            // The answerTitle parameter is added only for a non-empty title, so the path for type
            // 1 ends at the order parameter.
            if (!TextUtils.isEmpty(title)) {
                try {
                    // The title is URL-encoded so spaces, Chinese text and & do not break the
                    // query string. If encoding throws, the message is logged and the unencoded
                    // title is appended.
                    title = URLEncoder.encode(title,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(e.getMessage());
                }
                path += "&answerTitle=" + title;
            }

            // Destroying the drawing cache before building it forces a fresh capture of the
            // ImageView, so the shared bitmap matches what is shown now and not an older cached
            // frame.
            imageView.destroyDrawingCache();
            imageView.buildDrawingCache();
            Bitmap bit = imageView.getDrawingCache();
            // sharePicTide is passed as both the second and fourth arguments, and 0 as the last
            // argument; the path, the bitmap and those values go to WeChatShareUtils exactly as
            // built above.
            WeChatShareUtils.getInstance(v).shareMiniProgram(path ,sharePicTide, bit, sharePicTide,0);
        }
    }
}
