package com.dormeno.metro;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.inject.HiltApplication;

/**
 * The application. SingletonComponentImpl.injectApp sets workerConfiguration (the factory that
 * builds the app's workers), and WorkManager gets it from here when it first starts.
 */
public class MyApp extends HiltApplication implements Configuration.Provider {
  public HiltWorkerFactory workerConfiguration;

  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().setWorkerFactory(workerConfiguration).build();
  }
}
