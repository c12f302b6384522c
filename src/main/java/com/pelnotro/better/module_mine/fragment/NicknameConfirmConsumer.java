/*
 * Confirms text entered in a dialog. When the text is non-empty and differs from the fragment's
 * siteText, it closes the dialog, shows the trimmed text in the detail view and may highlight the
 * submit button.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

import io.reactivex.functions.Consumer;

class NicknameConfirmConsumer implements Consumer<kotlin.Unit> {
    final SiteDetailEditClick holder;

    final EditText editText;
    final Dialog dialog;

    NicknameConfirmConsumer(SiteDetailEditClick holder, EditText editText, Dialog dialog) {
        this.holder = holder;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        // An empty or unchanged entry leaves the dialog open and changes nothing. The comparison
        // uses the raw text, but the detail view gets the trimmed text.
        if (editText.getText().length() > 0 && !editText.getText().toString().equals(holder.owner.fragment.siteText.getText().toString())) {
            dialog.dismiss();
            holder.detailView.setVisibility(View.VISIBLE);
            holder.regionGoneView.setVisibility(View.GONE);
            holder.detailView.setText(editText.getText().toString().trim());
            // The button is highlighted only if regionView or detailGoneView already holds text,
            // so a detail on its own does not enable it.
            if (!TextUtils.isEmpty(holder.regionView.getText().toString()) || !TextUtils.isEmpty(holder.detailGoneView.getText().toString())) {
                holder.confirmButton.setBackgroundResource(R.drawable.select_submit);
            }
        }
    }
}
