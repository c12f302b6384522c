/*
 * Subclassing TypeReference lets fastjson read JsonBaseBean from the generic superclass at
 * runtime.
 */
package com.pelnotro.better.module_mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.pelnotro.better.module_mine.bean.JsonBaseBean;

class PersonageTypeReference extends TypeReference<JsonBaseBean> {
    final PersonageFragment fragment;

    PersonageTypeReference(PersonageFragment fragment) {
        this.fragment = fragment;
    }
}
