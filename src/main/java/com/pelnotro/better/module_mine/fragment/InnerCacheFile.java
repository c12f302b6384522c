/*
 * A File built from a path string that also holds a repository reference.
 */
package com.pelnotro.better.module_mine.fragment;

import java.io.File;

class InnerCacheFile extends File {
    final UserRemoteRepo outer;

    InnerCacheFile(UserRemoteRepo outer, String pathname) {
        super(pathname);
        this.outer = outer;
    }
}
