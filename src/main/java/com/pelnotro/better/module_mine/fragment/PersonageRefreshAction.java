/*
 * On each emission of its subscribed click stream, opens the fragment's grade picker and passes it
 * the fragment's gradeText view.
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class PersonageRefreshAction implements Consumer<Unit> {
    @Override
     public void accept(Unit obj) throws Exception {
        fragment.showGradePicker(fragment.gradeText);
    }


    final PersonageFragment fragment;

    PersonageRefreshAction(PersonageFragment f) {
        super();
        fragment = f;
    }
}
