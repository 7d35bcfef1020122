/*
 * Callback interface whose one method receives a CameraFlashHelper.
 */
package inapp.listener;

import callcore.CameraFlashHelper;

public interface InAppListener {
  void onEvent(CameraFlashHelper cameraFlashHelper);
}
