package com.telvovel.ms;

/**
 * Declares the single injection entry point for a CareTeamActivity instance.
 */
public interface CareTeamActivity_GeneratedInjector {

	/**
	 * Dependency injection for {@link CareTeamActivity}
	 */
	void injectCareTeamActivity(CareTeamActivity instance);

}
