/*
 * Page fragments come from a list that setFragments can swap, and getCount reports 0 while that
 * list is null. The container id captured in instantiateItem is what pauseFragment and
 * setFragmentVisible use to rebuild page tags, so those calls look up tags with id 0 until a page
 * has been instantiated. Every fragment found by tag is cast to BaseFragment, so pages reached by
 * these cache calls must be BaseFragment subclasses.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cybevia.android.lib_common.base.BaseFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that replaces any existing fragment for a page on instantiate. It records the tags
 * it creates so that pauseAllFragments can visit the live pages.
 */
public class LeaderBoardViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> fragmentTags = new ArrayList();
    private FragmentManager mFragmentManager;
    /**
     * Overwritten on each instantiateItem and 0 before the first one.
     */
    private int mContainerId;

    public LeaderBoardViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragments = fragments;

    }

    /**
     * Finds the page's tag through the reflective getFragmentTag. If a fragment is registered
     * under it, the fragment is removed and executePendingTransactions runs, so the removal is
     * complete before super.instantiateItem looks up the same tag. commitAllowingStateLoss keeps
     * the commit from throwing after state has been saved.
     */
    private void removeFragment(ViewGroup container, int position) {
        String tag = getFragmentTag(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);

        if (fragment == null)
            return;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }


    /**
     * Builds the "android:switcher:viewId:id" format that FragmentPagerAdapter gives its own
     * fragments, so findFragmentByTag matches pages the superclass added.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setFragments(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // List.remove(Object) drops only the first matching tag, so one destroy removes one
        // earlier instantiate record.
        String tag = makeFragmentName(container.getId(), getItemId(position));
        fragmentTags.remove(tag);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = makeFragmentName(container.getId(), getItemId(position));
        fragmentTags.add(tag);
        mContainerId = container.getId();
        // getItemId is not overridden and so returns the position, which makes the reflective tag
        // built here match the one recorded above. For example, container 7 and page 2 both give
        // "android:switcher:7:2".
        removeFragment(container, position);
        return super.instantiateItem(container, position);
    }

    public void pauseFragment(int position) {
        // The tag is built from the page position and the container recorded on instantiate.
        String tag = makeFragmentName(mContainerId, getItemId(position));
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        fragment.clearDiskCache();
    }

    // 通过反射调用 FragmentPagerAdapter 私有的 makeFragmentName 生成标签
    private String getFragmentTag(int containerViewId, int id) {
        try {
            Class<FragmentPagerAdapter> cls = FragmentPagerAdapter.class;
            Class<?>[] paramTypes = {int.class, long.class};
            Method method = cls.getDeclaredMethod("makeFragmentName", paramTypes);
            method.setAccessible(true);
            return (String) method.invoke(this, containerViewId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Walks the recorded tags in order and clears each fragment's disk cache. The loop ends at the
     * first tag with no fragment, so later tags are not visited.
     */
    public void pauseAllFragments() {
        for (int i = 0; i < fragmentTags.size(); i++) {
            String tag = fragmentTags.get(i);
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
            if (fragment == null)
                return;
            fragment.clearDiskCache();
        }
    }

    /**
     * A page becoming visible clears its memory cache and a hidden page clears its disk cache; a
     * page that is not found is ignored.
     */
    public void setFragmentVisible(int pos,boolean visible){
        String tag = makeFragmentName(mContainerId, getItemId(pos));
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        if (visible){
            fragment.clearMemoryCache();
        }else {
            fragment.clearDiskCache();
        }
    }


}
