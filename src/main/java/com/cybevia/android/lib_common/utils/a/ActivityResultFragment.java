/*
 * A headless fragment that receives onActivityResult and routes each result to whoever asked for
 * it, matched by request code. A request registers either a PublishSubject or a callback, keyed by
 * that object's hashCode. The same hashCode is passed to startActivityForResult as the request
 * code. The subject is registered through StartActivityConsumer when the Observable is subscribed.
 * A result removes its entry, so each registration is answered at most once.
 */
package com.cybevia.android.lib_common.utils.a;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * activity for result响应fragment作为后台保留兼容容器
 */
public class ActivityResultFragment extends Fragment {
    Map<Integer, PublishSubject<ActivityResult>> subjects = new HashMap<>();
    private Map<Integer, RxActivityResult.ActivityResultCallback> callbacks = new HashMap<>();
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing rather than reading means a second result under the same code finds nothing.
        // Calling onComplete after onNext ends the Observable after a single item.
        PublishSubject<ActivityResult> subject = subjects.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(resultCode, data));
            subject.onComplete();
        }
        RxActivityResult.ActivityResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
    
    /**
     * 设置activity for result响应界面为保留
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so both maps and the requests
        // pending in them survive the activity being recreated.
        setRetainInstance(true);
    }
    
    public Observable<ActivityResult> startForResult(Intent intent) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        // Nothing is launched until the Observable is subscribed. Each subscription runs
        // StartActivityConsumer, which registers the subject and starts the activity again.
        return subject.doOnSubscribe(new StartActivityConsumer(this, subject, intent));
    }
    
    public void startForResult(Intent intent, RxActivityResult.ActivityResultCallback callback) {
        callbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }
}
