/*
 * Fills the target activity's chapterName field from the launching intent's "chapterName" string
 * extra whenever the router runs injection on it, casting the target first.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiteracyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiteracyListActivity substitute = (LiteracyListActivity)target;
    // getStringExtra yields null when the extra is absent, so the field can stay null.
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
  }
}
