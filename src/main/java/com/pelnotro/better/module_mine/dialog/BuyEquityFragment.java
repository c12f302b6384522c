package com.pelnotro.better.module_mine.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 购买学习权益卡弹窗（权益中心页面持有它的引用；购买说明由 EquityToastRunner 的提示框给出）
 */
public class BuyEquityFragment extends DialogFragment {
}
