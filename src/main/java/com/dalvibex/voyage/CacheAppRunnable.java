/*
 * When run, calls Popularizer.cacheCurApp; the RequestAppDataTask given to the constructor is kept
 * in a field.
 */
package com.dalvibex.voyage;

class CacheAppRunnable implements Runnable {
  final RequestAppDataTask requestAppDataTask;

  CacheAppRunnable(RequestAppDataTask requestAppDataTask) {
    this.requestAppDataTask = requestAppDataTask;
  }

  @Override
  public void run() {
    Popularizer.cacheCurApp();
  }
}
