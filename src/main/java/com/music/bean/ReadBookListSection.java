/*
 * Wraps a MusicListBean as one row of a sectioned list: the header constructor makes a unit-title
 * row, the bean constructor an entry row.
 */
package com.music.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 列表弹窗的一行：标题（单元名）或一个播放列表。
 */
public class ReadBookListSection extends SectionEntity<MusicListBean> {
    public ReadBookListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ReadBookListSection(MusicListBean bean) {
        super(bean);
    }
}
