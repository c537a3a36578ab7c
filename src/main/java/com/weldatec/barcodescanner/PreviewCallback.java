/*
 * Camera preview callback that ignores every frame it receives.
 */
package com.weldatec.barcodescanner;

import android.hardware.Camera;

public class PreviewCallback implements Camera.PreviewCallback {

  @Override
  public void onPreviewFrame(byte[] theData, Camera theCamera) {
  }
}
