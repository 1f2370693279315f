/*
 * Dagger members injector that sets the repo field of an OtherTreatmentSelectionActivity.
 * injectMembers takes a repository from the provider on each call and hands it to the static
 * injectRepo, which writes the field directly, so that field has to be visible from this package.
 */
package com.fenvanor.ui.othertreatments;

import com.fenvanor.repository.EvergladesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "rawtypes",
        "cast"
})
public final class OtherTreatmentSelectionActivity_MembersInjector
        implements MembersInjector<OtherTreatmentSelectionActivity> {
    private final Provider<EvergladesRepository> repoProvider;

    public OtherTreatmentSelectionActivity_MembersInjector(
            Provider<EvergladesRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MembersInjector<OtherTreatmentSelectionActivity> create(
            Provider<EvergladesRepository> repoProvider) {
        return new OtherTreatmentSelectionActivity_MembersInjector(repoProvider);
    }

    @Override
    public void injectMembers(OtherTreatmentSelectionActivity instance) {
        injectRepo(instance, repoProvider.get());
    }

    public static void injectRepo(OtherTreatmentSelectionActivity instance,
                                  EvergladesRepository repo) {
        instance.repo = repo;
    }
}
