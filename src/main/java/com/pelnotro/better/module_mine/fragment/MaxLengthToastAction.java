/*
 * Each emission shows the eight-character limit toast through ToastUtil with the nickname
 * fragment's context. NicknameTextWatcher subscribes it to the submit button when the input is
 * longer than eight characters.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class MaxLengthToastAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        ToastUtil.showToast(holder.holder.fragment.mContext, "最多只能输入8个字符", 2000);
    }


    final NicknameTextWatcher holder;

    MaxLengthToastAction(NicknameTextWatcher t) {
        super();
        holder = t;
    }
}
