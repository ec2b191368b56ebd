package com.google.android.utils.language;

import androidx.core.app.JobIntentService;

/**
 * Base of the app's queued background work.
 */
public abstract class LBaseJobIntentService extends JobIntentService {
}
