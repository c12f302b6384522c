package com.pelnotro.better.module_textbook.view;

import io.reactivex.functions.Consumer;

class ClassifyIntensiveExerciseFinishConsumer implements Consumer<kotlin.da> {

    final ClassifyIntenSiveExerciseActivity activity;

    ClassifyIntensiveExerciseFinishConsumer(ClassifyIntenSiveExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.da o) throws Exception {
        activity.webView.evaluateJavascript("javascript:addBehavior()", new ActivityFinishCallback(this));
    }
}
