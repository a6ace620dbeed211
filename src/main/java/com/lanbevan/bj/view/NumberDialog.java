/*
 * Shows a quantity picker dialog whose text field starts at the number passed in, lets the user
 * step it with plus and minus buttons, and on confirm checks the typed text before handing a
 * positive integer to the callback. The number field is both the stepping counter and the last
 * accepted value: the buttons change it and rewrite the text, and confirm overwrites it with the
 * parsed input. Views are looked up and wired in onCreate, so onClick works only after the dialog
 * has been shown.
 */
package com.lanbevan.bj.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanbevan.bj.R;
import com.lanbevan.bj.utils.ToastUtil;

public class NumberDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private NumberDialog.OnClickListener listener;
    private int number;
    /**
     * Static so hideSoftKeyboard can reach it without an instance; it holds the field of whichever
     * NumberDialog ran onCreate most recently, while etNumberField keeps this dialog's own.
     */
    private static EditText etNumber;
    private EditText etNumberField;

    public NumberDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public NumberDialog(Context context, Activity activity, int number, NumberDialog.OnClickListener listener) {
        super(context, R.style.NormalDialogStyle);

        this.listener = listener;
        this.activity = activity;
        this.number = number;
    }

    /**
     * Receives the accepted quantity, which is at least 1, just before the dialog dismisses.
     */
    public interface OnClickListener {
        void onClick(int number);
    }

    // 隐藏软键盘
    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing until some dialog has run onCreate, since the static field starts null.
        if (etNumber != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_number);
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        getWindow().setAttributes(dialogParams);
        setCancelable(false);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_less).setOnClickListener(this);
        etNumber = findViewById(R.id.et_number);
        etNumberField = etNumber;
        etNumber.setText(number + "");
    }


    @Override
    public void onClick(View v) {
        // Shadows the static field with this dialog's own view, so input is read from this
        // instance rather than from another dialog.
        EditText etNumber = etNumberField;
        switch (v.getId()) {
            case R.id.confirm:
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    ToastUtil.show("数量不能为空");
                    return;
                }
                if (etNumber.getText().toString().equals("0")) {
                    ToastUtil.show("数量不能为0");
                    return;
                }
                // Catches text that is not an integer or does not fit an int, such as 2147483648;
                // number keeps its previous value then.
                try {
                    number = Integer.parseInt(etNumber.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show("数量无效");
                    return;
                }
                // Catches values that pass the text checks but are not positive, such as -3, or
                // 00, which parses to 0.
                if (number < 1) {
                    ToastUtil.show("数量必须为大于0");
                    return;
                }
                hideSoftKeyboard(activity);
                if (listener != null) {
                    listener.onClick(number);
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Steps from the stored number, not from the typed text, so typing 7 and pressing plus
            // after a start of 3 shows 4.
            case R.id.tv_add:
                number = number + 1;
                etNumber.setText(number + "");
                break;
            case R.id.tv_less:
                // Never steps below 1; at 1 the press is ignored and the text is left as it is.
                if (number > 1) {
                    number = number - 1;
                    etNumber.setText(number + "");
                }
                break;
        }
    }
}
