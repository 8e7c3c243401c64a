package com.melnetro.zenvevel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Display-width limits for names and comments. Width is counted in units: an East Asian wide
 * character (CJK, kana, Hangul, full-width forms) or an emoji counts 2, any other character 1.
 * Cutting never splits a surrogate pair.
 */
public class InputUtil {

    /** Width limit of nicknames and remarks. */
    public static final int NICK_NAME_MAX_LENGTH = 20;
    private static final String ELLIPSIS = "...";

    private static int width(int codePoint) {
        if (Character.charCount(codePoint) == 2) return 2;
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                || block == Character.UnicodeBlock.HANGUL_JAMO
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return 2;
        }
        return 1;
    }

    private static int width(String text) {
        int total = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            total += width(codePoint);
            i += Character.charCount(codePoint);
        }
        return total;
    }

    /**
     * True when the text is wider than maxLength units.
     */
    public static boolean checkOverLength(String text, int maxLength) {
        return text != null && width(text) > maxLength;
    }

    /**
     * The longest prefix of the text that is at most maxLength units wide; null gives "".
     */
    public static String getMaxEmxLengthText(String text, int maxLength) {
        return getMaxEmxLengthText(text, maxLength, false);
    }

    /**
     * As the two-argument form; with ellipsis a shortened text ends in "..." (the dots are not
     * counted in the width).
     */
    public static String getMaxEmxLengthText(String text, int maxLength, boolean ellipsis) {
        if (text == null) return "";
        int total = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            total += width(codePoint);
            if (total > maxLength) {
                String cut = text.substring(0, i);
                return ellipsis ? cut + ELLIPSIS : cut;
            }
            i += Character.charCount(codePoint);
        }
        return text;
    }

    /**
     * Keeps a nickname field within NICK_NAME_MAX_LENGTH units by cutting what goes over, and
     * keeps the cursor at the end of the cut text.
     */
    public static class NickNameCheckTextWatch implements TextWatcher {

        private final EditText mEditText;

        public NickNameCheckTextWatch(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (checkOverLength(text, NICK_NAME_MAX_LENGTH)) {
                String cut = getMaxEmxLengthText(text, NICK_NAME_MAX_LENGTH);
                mEditText.setText(cut);
                mEditText.setSelection(cut.length());
            }
        }
    }
}
