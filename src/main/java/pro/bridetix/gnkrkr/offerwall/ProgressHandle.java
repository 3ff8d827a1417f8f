/*
 * Mirrors progress onto one target, which may be a progress bar, a progress dialog, an activity's
 * window progress or a plain view. Callers reset() or setMax() first, then increment() and
 * complete(), and running the handle afterwards hides or dismisses the display. Every method
 * checks each target field, but only the one matching the constructor argument is set.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives progress on a progress bar, progress dialog, activity or view,
 * and hides the progress display when run.
 */

public final class ProgressHandle implements Runnable {
  private ProgressBar progressBar;
  private int progressCount;
  private int maxValue;
  private boolean indeterminate;
  private ProgressDialog progressDialog;
  private Activity activity;
  private String tag;
  private View view;

  /**
   * Checks run in order and the first match wins, so a ProgressBar is stored as a bar and never as
   * a generic View. An unsupported object leaves every target null.
   */
  public ProgressHandle(Object display) {
    if(display instanceof ProgressBar) {
      progressBar = (ProgressBar) display;
      return;
    }
    if(display instanceof ProgressDialog) {
      progressDialog = (ProgressDialog) display;
      return;
    }
    if(display instanceof Activity) {
      activity = (Activity) display;
      return;
    }
    if(display instanceof View) {
      view = (View) display;
    }
  }

  /**
   * Restores a determinate 0 of 10000 scale on the bar or dialog and zeroes the activity's
   * progress.
   */
  public final void reset() {
    if(progressBar != null) {
      progressBar.setProgress(0);
      progressBar.setMax(10000);
    }
    if(progressDialog != null) {
      progressDialog.setProgress(0);
      progressDialog.setMax(10000);
    }
    if(activity != null) {
      activity.setProgress(0);
    }
    indeterminate = false;
    progressCount = 0;
    maxValue = 10000;
  }

  /**
   * A non-positive max switches the handle to indeterminate counting on a 10000 scale, and later
   * increments then count calls instead of amounts.
   */
  public final void setMax(int maxValue) {
    if(maxValue <= 0) {
      indeterminate = true;
      maxValue = 10000;
    }
    this.maxValue = maxValue;
    if(progressBar != null) {
      progressBar.setProgress(0);
      progressBar.setMax(maxValue);
    }
    if(progressDialog != null) {
      progressDialog.setProgress(0);
      progressDialog.setMax(maxValue);
    }
  }

  /**
   * Dismisses a dialog and hides the activity's progress indicators. For a bar or view, the tag
   * under key 0x40FF0001 is cleared only when it is unset or equals this handle's tag. A bar is
   * set to GONE only when it is indeterminate.
   */
  public final void run() {
    if(progressDialog != null) {
      new UiHelper(progressDialog.getContext()).dismiss(progressDialog);
    }
    if(activity != null) {
      activity.setProgressBarIndeterminateVisibility(false);
      activity.setProgressBarVisibility(false);
    }
    if(progressBar != null) {
      // The bar's tag is written just before it is compared, so for a bar the clear-and-hide check
      // below always passes.
      progressBar.setTag(0x40FF0001, tag);
      progressBar.setVisibility(View.VISIBLE);
    }
    View holder = progressBar != null ? progressBar : view;
    if(holder != null) {
      Object oldTag = holder.getTag(0x40FF0001);
      if((oldTag == null) || oldTag.equals(tag)) {
        holder.setTag(0x40FF0001, null);
        if((progressBar != null) && progressBar.isIndeterminate()) {
          holder.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * The activity is set to 9999 rather than 10000, the same cap that increment() applies.
   */
  public final void complete() {
    if(progressBar != null) {
      progressBar.setProgress(progressBar.getMax());
    }
    if(progressDialog != null) {
      progressDialog.setProgress(progressDialog.getMax());
    }
    if(activity != null) {
      activity.setProgress(9999);
    }
  }

  /**
   * The activity's value is scaled to 10000 and capped at 9999. With maxValue 200 and a running
   * count of 50 it gets 50*10000/200 = 2500. In indeterminate mode it receives the raw call count.
   */
  public final void increment(int value) {
    if(indeterminate) {
      progressCount += 1;
    } else {
      progressCount += value;
    }
    if(progressBar != null) {
      progressBar.incrementProgressBy(indeterminate ? 1 : value);
    }
    if(progressDialog != null) {
      progressDialog.incrementProgressBy(!indeterminate ? value : 1);
    }
    if(activity != null) {
      int x = indeterminate ? progressCount : (progressCount * 10000) / maxValue;
      if(x > 9999) {
        x = 9999;
      }
      activity.setProgress(x);
    }
  }
}
