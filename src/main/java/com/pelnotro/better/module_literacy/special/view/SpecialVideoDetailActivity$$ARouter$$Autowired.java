/*
 * Reads the album id passed in the launching intent into a SpecialVideoDetailActivity when ARouter
 * runs injection for that activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialVideoDetailActivity substitute = (SpecialVideoDetailActivity)target;
    // The extra is read under the key "specialAlbumId". If it is absent, albumId keeps the value
    // it already had.
    substitute.albumId = substitute.getIntent().getIntExtra("specialAlbumId", substitute.albumId);
  }
}
