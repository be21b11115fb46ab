/*
 * Binds the scan screen's views into a MainScanFragment, wires its clicks, and undoes both on
 * unbind. The constructor looks up each view by id in the given root and stores two of them in the
 * fragment's fields. It sends clicks from five views to the fragment's single OnClick, which must
 * tell them apart by the clicked view's id. The five clickable views are also kept here so unbind
 * can detach their listeners. unbind must follow the constructor and may run only once.
 */
package com.app.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.microapp.qrscanner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainScanFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public MainScanFragment target;

  public View beepCheckView;

  public View openPictureView;

  public View focusCheckView;

  public View flashCheckView;

  public View cameraTypeView;

  public MainScanFragment_ViewBinding(final MainScanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout without this view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.beep_check, "field 'mBeepCheck' and method 'OnClick'");
    target.mBeepCheck = Utils.castView(view, R.id.beep_check, "field 'mBeepCheck'", ImageView.class);
    beepCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The zoom bar gets only a field; no listener is set on it here.
    target.mZoomSb = Utils.findRequiredViewAsType(source, R.id.zoom_sb, "field 'mZoomSb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.open_picture, "method 'OnClick'");
    openPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_check, "method 'OnClick'");
    focusCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_check, "method 'OnClick'");
    flashCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_type, "method 'OnClick'");
    cameraTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeepCheck = null;
    target.mZoomSb = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // fragment.
    beepCheckView.setOnClickListener(null);
    beepCheckView = null;
    openPictureView.setOnClickListener(null);
    openPictureView = null;
    focusCheckView.setOnClickListener(null);
    focusCheckView = null;
    flashCheckView.setOnClickListener(null);
    flashCheckView = null;
    cameraTypeView.setOnClickListener(null);
    cameraTypeView = null;
  }
}
