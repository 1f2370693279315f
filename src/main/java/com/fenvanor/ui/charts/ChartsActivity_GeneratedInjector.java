/*
 * Interface with one method that accepts a ChartsActivity for member injection.
 */
package com.fenvanor.ui.charts;

public interface ChartsActivity_GeneratedInjector {
  void injectChartsActivity(ChartsActivity chartsActivity);
}
