/*
 * Validates and submits the address edited in the site dialog. It requires a usable region in the
 * fragment's addressText, a non-empty detail with no emoji, and a change in either the detail or
 * the region. It then posts provinces, city, county and address through the fragment, closes the
 * dialog, and commits the region as both the working and the saved value.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

class SiteSubmitClick implements Consumer<Unit> {
    final SiteRegionClick owner;
    final TextView regionView;
    final TextView detailView;
    final String originalText;
    final Dialog dialog;

    SiteSubmitClick(SiteRegionClick owner, TextView regionView, TextView detailView, String originalText, Dialog dialog) {
        this.owner = owner;
        this.regionView = regionView;
        this.detailView = detailView;
        this.originalText = originalText;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit ignored) throws Exception {
        String region = this.regionView.getText().toString();
        String detail = this.detailView.getText().toString();
        // Region text has the form "province-city-county"
        String[] parts = region.split("-");
        boolean containsEmoji = owner.fragment.containsEmoji(detail);
        // When no region is set, or the region reads "null-null-null", nothing happens and the
        // dialog stays open.
        if (!TextUtils.isEmpty(owner.fragment.addressText) && !owner.fragment.addressText.equals("null-null-null")) {
            // An empty detail returns silently, with no message.
            if (TextUtils.isEmpty(detail)) {
                return;
            }
            // A detail containing emoji shows a toast and leaves the dialog open.
            if (detail.length() > 0 && containsEmoji) {
                ToastUtil.show(owner.fragment.mContext, "输入正确的地址", 2000);
                return;
            }
            // Nothing changed, nothing to submit
            if (detail.equals(originalText) && owner.fragment.addressText.equals(owner.fragment.savedAddress)) {
                return;
            }
            Map map = new HashMap<>();
            // The region text must split into at least three parts. For example, "A-B-C" gives
            // provinces A, city B and county C, while a region with fewer than two dashes makes
            // parts[1] or parts[2] throw.
            map.put("provinces", parts[0]);
            map.put("city", parts[1]);
            map.put("county", parts[2]);
            map.put("address", detail);
            owner.fragment.postUserFields(map);
            dialog.dismiss();
            // The region becomes both the working and the saved value, so a later cancel restores
            // this one. The school address is reset to its saved value.
            owner.fragment.addressText = region;
            owner.fragment.savedAddress = region;
            PersonageFragment fragment = owner.fragment;
            fragment.schoolAddressText = fragment.savedSchoolAddress;
            owner.fragment.siteText.setText(detail);
        }
    }
}
