package com.telvovel.ms;

public interface LoginActivity_GeneratedInjector {
  /** Performs injection on members in parent class(es) decorated with @Inject. */
  void injectLoginActivity(LoginActivity loginActivity);
}
