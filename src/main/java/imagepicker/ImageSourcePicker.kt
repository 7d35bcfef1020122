package imagepicker

import android.net.Uri
import cropping.CropPickerCallback

/** Lets the user pick an image source; [cameraUri] is where a camera shot is written. */
class ImageSourcePicker(val callback: CropPickerCallback, val cameraUri: Uri?)
