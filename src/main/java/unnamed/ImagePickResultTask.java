/*
 * Runs on the background thread that PaintingFragment.onActivityResult starts. It resolves the
 * picked image's URI to a file path and hands that path to loadBitmap, which decodes the image and
 * then posts back to the UI thread.
 */
package unnamed;

import android.content.Intent;

class ImagePickResultTask implements Runnable {
    final PaintingFragment fragment;
    private final int requestCode;
    private final Intent data;

    ImagePickResultTask(final PaintingFragment fragment, final int requestCode, final Intent data) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public void run() {
        // Only the image-pick request code is handled; any other code, or a result without data or
        // path, does nothing.
        switch (requestCode) {
            case PaintingFragment.requestImagePick:
                if (data != null) {
                    String path = NoteFileUtils.getRealPathFromUri(data.getData(), fragment.getActivity());
                    if (path != null) {
                        LogUtil.logVerboseTagged("FILE", path);
                        fragment.loadBitmap(path);
                    }
                }
                break;
        }
    }
}
