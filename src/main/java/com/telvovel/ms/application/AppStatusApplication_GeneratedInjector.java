/*
 * Injection interface for the application, implemented by SingletonC below.
 */
package com.telvovel.ms.application;

public interface AppStatusApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the root component fills the application's injected members.
   */
  void injectAppStatusApplication(AppStatusApplication appStatusApplication);
}
