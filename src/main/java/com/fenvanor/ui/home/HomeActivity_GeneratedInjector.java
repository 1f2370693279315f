/*
 * Interface with one method that accepts a HomeActivity for member injection.
 */
package com.fenvanor.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
