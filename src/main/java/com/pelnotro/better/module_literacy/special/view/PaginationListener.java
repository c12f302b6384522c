/*
 * Applies page-picker events to SpecialAudioDetailActivity. A chosen page is stored in currentPage
 * before showPage draws it. Dismissal resets the total icon to the down arrow and reapplies the
 * sort button with the current ascending flag.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.weight.SpecialPaginationPopupWindow;

class PaginationListener implements SpecialPaginationPopupWindow.OnPaginationListener {
    
    final SpecialAudioDetailActivity activity;
    
    PaginationListener(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void getOnChangeClick(int i) {
        activity.currentPage = i;
        activity.showPage(i);
    }
    
    @Override
    public void getOnDismiss() {
        activity.setTotalIcon(R.drawable.special_audio_arrow_down);
        activity.updateSortButton(activity.ascending, true);
    }
    
}
