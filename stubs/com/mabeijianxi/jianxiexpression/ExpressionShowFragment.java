// Stands in for the jianxiexpression emoji library (com.mabeijianxi.jianxiexpression, not served
// by any registry): the emoji panel and its edit-text helpers.
package com.mabeijianxi.jianxiexpression;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

/** The emoji panel a dialog shows; it also puts an emoji into an edit text and deletes from it. */
public class ExpressionShowFragment extends ExpressionGridFragment {
    /** A new panel. */
    public static ExpressionShowFragment a() {
        return new ExpressionShowFragment();
    }

    /** Puts the emoji into the edit text in place of its selection. */
    public static void a(EditText editText, String emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        Editable text = editText.getText();
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /** Deletes as the delete key does: the selection, or the character (or emoji) before it. */
    public static void a(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
