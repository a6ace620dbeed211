/*
 * Shows a consent dialog that cannot be cancelled. Its message has two tappable phrases, and each
 * one opens PolicyActivity; below them are agree and disagree buttons. Agreeing saves first_launch
 * as false in shared preferences, notifies the OnButtonListener passed to show, and dismisses the
 * dialog. Disagreeing finishes this activity and the ones below it that share its task affinity.
 * onCreateDialog builds the whole view in one pass; if anything throws while building it, the
 * error is logged and the method returns a null dialog.
 */
package com.lanbevan.bj.dailog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanbevan.bj.R;
import com.lanbevan.bj.page.login.PolicyActivity;
import com.lanbevan.bj.utils.SharePreferencesUtils;

public class AgreementDialog extends DialogFragment {

    /**
     * Set by show and read only when the agree button is clicked. When it is null, agreeing still
     * saves the flag and dismisses.
     */
    private OnButtonListener listener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog);

            View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_agreement, null);
            // Turns off dismissal by back press and by outside touch, so the user has to pick one
            // of the two buttons.
            setCancelable(false);

            TextView message = view.findViewById(R.id.message);
            TextView btnAgree = view.findViewById(R.id.btn_agree);
            TextView btnDisagree = view.findViewById(R.id.btn_disagree);
            SpannableString spannableString = new SpannableString(getString(R.string.agreement_message));
            ClickableSpan userAgreement = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the policy screen with no extra. The privacy link differs only in
                    // adding key_type 1.
                    Intent intent = new Intent(getContext(), PolicyActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(requireContext(), R.color.color_fffa6400));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan privacyPolicy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), PolicyActivity.class);
                    intent.putExtra("key_type", 1);

                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(requireContext(), R.color.color_fffa6400));
                    ds.setUnderlineText(false);
                }
            };
            String s = getString(R.string.agreement_message);

            // Both phrases must appear inside the message string. If one is missing, indexOf
            // returns -1, setSpan throws, and the catch below logs it and returns null.
            int index = s.indexOf(getString(R.string.user_agreement));
            int privacyIndex = s.indexOf(getString(R.string.privacy_policy));
            spannableString.setSpan(
                    userAgreement,
                    index,
                    index + getString(R.string.user_agreement).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            );
            spannableString.setSpan(
                    privacyPolicy,
                    privacyIndex,
                    privacyIndex + getString(R.string.privacy_policy).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            );

            message.setText(spannableString);
            // LinkMovementMethod is what routes taps on the spans to their onClick. Without it the
            // phrases would only be colored.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            btnAgree.setOnClickListener(v -> {
                SharePreferencesUtils.setBoolean(requireContext(), "first_launch", false);

                if (listener != null)
                    listener.onAgree();
                dismiss();
            });

            btnDisagree.setOnClickListener(v -> {
                // finishAffinity closes this activity and every activity below it with the same
                // affinity in the task, so declining exits instead of just closing the dialog.
                requireActivity().finishAffinity();
            });
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            // The window background is made transparent right away, then replaced by the rounded
            // drawable once the dialog is shown.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnShowListener(dialogInterface -> {
                    if (dialogInterface instanceof AlertDialog) {
                        final AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        if (alertDialog.getWindow() != null) {
                            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog_bg);
                        }
                    }
                });
            }
            return dialog;
        } catch (Exception e) {
            Log.e("RoundedDialogFragment", "Error creating dialog", e);
            return null;
        }
    }




    public interface OnButtonListener{

        void onAgree();

    }

    /**
     * Shows the dialog under the tag AgreementDialog and keeps the listener for the agree button.
     */
    public void show(FragmentManager fragmentManager,OnButtonListener listener) {
        super.show(fragmentManager, "AgreementDialog");
        this.listener = listener;
    }
}
