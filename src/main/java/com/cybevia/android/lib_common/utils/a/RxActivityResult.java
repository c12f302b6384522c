/*
 * Lets an Activity or a framework Fragment start another activity and receive its result, either
 * as an Observable or through ActivityResultCallback. Construction looks up the
 * ActivityResultFragment already attached to the activity under FRAGMENT_TAG, or adds one. As a
 * result, every helper built for one activity shares a single fragment and its pending requests.
 * Each startForResult overload builds or forwards an Intent, and that fragment launches it.
 */
package com.cybevia.android.lib_common.utils.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * 具备响应式功能启动activity for result的帮助类
 */
public class RxActivityResult {
    private static final String FRAGMENT_TAG = "AvoidOnResult";
    private ActivityResultFragment fragment;
    
    public RxActivityResult(Fragment fragment) {
        // The fragment must already be attached, because getActivity supplies the activity. The
        // result then arrives at the shared headless fragment, not at this fragment.
        this(fragment.getActivity());
    }
    
    public RxActivityResult(Activity activity) {
        fragment = getOrCreateFragment(activity);
    }
    
    private ActivityResultFragment findFragment(Activity activity) {
        return (ActivityResultFragment) activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }
    
    private ActivityResultFragment getOrCreateFragment(Activity activity) {
        ActivityResultFragment fragment = findFragment(activity);
        if (null == fragment) {
            fragment = new ActivityResultFragment();
            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            // executePendingTransactions then attaches the fragment at once, so later lookups find
            // it and fragment.getActivity is set for the Class overloads.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
    
    public Observable<ActivityResult> startForResult(Class<?> clazz) {
        return startForResult(new Intent(fragment.getActivity(), clazz));
    }
    
    public Observable<ActivityResult> startForResult(Intent intent) {
        return fragment.startForResult(intent);
    }
    
    public void startForResult(Class<?> clazz, ActivityResultCallback callback) {
        startForResult(new Intent(fragment.getActivity(), clazz), callback);
    }
    
    public void startForResult(Intent intent, ActivityResultCallback callback) {
        fragment.startForResult(intent, callback);
    }
    
    /**
     * activity for result响应回调
     */
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
