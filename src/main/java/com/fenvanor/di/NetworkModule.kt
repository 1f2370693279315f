/*
 * Dagger module that supplies singleton network clients and repositories. It provides the
 * Everglades service interface, the validated-measures service, an EvergladesRepository built on
 * the application context, and the OmniPatients API. Dagger passes that API into
 * OmniPatientRepositoryImpl. Singleton scope means each provider runs at most once per component.
 */
package com.fenvanor.di

import android.content.Context
import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.omni_patient.api.OmniPatientRepositoryImpl
import com.fenvanor.omni_patient.api.remote.OmniPatientsApi
import com.fenvanor.omni_patient.api.remote.OmniPatientsApiService
import com.fenvanor.repository.EvergladesRepository
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.api.EvergladesServiceGenerator
import com.fenvanor.validatedmeasures.ValidateMeasuresServiceGenerator
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object NetworkModule {
    @Singleton
    @Provides
    fun provideWebService(): EvergladesInterface {
        // `also` calls setProductTarget with MSPatient only after createService returns, and only
        // when this provider runs.
        return EvergladesServiceGenerator.createService(EvergladesInterface::class.java, 1).also {
            EvergladesServiceGenerator.setProductTarget("MSPatient")
        }
    }

    @Singleton
    @Provides
    fun provideValidatedMeasureService(): ValidatedMeasuresInterface {
        return ValidateMeasuresServiceGenerator.createService(ValidatedMeasuresInterface::class.java)
    }

    @Singleton
    @Provides
    fun provideEvergladesRepository(@ApplicationContext appContext: Context): EvergladesRepository {
        return EvergladesRepository(appContext)
    }

    @Singleton
    @Provides
    fun provideOmniPatientApi(): OmniPatientsApi {
        return OmniPatientsApiService.getApiService()
    }

    /**
     * The api argument comes from provideOmniPatientApi, so the repository and direct injectors
     * share one OmniPatientsApi instance.
     */
    @Singleton
    @Provides
    fun provideOmniPatientRepository(
        api: OmniPatientsApi
    ): OmniPatientRepository {
        return OmniPatientRepositoryImpl(api)
    }
}
