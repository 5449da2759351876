/*
 * Binds DetailActivity's views: the constructor looks up the eight view ids in the source view and
 * assigns each to the activity field of the same annotation. When no source is given, the window's
 * decor view is used. A missing view or one of the wrong type makes the lookup fail. unbind sets
 * all eight fields back to null.
 */
package com.lantalia.seventeentiga;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // The decor view holds the whole content set by setContentView, so this form works only after
    // the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.txtDurasi = Utils.findRequiredViewAsType(source, R.id.txtDurasi, "field 'txtDurasi'", TextView.class);
    target.txtCurrentDurasi = Utils.findRequiredViewAsType(source, R.id.txtCurrentDurasi, "field 'txtCurrentDurasi'", TextView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.txt_nama_huruf = Utils.findRequiredViewAsType(source, R.id.txt_nama_huruf, "field 'txt_nama_huruf'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sb'", SeekBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.weblirik, "field 'wv'", WebView.class);
    target.btn_prev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btn_prev'", ImageButton.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.txtDurasi = null;
    target.txtCurrentDurasi = null;
    target.imageButton = null;
    target.txt_nama_huruf = null;
    target.sb = null;
    target.wv = null;
    target.btn_prev = null;
    target.btn_next = null;
  }
}
