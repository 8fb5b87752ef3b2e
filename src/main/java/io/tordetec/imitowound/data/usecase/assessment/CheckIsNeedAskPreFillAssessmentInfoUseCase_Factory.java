/*
 * Dagger factory for CheckIsNeedAskPreFillAssessmentInfoUseCase. It keeps a single AssessmentsRepo
 * provider, named repoProvider here. Each get() draws a repo from it and builds the use case
 * through newInstance, so the factory itself holds no repo between calls.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory implements Factory<CheckIsNeedAskPreFillAssessmentInfoUseCase> {
  private final Provider<AssessmentsRepo> repoProvider;

  public CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory(Provider<AssessmentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckIsNeedAskPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory create(
      Provider<AssessmentsRepo> repoProvider) {
    return new CheckIsNeedAskPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  // Calls the constructor directly, so any caller with a repo in hand can build the use case
  // without Dagger.
  public static CheckIsNeedAskPreFillAssessmentInfoUseCase newInstance(AssessmentsRepo repo) {
    return new CheckIsNeedAskPreFillAssessmentInfoUseCase(repo);
  }
}
