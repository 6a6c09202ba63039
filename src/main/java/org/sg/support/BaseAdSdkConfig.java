/*
 * Supplies default answers for AdSdkConfig that subclasses can override: OAID use and programmatic
 * recommendation are on, personal-ad limiting is off.
 */
package org.sg.support;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdSdkConfig implements AdSdkConfig {
   @Override
   public boolean isCanUseOaid() {
      return true;
   }

   @Override
   public boolean isLimitPersonalAds() {
      return false;
   }

   @Override
   public boolean isProgrammaticRecommend() {
      return true;
   }

   @Nullable
   @Override
   public List<String> getCustomAppList() {
      // Each call builds a new empty list, so callers get a non-null list even though the method
      // is marked nullable.
      return new LinkedList<>();
   }

   @Nullable
   @Override
   public List<String> getCustomDevImeis() {
      return new LinkedList<>();
   }
}
