/*
 * Supplies a FeedbackActivity with its feedback sender and its two executors, taking each from a
 * provider fixed at construction. injectMembers reads one value from each provider per call and
 * hands it to a static setter that writes the activity's field directly. The fields are filled in
 * a fixed order: sender, blocking executor, UI-thread executor. The static setters can also be
 * called alone to set one field without going through the providers.
 */
package com.google.firebase.appdistribution.impl;

import com.google.firebase.appdistribution.impl.dagger.MembersInjector;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

/**
 * Holds no state beyond the three providers, so one injector can fill any number of activities.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final ValueProvider3 feedbackSenderProvider;
  private final ValueProvider3 blockingExecutorProvider;
  private final ValueProvider3 uiThreadExecutorProvider;

  public FeedbackActivity_MembersInjector(
      ValueProvider3 feedbackSenderProvider,
      ValueProvider3 blockingExecutorProvider,
      ValueProvider3 uiThreadExecutorProvider) {
    this.feedbackSenderProvider = feedbackSenderProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      ValueProvider3 feedbackSenderProvider,
      ValueProvider3 blockingExecutorProvider,
      ValueProvider3 uiThreadExecutorProvider) {
    return new FeedbackActivity_MembersInjector(
        feedbackSenderProvider, blockingExecutorProvider, uiThreadExecutorProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Each call reads each provider again, so whether activities share a sender or executor is up
    // to the providers.
    injectFeedbackSender(instance, feedbackSenderProvider.get());
    // The casts fail with ClassCastException if a provider supplies something other than an
    // Executor, and this happens before that field is assigned.
    injectBlockingExecutor(instance, (Executor) blockingExecutorProvider.get());
    injectUiThreadExecutor(instance, (Executor) uiThreadExecutorProvider.get());
  }

  public static void injectFeedbackSender(
      FeedbackActivity instance, Object feedbackSender) {
    // The sender arrives as Object and is cast here, so a provider of the wrong type fails at this
    // line rather than at compile time.
    instance.feedbackSender = (FeedbackSender) feedbackSender;
  }

  public static void injectBlockingExecutor(
      FeedbackActivity instance, Executor blockingExecutor) {
    instance.blockingExecutor = blockingExecutor;
  }

  public static void injectUiThreadExecutor(FeedbackActivity instance, Executor uiThreadExecutor) {
    instance.uiThreadExecutor = uiThreadExecutor;
  }
}
