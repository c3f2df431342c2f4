// Stand-in for the image preview library's builder: collects the settings and opens PreviewActivity.
package g.a.a;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private int index;
    private List<String> images;
    private boolean indicator;
    private boolean download;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(List<String> images) {
        this.images = images;
        return this;
    }

    public a H(int index) {
        this.index = index;
        return this;
    }

    public a I(boolean indicator) {
        this.indicator = indicator;
        return this;
    }

    public a J(boolean download) {
        this.download = download;
        return this;
    }

    public void K() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.IMAGES, new ArrayList<>(images))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.INDICATOR, indicator)
                .putExtra(PreviewActivity.DOWNLOAD, download));
    }
}
