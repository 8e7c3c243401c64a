/*
 * Keeps an edit field from showing text action menus or pasting. One callback that refuses to
 * create an action mode serves both selection and insertion, long clicks are turned off, and paste
 * ids are refused in onTextContextMenuItem. setCanEdit switches focusability, focus in touch mode
 * and the cursor together.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Chat input without the copy, cut and paste menu. setCanEdit(false) makes it read-only: it no
 * longer takes focus or typing.
 */
public class NoMenuEditText extends AppCompatEditText {

    public NoMenuEditText(Context context) {
        super(context);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
        // With long clicks off, a long press is not handled as a long click.
        setLongClickable(false);
    }

    public void setCanEdit(boolean canEdit) {
        setFocusable(canEdit);
        setFocusableInTouchMode(canEdit);
        setCursorVisible(canEdit);
        if (!canEdit) {
            // This runs only when editing is turned off. Turning editing back on does not request
            // focus, so the user taps to start typing.
            clearFocus();
        }
    }

    /**
     * Keeps the paste entries of the text menu from acting.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Returning false skips the superclass, so nothing is pasted. Other ids, such as copy,
            // still reach it.
            return false;
        }
        return super.onTextContextMenuItem(id);
    }
}
