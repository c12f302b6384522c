/*
 * Runs when an Observable from ActivityResultFragment.startForResult is subscribed. It stores the
 * subject in the fragment's map under the subject's hashCode, then launches the Intent with that
 * same number as request code. Registering first means onActivityResult can always find the
 * subject.
 */
package com.cybevia.android.lib_common.utils.a;

import android.content.Intent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * 实际跳转activity consumer
 */
class StartActivityConsumer implements Consumer<Disposable> {
    final ActivityResultFragment fragment;
    final PublishSubject subject;
    final Intent intent;
    
    StartActivityConsumer(ActivityResultFragment fragment, PublishSubject subject, Intent intent) {
        this.fragment = fragment;
        this.subject = subject;
        this.intent = intent;
    }
    
    @Override
    public void accept(Disposable disposable) throws Exception {
        fragment.subjects.put(subject.hashCode(), subject);
        fragment.startActivityForResult(intent, subject.hashCode());
    }
}
