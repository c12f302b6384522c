/*
 * On each emitted Unit event, runs the page's addBehavior() script in the
 * ClassifyIntenSiveExerciseActivity web view and hands its result to an ActivityFinishCallback
 * built around this consumer.
 */
package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class ClassifyIntensiveExerciseFinishConsumer implements Consumer<kotlin.Unit> {

    final ClassifyIntenSiveExerciseActivity activity;

    ClassifyIntensiveExerciseFinishConsumer(ClassifyIntenSiveExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        activity.webView.evaluateJavascript("javascript:addBehavior()", new ActivityFinishCallback(this));
    }
}
