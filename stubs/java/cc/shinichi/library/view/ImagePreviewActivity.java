// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou; not served here): the members this app calls.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnDownloadClickListener;

/** The viewer ImagePreview.start() opens: the image at the index, its position ("2/5"), a tap closes it; the download button reports to the listener. */
public class ImagePreviewActivity extends Activity {

    private ImageView imageView;
    private TextView indicator;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview preview = ImagePreview.getInstance();
        final List<String> images = preview.getImageList();
        // The index is clamped into the list here, so an index that is too high shows the last
        // image; the library rejects such an index in start().
        position = Math.max(0, Math.min(preview.getIndex(), images.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (preview.isShowDownButton()) {
            TextView download = new TextView(this);
            download.setText("下载");
            download.setTextColor(Color.WHITE);
            download.setOnClickListener(v -> {
                OnDownloadClickListener listener = preview.getDownloadClickListener();
                if (listener != null) {
                    listener.onClick(this, v, position);
                }
            });
            root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        imageView.setOnClickListener(v -> finish());
        setContentView(root);
        if (!images.isEmpty()) {
            show(images);
        }
    }

    /**
     * Shows only the image at position, with no paging to the others, unlike the library's
     * swipeable pager.
     */
    private void show(List<String> images) {
        indicator.setText((position + 1) + "/" + images.size());
        Glide.with(this).load(images.get(position)).into(imageView);
    }
}
