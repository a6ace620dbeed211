/*
 * Reformats the field after every edit. It gathers the digits, regroups them with a space after
 * every fourth, writes the result back and puts the cursor behind the same digit it followed
 * before.
 */
package com.lanbevan.bj.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank card number in groups of four digits ("6222 0212 3456 7890"). Only digits are
 * kept; callers strip the spaces before sending the number.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while this watcher rewrites the text, because s.replace fires afterTextChanged again and
     * would otherwise recurse.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        // Digits before the cursor decide where the cursor goes after regrouping.
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        StringBuilder grouped = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
            // Tracks where the digit just before the cursor ends up. Typing a 0 after "6222" gives
            // the digits 62220 with 5 before the cursor; they group as "6222 0", so the cursor
            // moves to 6.
            if (i + 1 == digitsBeforeCursor) {
                newCursor = grouped.length();
            }
        }
        // Text that is already grouped is left alone, which also ends the edit without touching
        // the selection.
        if (grouped.toString().equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), grouped);
        formatting = false;
        // min keeps the cursor within the text; with no digits before the cursor, newCursor stays
        // 0.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
