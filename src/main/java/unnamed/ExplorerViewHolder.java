/*
 * Caches one explorer row's folder-name text and detail button, so the adapter looks them up only
 * once per inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraria.android.painting.R;

class ExplorerViewHolder {
	TextView    nameView;
	ImageView   detailButton;
	ExplorerViewHolder(View layout) {
        nameView        = (TextView) layout.findViewById(R.id.tv_folder_name);
        detailButton    = (ImageView) layout.findViewById(R.id.imv_detail);
    }
}
