package com.calnovo.baseapplication

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper past Snackbar.LENGTH_LONG (2.75 s) and its exit, so no snackbar stays current in Snackbar's static manager. */
fun timeOutSnackbar() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
